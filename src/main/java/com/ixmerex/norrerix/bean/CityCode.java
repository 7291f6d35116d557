/*
 * One province node of the area tree: its code and name, with sub listing its cities as SubBean
 * pairs of code and name.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * A province with its cities (assets/area.json).
 */
public class CityCode {
    private String code;
    private String name;
    /**
     * Null, not an empty list, when the province entry has no sub array.
     */
    private List<SubBean> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
