/*
 * Unchecked wrapper that keeps a future's failure as its cause.
 */
package common;

// An exception other than an Error that a future failed with.
public class ExecutionFailureException extends RuntimeException {
   public ExecutionFailureException(Throwable cause) {
      super(cause);
   }
}
