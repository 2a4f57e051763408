/*
 * Runs under Robolectric to check the FutureUtils helpers that need Android types: reading
 * attribute arrays through obtainStyledAttributes, looking up cursor columns, and waiting for an
 * instance-ID token.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.MatrixCursor;
import android.util.AttributeSet;

import com.freebook.the_compound.effect.R;
import com.google.firebase.iid.FirebaseInstanceId;

import common.InstanceIdFetcher;
import common.InstanceIdToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FutureUtilsAndroidTest {
   private final Context context = RuntimeEnvironment.getApplication();

   @Test
   public void attributeArraysGiveValuesAtTheirIndices() {
      // The attributes are added in a different order from the array, with checkedChip at index 0
      // and chipSpacing at 1, so each value is checked at its array index.
      AttributeSet chipGroup = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.chipSpacing, "12dp")
            .addAttribute(R.attr.checkedChip, "3")
            .build();
      TypedArray array = context.obtainStyledAttributes(chipGroup, FutureUtils.CHIP_GROUP_ATTRS);
      assertEquals(3, array.getInt(0, -1));
      // 12dp gives 12f, so the test relies on a display density of 1.
      assertEquals(12f, array.getDimension(1, 0f), 0f);
      // Index 2 got no value in the attribute set, so hasValue is false.
      assertEquals(false, array.hasValue(2));
      // recycle hands the array back for reuse, so it is not read afterwards; a new array is
      // obtained below.
      array.recycle();

      AttributeSet text = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textSize, "14sp")
            .addAttribute(R.attr.textLocale, "fr")
            .build();
      array = context.obtainStyledAttributes(text, FutureUtils.TEXT_APPEARANCE_ATTRS);
      assertEquals(14f, array.getDimension(0, 0f), 0f);
      // textLocale sits at index 15 of TEXT_APPEARANCE_ATTRS.
      assertEquals("fr", array.getString(15));
      array.recycle();
   }

   @Test
   public void getColumnIndexFallsBackToQuotedNameThenThrows() {
      try (MatrixCursor cursor = new MatrixCursor(new String[] {"id", "`order`"})) {
         assertEquals(0, FutureUtils.getColumnIndex(cursor, "id"));
         // "order" is absent as written and is found only under its backquoted name, at index 1;
         // "name" matches neither way, so the lookup throws.
         assertEquals(1, FutureUtils.getColumnIndex(cursor, "order"));
         assertThrows(IllegalArgumentException.class, () -> FutureUtils.getColumnIndex(cursor, "name"));
      }
   }

   @Test
   public void awaitInstanceIdTokenGivesIssuedTokenOrDefault() throws Exception {
      InstanceIdToken token = FutureUtils.awaitInstanceIdToken(context, "sender", "FCM");
      assertNotNull(token.token);
      assertEquals(FirebaseInstanceId.getInstance().getToken("sender", "FCM"), token.token);
      // An empty entity makes getToken throw IOException, so nothing is queued and the shared
      // default token comes back.
      assertSame(InstanceIdFetcher.defaultToken(), FutureUtils.awaitInstanceIdToken(context, "", "FCM"));
   }
}
