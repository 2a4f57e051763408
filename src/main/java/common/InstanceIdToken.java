/*
 * Immutable holder whose one field is fixed at construction.
 */
package common;

// A token that the instance-ID service issued; token is null in the default one.
public final class InstanceIdToken {
   public final String token;

   public InstanceIdToken(String token) {
      this.token = token;
   }
}
