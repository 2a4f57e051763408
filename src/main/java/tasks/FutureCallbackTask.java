/*
 * Runs as a listener of future: getDone reads the outcome without blocking, and each run calls
 * exactly one listener method.
 */
package tasks;

import com.google.common.util.concurrent.Futures;

import common.FutureListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Run once future is done: gives its value to onSuccess, or its failure's cause to onFailure.
public class FutureCallbackTask implements Runnable {
   private final Future future;
   private final FutureListener listener;

   public FutureCallbackTask(Future future, FutureListener listener, int kind) {
      this.future = future;
      this.listener = listener;
   }

   @Override
   public void run() {
      Object value;
      try {
         // getDone throws IllegalStateException for a future not yet done and
         // CancellationException for a cancelled one; both reach onFailure through the second
         // catch.
         value = Futures.getDone(future);
      } catch (ExecutionException e) {
         listener.onFailure(e.getCause());
         return;
      } catch (RuntimeException | Error e) {
         listener.onFailure(e);
         return;
      }

      // Called outside the try, so a throw from onSuccess is not passed on to onFailure.
      listener.onSuccess(value);
   }
}
