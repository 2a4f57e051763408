/*
 * An empty class with no fields, constructors or methods.
 */
package config;

public class ConverterB {
}
