/*
 * Holds the current flags for the whole process, starting from value 0.
 */
package config;

// Holds the app's flags in force; set replaces them.
public final class FlagsHolder {
   public static final FlagsHolder INSTANCE = new FlagsHolder();
   /**
    * volatile, so a set on one thread is seen by the next get on any thread.
    */
   private volatile Flags flags = new Flags(0L);

   public Flags get() {
      return flags;
   }

   public void set(Flags flags) {
      this.flags = flags;
   }

   public record Flags(long value) {
   }
}
