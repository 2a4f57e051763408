/*
 * Checks the FutureUtils helpers that need no Android: system-property readers, the Poly1305 tag,
 * result wrapping, config reading, event handling and component creation. The property tests share
 * one key, which is cleared after each test so that a value set in one cannot leak into the next;
 * the flags test restores the process-wide FlagsHolder in the same spirit.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

import common.EventPayload;

import components.ComponentContainer;
import components.ComponentContainerImpl;

import config.FlagsHolder;

import coroutines.Failure;
import coroutines.ResultWithHandler;

import functions.ResultHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import results.ResultUtils;

import support.ValueHolderHelper;

public class FutureUtilsTest {
   private static final String NAME = "future.utils.test";

   @After
   public void clearProperty() {
      System.clearProperty(NAME);
   }

   @Test
   public void propertiesGiveDefaultOrRangeCheckedValue() {
      // With the property unset, the default 7 comes back.
      assertEquals(7, FutureUtils.getIntProperty(NAME, 7, 1, 10, 0));
      assertTrue(FutureUtils.getBooleanProperty(NAME, true));
      // The match ignores case: TRUE gives true over a false default.
      System.setProperty(NAME, "TRUE");
      assertTrue(FutureUtils.getBooleanProperty(NAME, false));
      // A leading plus is accepted: +42 parses to 42, while getSystemProperty gives the raw text.
      System.setProperty(NAME, "+42");
      assertEquals("+42", FutureUtils.getSystemProperty(NAME));
      assertEquals(42L, FutureUtils.getLongProperty(NAME, 1L));
      // With a nonzero last argument 42 comes back, though it lies outside 5..10; with 0 the range
      // check throws, as the next call shows.
      assertEquals(42, FutureUtils.getIntProperty(NAME, 1, 5, 10, 8));
      IllegalStateException e = assertThrows(IllegalStateException.class,
            () -> FutureUtils.getIntProperty(NAME, 1, 5, 10, 0));
      assertEquals("System property '" + NAME + "' should be in range 5..10, but is '42'", e.getMessage());
      System.setProperty(NAME, "3");
      // Likewise 3, below the minimum 5, is returned when the last argument is 4.
      assertEquals(3, FutureUtils.getIntProperty(NAME, 1, 5, 10, 4));
      System.setProperty(NAME, "0");
      // getLongProperty rejects 0.
      assertThrows(IllegalStateException.class, () -> FutureUtils.getLongProperty(NAME, 1L));
   }

   @Test
   public void parseLongPropertyRejectsMalformedAndOverflowingValues() {
      // The most negative long has one more unit of magnitude than Long.MAX_VALUE, yet it must
      // still parse.
      System.setProperty(NAME, "-9223372036854775808");
      assertEquals(Long.MIN_VALUE, FutureUtils.parseLongProperty(NAME, 0L, Long.MIN_VALUE, Long.MAX_VALUE));
      // Each is rejected with the same message: one past Long.MAX_VALUE overflows, empty text and
      // a lone minus have no digits, and a leading space or trailing letter is not a digit.
      for (String value : new String[] {"9223372036854775808", "", "-", " 1", "4x"}) {
         System.setProperty(NAME, value);
         IllegalStateException e = assertThrows(IllegalStateException.class,
               () -> FutureUtils.parseLongProperty(NAME, 0L, Long.MIN_VALUE, Long.MAX_VALUE));
         assertEquals("System property '" + NAME + "' has unrecognized value '" + value + "'", e.getMessage());
      }
   }

   @Test
   public void poly1305MacMatchesRfc8439() {
      byte[] key = HexFormat.of().parseHex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b");
      byte[] data = "Cryptographic Forum Research Group".getBytes(StandardCharsets.US_ASCII);
      assertEquals("a8061dc1305136c6c22b8baf0c0127a9", HexFormat.of().formatHex(FutureUtils.computePoly1305Mac(key, data)));
      // With no message blocks the Poly1305 accumulator stays 0, so the tag is just s, the key's
      // bytes 16 to 31.
      assertArrayEquals(Arrays.copyOfRange(key, 16, 32), FutureUtils.computePoly1305Mac(key, new byte[0]));
   }

   @Test
   public void createResultAndUnwrapResultConvertStates() {
      ResultHandler handler = new ResultHandler() {
      };
      // Without a handler the value itself is the result, not a wrapper.
      assertSame("ok", FutureUtils.createResult("ok", null));
      ResultWithHandler wrapped = (ResultWithHandler) FutureUtils.createResult("ok", handler);
      assertSame("ok", wrapped.result);
      assertSame(handler, wrapped.handler);
      // unwrapResult leaves a ResultWithHandler as it is.
      assertSame(wrapped, FutureUtils.unwrapResult(wrapped));

      IOException boom = new IOException();
      // A failed ValueHolder becomes a Failure, which keeps no handler; unwrapResult turns it back
      // into a ValueHolder, the only kind that exceptionOrNull reads.
      Failure failure = (Failure) FutureUtils.createResult(ValueHolderHelper.createFailure(boom), handler);
      assertSame(boom, failure.exception);
      assertSame(boom, ResultUtils.exceptionOrNull(FutureUtils.unwrapResult(failure)));
   }

   @Test
   public void readConfigIntGivesTheFlagsInForce() {
      FlagsHolder.Flags before = FlagsHolder.INSTANCE.get();
      // finally restores the flags even when the assertion fails, because FlagsHolder.INSTANCE is
      // shared by the whole process.
      try {
         FlagsHolder.INSTANCE.set(new FlagsHolder.Flags(42L));
         assertEquals(42, FutureUtils.INSTANCE.readConfigInt());
      } finally {
         FlagsHolder.INSTANCE.set(before);
      }
   }

   @Test
   public void handleEventTakesOnlyEventPayloads() {
      FutureUtils.INSTANCE.handleEvent(new EventPayload());
      // Any other event type fails the cast inside handleEvent.
      assertThrows(ClassCastException.class, () -> FutureUtils.INSTANCE.handleEvent("event"));
   }

   @Test
   public void createGivesRegistrarComponentFromContainerImpl() {
      ComponentContainerImpl container = new ComponentContainerImpl(
            Map.of(FirebaseInstanceId.class, FirebaseInstanceId.getInstance()));
      // create gives an adapter for a ComponentContainerImpl; any other ComponentContainer fails
      // its cast with ClassCastException.
      assertTrue(FutureUtils.INSTANCE.create(container) instanceof Registrar.FIIDInternalAdapter);
      assertThrows(ClassCastException.class, () -> FutureUtils.INSTANCE.create(new ComponentContainer() {
      }));
   }
}
