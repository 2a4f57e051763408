/*
 * Wraps Guava's transform as a TaskFuture, chaining on input only when run calls start.
 */
package common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

// Maps the input's value through function; a failure or cancellation passes through.
public class DirectTransformFuture extends TaskFuture {
   private final ListenableFuture input;
   private final FutureFunction function;

   public DirectTransformFuture(ListenableFuture input, FutureFunction function) {
      this.input = input;
      this.function = function;
   }

   @Override
   com.google.common.util.concurrent.ListenableFuture<Object> start() {
      // function runs on whichever thread completes input, or at once if input is already done; a
      // throw from it fails this future.
      return Futures.transform(input, function, MoreExecutors.directExecutor());
   }
}
