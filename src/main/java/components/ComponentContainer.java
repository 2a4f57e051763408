/*
 * Marker interface with no methods; ComponentContainerImpl adds the lookup.
 */
package components;

public interface ComponentContainer {
}
