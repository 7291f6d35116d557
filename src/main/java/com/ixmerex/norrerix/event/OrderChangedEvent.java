package com.ixmerex.norrerix.event;

/**
 * Posted when an order changed state; order lists reload.
 */
public class OrderChangedEvent {
}
