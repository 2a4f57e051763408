/*
 * Waits for a future, going on waiting if interrupted and restoring the interrupt flag before it
 * returns; a failure comes out as ExecutionException.
 */
package common;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureValues {
   public static Object getUninterruptibly(Future future) throws ExecutionException {
      return Uninterruptibles.getUninterruptibly(future);
   }
}
