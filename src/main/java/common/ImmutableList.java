/*
 * Wraps the array that toArray gives; AbstractList builds the read-only list on get and size, so
 * add and set throw UnsupportedOperationException.
 */
package common;

import java.util.AbstractList;
import java.util.Collection;

// An unmodifiable copy of a collection.
public class ImmutableList extends AbstractList<Object> {
   private final Object[] elements;

   ImmutableList(Object[] elements) {
      this.elements = elements;
   }

   public static ImmutableList copyOf(Collection collection) {
      // toArray gives a fresh array, so later changes to collection do not show here.
      return new ImmutableList(collection.toArray());
   }

   @Override
   public Object get(int index) {
      return elements[index];
   }

   @Override
   public int size() {
      return elements.length;
   }
}
