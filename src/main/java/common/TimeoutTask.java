/*
 * Adapts TimeoutFuture.finish to Runnable for listener and timer use.
 */
package common;

public class TimeoutTask implements Runnable {
   private final TimeoutFuture future;

   public TimeoutTask(TimeoutFuture future) {
      this.future = future;
   }

   @Override
   public void run() {
      future.finish();
   }
}
