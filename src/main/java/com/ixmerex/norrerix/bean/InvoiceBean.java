package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * Invoice details, posted on EventBus by InvoiceActivity.
 */
public class InvoiceBean implements Serializable {
    private String head;
    private String content;
    private String invoiceType = "普通"; // a new bean is a normal invoice, as the invoice screen starts

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
