/*
 * Carries one delivery address and is Serializable, so it can travel in an Intent or a Bundle. The
 * server fields are read-only, and only checked has a setter, for marking a row as selected.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * A delivery address. checked is only the local selection.
 */
public class AddressBean implements Serializable {
    private String id;
    private String shipTo;
    private String phone;
    private String province;
    private String city;
    private String addr;
    /**
     * int flag from the server; it stays 0 when the answer leaves it out.
     */
    private int isDefault;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddr() {
        return addr;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
