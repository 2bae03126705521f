package com.yc.guitarteaching.pay;

import java.util.Map;

/**
 * The Alipay SDK's result map: resultStatus (9000 is paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // This is null when the map has no resultStatus key.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
