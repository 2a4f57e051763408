/*
 * Holds the throwable of a failed result in an immutable field.
 */
package coroutines;

// The state of a result that failed with exception.
public final class Failure {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }
}
