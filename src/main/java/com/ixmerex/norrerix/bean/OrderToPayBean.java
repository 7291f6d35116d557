package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * Order waiting for payment (order placed / pay again / rest_order_payShow); orderId lists the
 * sub-order ids, comma separated.
 */
public class OrderToPayBean implements Serializable {
    private String id;
    private String orderId;
    private double payMoney;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
