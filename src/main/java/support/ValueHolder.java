/*
 * Package-private constructor: code outside support makes failures only through ValueHolderHelper.
 */
package support;

// The failure holder of a result: a result that is a ValueHolder failed with exception.
public final class ValueHolder {
   public final Throwable exception;

   ValueHolder(Throwable exception) {
      this.exception = exception;
   }
}
