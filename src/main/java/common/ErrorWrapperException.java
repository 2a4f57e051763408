/*
 * Wraps an Error so callers can reach it through getCause.
 */
package common;

// An Error that a future failed with.
public class ErrorWrapperException extends Error {
   public ErrorWrapperException(Error cause) {
      super(cause);
   }
}
