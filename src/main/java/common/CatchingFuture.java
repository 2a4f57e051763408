/*
 * Wraps Guava's catching as a TaskFuture, building the recovery on input only when run calls
 * start.
 */
package common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

// Gives the input's value, or the fallback's value for a failure of exceptionType.
public class CatchingFuture extends TaskFuture {
   private final ListenableFuture input;
   private final Class exceptionType;
   private final FutureFunction fallback;

   public CatchingFuture(ListenableFuture input, Class exceptionType, FutureFunction fallback) {
      this.input = input;
      this.exceptionType = exceptionType;
      this.fallback = fallback;
   }

   @Override
   com.google.common.util.concurrent.ListenableFuture<Object> start() {
      // fallback runs only for a failure of exceptionType or a subclass, and whatever it returns,
      // even null, becomes the result.
      return Futures.catching(input, exceptionType, fallback::apply, MoreExecutors.directExecutor());
   }
}
