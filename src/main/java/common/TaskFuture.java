/*
 * Subclasses supply start, and run, once an executor calls it, links start's future through
 * setFuture, so the two complete together and a cancellation of this future reaches the adopted
 * one. setException is widened so that outside code can fail the task.
 */
package common;

import com.google.common.util.concurrent.AbstractFuture;

// A future that is also the task run once its input is done: it then adopts the outcome of the
// future that start gives, or fails with what start throws.
public abstract class TaskFuture extends AbstractFuture<Object> implements ListenableFuture, Runnable {
   /**
    * Package-private, so only classes in common can supply start.
    */
   abstract com.google.common.util.concurrent.ListenableFuture<Object> start() throws Exception;

   @Override
   public void run() {
      try {
         // A null from start makes setFuture throw NullPointerException, which the catch turns
         // into this future's failure.
         setFuture(start());
      } catch (Throwable e) {
         setException(e);
      }
   }

   // Public so that ExecutorUtils can fail the future when its executor rejects it.
   @Override
   public boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }
}
