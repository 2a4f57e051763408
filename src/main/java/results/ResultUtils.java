/*
 * Tells a failed result from a success by whether it is a ValueHolder.
 */
package results;

import support.ValueHolder;

public class ResultUtils {
   // The exception of a failed result, or null for a success.
   public static Throwable exceptionOrNull(Object result) {
      return result instanceof ValueHolder ? ((ValueHolder) result).exception : null;
   }
}
