/*
 * TimeoutTask calls finish both as a listener on input and as a scheduled timer, and only the
 * first call decides, since setFuture and setException do nothing once this future is done.
 */
package common;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;

// Gives the input's outcome, or fails with TimeoutException when the timer fires first.
public class TimeoutFuture extends AbstractFuture<Object> implements ListenableFuture {
   /**
    * finish calls cancel on it when input is done, so it must be set before input can complete.
    */
   public ScheduledFuture timer;
   private final ListenableFuture input;

   public TimeoutFuture(ListenableFuture input) {
      this.input = input;
   }

   // Run by TimeoutTask, from the input's listener or from the timer, whichever comes first.
   void finish() {
      if (input.isDone()) {
         setFuture(input);
         timer.cancel(false);
      } else if (setException(new TimeoutException("Timed out: " + input))) {
         // Runs only when the timeout decided the outcome; cancel(true) may interrupt the input's
         // work.
         input.cancel(true);
      }
   }
}
