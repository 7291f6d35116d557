/*
 * Field-less event type whose only content is its class, so handlers match on type.
 */
package com.ixmerex.norrerix.event;

public class LoginSucceedEvent {
    public LoginSucceedEvent() {
    }
}
