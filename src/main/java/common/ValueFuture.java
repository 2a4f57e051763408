/*
 * Fixes allMustSucceed to true in ImmediateListFuture.
 */
package common;

// The list of the given futures' values; a failed input fails it.
public class ValueFuture extends ImmediateListFuture {
   public ValueFuture(ImmutableList futures) {
      super(true, futures);
   }
}
