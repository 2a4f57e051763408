/*
 * Public entry point for making failed results outside support.
 */
package support;

public class ValueHolderHelper {
   public static ValueHolder createFailure(Throwable exception) {
      return new ValueHolder(exception);
   }
}
