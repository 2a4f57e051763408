/*
 * A Guava Function from Object to Object, used to map future values.
 */
package common;

import com.google.common.base.Function;

public interface FutureFunction extends Function<Object, Object> {
}
