/*
 * Fixes Guava's AsyncFunction to Object input and output, so implementers need no type parameters.
 */
package common;

public interface AsyncFunction extends com.google.common.util.concurrent.AsyncFunction<Object, Object> {
}
