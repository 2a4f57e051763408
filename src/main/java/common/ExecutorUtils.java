/*
 * Adapts an executor so that a rejected task fails its future instead of throwing to the caller.
 */
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ExecutorUtils {
   // Runs tasks through executor; a task it rejects fails future instead.
   public static Executor rejectionPropagatingExecutor(Executor executor, TaskFuture future) {
      return task -> {
         try {
            executor.execute(task);
         } catch (RejectedExecutionException e) {
            // Without this the future would never complete, because the task that sets it never
            // runs.
            future.setException(e);
         }
      };
   }
}
