/*
 * Event type with no fields or behaviour; its class alone is the whole message.
 */
package com.ixmerex.norrerix.event;

public class DeleteAddressEvent {
    public DeleteAddressEvent() {
    }
}
