/*
 * Lets a callable that returns a future run as a TaskFuture, so its outcome is adopted only when
 * the task runs.
 */
package common;

// Calls the callable when run and adopts the future it gives.
public class AsyncCallableFuture extends TaskFuture {
   private final AsyncCallable callable;

   public AsyncCallableFuture(AsyncCallable callable) {
      this.callable = callable;
   }

   @Override
   com.google.common.util.concurrent.ListenableFuture<Object> start() throws Exception {
      // A throw here, or a null return, fails this future through TaskFuture.run.
      return callable.call();
   }
}
