/*
 * Forwards to Guava's lenientFormat, which fills %s placeholders and appends extra arguments in
 * brackets.
 */
package common;

public class Strings {
   public static String lenientFormat(String template, Object... args) {
      return com.google.common.base.Strings.lenientFormat(template, args);
   }
}
