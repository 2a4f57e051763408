/*
 * Builds an already failed future; get throws ExecutionException whose cause is the throwable
 * given.
 */
package common;

import com.google.common.util.concurrent.AbstractFuture;

// A future that is done with its failure from the start.
public class FailedFuture extends AbstractFuture<Object> implements ListenableFuture {
   public FailedFuture(Throwable throwable) {
      setException(throwable);
   }
}
