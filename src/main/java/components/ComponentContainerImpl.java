/*
 * Looks up components by their exact class in the map it is given.
 */
package components;

import java.util.Map;

// Gives the component registered for a type.
public class ComponentContainerImpl implements ComponentContainer {
   private final Map<Class<?>, Object> components;

   public ComponentContainerImpl(Map<Class<?>, Object> components) {
      this.components = components;
   }

   public <T> T get(Class<T> type) {
      // A type with no entry gives null; cast throws ClassCastException if the stored object is
      // not of type.
      return type.cast(components.get(type));
   }
}
