package com.ixmerex.norrerix.event;

/**
 * Switches the cart between browsing and edit mode.
 */
public class ShoppingCartEvent {
    public boolean isEdit;
    public int type;

    public ShoppingCartEvent(boolean isEdit, int type) {
        this.isEdit = isEdit;
        this.type = type;
    }
}
