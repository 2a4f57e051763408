package system;

// Debug flags that getSystemProperty reads before it looks the property up.
public class DebugFlags {
   public static int value;
}
