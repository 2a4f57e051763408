package support;

public class ResultHelper {
   public static ValueHolder holder;
}
