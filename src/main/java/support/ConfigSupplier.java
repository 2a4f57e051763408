/*
 * Supplies one config value, which callers receive boxed as Object.
 */
package support;

public interface ConfigSupplier {
   Object readConfigInt();
}
