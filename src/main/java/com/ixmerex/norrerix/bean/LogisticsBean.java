/*
 * Read-only tracking result: recode as a status String, the carrier name and tracking number, and
 * redata as the list of tracking steps, each an acceptStation text with its acceptTime.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Parcel tracking answer (other_get_kd_msg), with its own envelope: recode "200" is success.
 */
public class LogisticsBean {
    /**
     * A String, so the success check compares text rather than an int.
     */
    private String recode;
    private String shipperName;
    private String logisticCode;
    private List<RedataBean> redata;

    public String getRecode() {
        return recode;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public List<RedataBean> getRedata() {
        return redata;
    }

    public static class RedataBean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
