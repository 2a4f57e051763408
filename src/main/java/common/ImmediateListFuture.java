/*
 * Joins futures into one future of their values through Guava's allAsList or successfulAsList,
 * chosen by allMustSucceed.
 */
package common;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;

// The list of the given futures' values, in their order. When allMustSucceed, a failed input
// fails it; otherwise that input's place holds null.
public class ImmediateListFuture extends AbstractFuture<Object> implements ListenableFuture {
   public ImmediateListFuture(boolean allMustSucceed, ImmutableList futures) {
      // The raw Iterable lets a list typed as holding Object be passed as a list of futures, with
      // an unchecked conversion.
      Iterable inputs = futures;
      // With successfulAsList a cancelled input also gives null in its place.
      setFuture(allMustSucceed ? Futures.allAsList(inputs) : Futures.successfulAsList(inputs));
   }
}
