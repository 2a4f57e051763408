/*
 * Declares an empty class that holds no state or behaviour.
 */
package config;

public class ConverterA {
}
