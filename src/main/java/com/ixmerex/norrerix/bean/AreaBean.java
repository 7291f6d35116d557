/*
 * Mutable holder built by the city picker. Each setter stores one code or name, and the whole bean
 * is Serializable, so it can be posted or passed along.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * Chosen province and city, posted on EventBus by CityActivity.
 */
public class AreaBean implements Serializable {
    private String areaCode;
    private String areaName;
    /**
     * cityCode has a setter but no getter, so it is written here but never read back through this
     * class.
     */
    private String cityCode;
    private String cityName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
