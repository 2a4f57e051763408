/*
 * The constructor starts a thread that asks FirebaseInstanceId for a token and adds it to queue; a
 * caller takes from queue to get the issued token. When the request throws IOException nothing is
 * added, so a waiting caller has to stop on its own and use defaultToken.
 */
package common;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

// Asks the instance-ID service for the token of (authorizedEntity, scope) off the calling thread
// and puts it into queue; nothing is put when the service refuses.
public class InstanceIdFetcher {
   /**
    * One shared instance, so the fallback can be told apart by identity.
    */
   private static final InstanceIdToken DEFAULT_TOKEN = new InstanceIdToken(null);
   /**
    * Unbounded and thread-safe, so the fetch thread's add never fails for lack of room.
    */
   public final BlockingQueue<InstanceIdToken> queue = new LinkedBlockingQueue<>();

   public InstanceIdFetcher(Context context, String authorizedEntity, String scope) {
      new Thread(() -> {
         try {
            // Only IOException is caught; any other throw ends the thread and likewise leaves
            // queue empty.
            queue.add(new InstanceIdToken(FirebaseInstanceId.getInstance().getToken(authorizedEntity, scope)));
         } catch (IOException e) {
            // refused; the waiting caller falls back to the default token
         }
      }).start();
   }

   public static InstanceIdToken defaultToken() {
      return DEFAULT_TOKEN;
   }
}
