/*
 * Empty event type; receivers can tell it apart only by its class.
 */
package com.ixmerex.norrerix.event;

public class SearchHistoryEvent {
    public SearchHistoryEvent() {
    }
}
