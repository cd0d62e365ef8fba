/*
 * Carries no data; receiving this type is the entire message.
 */
package caltelin.qburst.com.caltelin.eventbus;

public class StoreLocatorEvent {
}
