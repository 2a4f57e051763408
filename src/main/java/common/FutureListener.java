/*
 * Receives a future's outcome: either its value or its failure's cause.
 */
package common;

public interface FutureListener {
   void onSuccess(Object value);

   void onFailure(Throwable cause);
}
