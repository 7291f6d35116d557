package com.ixmerex.norrerix.bean;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2. resultStatus "9000" means paid; memo explains the result.
 */
public class PayResultBean {
    private String resultStatus;
    private String memo;

    public PayResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
