/*
 * Wraps Guava's transformAsync as a TaskFuture, chaining on input only when run calls start.
 */
package common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

// Adopts the future that function gives for the input's value; a failure or cancellation passes
// through.
public class DirectAsyncFuture extends TaskFuture {
   private final ListenableFuture input;
   private final AsyncFunction function;

   public DirectAsyncFuture(ListenableFuture input, AsyncFunction function) {
      this.input = input;
      this.function = function;
   }

   @Override
   com.google.common.util.concurrent.ListenableFuture<Object> start() {
      // When function returns null instead of a future, transformAsync fails the result with
      // NullPointerException.
      return Futures.transformAsync(input, function, MoreExecutors.directExecutor());
   }
}
