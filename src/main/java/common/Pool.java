/*
 * Keeps a size given at construction; any int, even negative, is accepted.
 */
package common;

public class Pool {
   public final int size;

   public Pool(int size) {
      this.size = size;
   }
}
