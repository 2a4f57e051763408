package common;

public class FutureConstants {
   public static int value;
}
