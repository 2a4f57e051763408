/*
 * A task whose call gives a future of an Object result.
 */
package common;

public interface AsyncCallable extends com.google.common.util.concurrent.AsyncCallable<Object> {
}
