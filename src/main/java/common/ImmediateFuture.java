/*
 * Builds futures already completed with a value, with one shared instance for null.
 */
package common;

import com.google.common.util.concurrent.AbstractFuture;

// A future that is done with its value from the start.
public class ImmediateFuture extends AbstractFuture<Object> implements ListenableFuture {
   /**
    * Shared, so a null value needs no new future each time.
    */
   public static final ImmediateFuture NULL = new ImmediateFuture(null);

   public ImmediateFuture(Object value) {
      set(value);
   }
}
