/*
 * Wraps Guava's catchingAsync as a TaskFuture, so the recovery chain on input is built only when
 * run calls start.
 */
package common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

// Gives the input's value, or adopts the fallback's future for a failure of exceptionType.
public class AsyncCatchingFuture extends TaskFuture {
   private final ListenableFuture input;
   private final Class exceptionType;
   private final AsyncFunction fallback;

   public AsyncCatchingFuture(ListenableFuture input, Class exceptionType, AsyncFunction fallback) {
      this.input = input;
      this.exceptionType = exceptionType;
      this.fallback = fallback;
   }

   @Override
   com.google.common.util.concurrent.ListenableFuture<Object> start() {
      // The direct executor runs fallback on the thread that completes input; a fallback that
      // throws fails the result with what it threw.
      return Futures.catchingAsync(input, exceptionType, fallback::apply, MoreExecutors.directExecutor());
   }
}
