/*
 * Carries no data; its class alone marks an event.
 */
package common;

public class EventPayload {
}
