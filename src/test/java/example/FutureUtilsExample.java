/*
 * Runs three FutureUtils calls on values it makes and prints each result: a direct transform, an
 * int property read and a Poly1305 tag.
 */
package example;

import app.util.FutureUtils;

import common.DirectExecutor;
import common.ListenableFuture;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

// Calls a few FutureUtils jobs on input it makes and prints what comes back.
public class FutureUtilsExample {
   public static void main(String[] args) throws Exception {
      // The direct executor applies the mapping at once, so getDone reads 42 without waiting.
      ListenableFuture doubled = FutureUtils.transformFuture(FutureUtils.immediateFuture(21),
            value -> (Integer) value * 2, DirectExecutor.INSTANCE);
      System.out.println("transformFuture(21, x * 2) = " + FutureUtils.getDone(doubled));

      System.setProperty("example.retries", "3");
      // 3 lies within 1..10, so it is printed as it is.
      System.out.println("getIntProperty(example.retries) = " + FutureUtils.getIntProperty("example.retries", 1, 1, 10, 0));

      // The key bytes run 0 to 31; Poly1305 takes the first 16 as r and the last 16 as s.
      byte[] key = new byte[32];
      for (int i = 0; i < key.length; ++i) {
         key[i] = (byte) i;
      }
      byte[] tag = FutureUtils.computePoly1305Mac(key, "hello".getBytes(StandardCharsets.US_ASCII));
      System.out.println("computePoly1305Mac(key 00..1f, \"hello\") = " + HexFormat.of().formatHex(tag));
   }
}
