/*
 * A callback that takes events of any type as Object.
 */
package common;

public interface Observer {
   void handleEvent(Object event);
}
