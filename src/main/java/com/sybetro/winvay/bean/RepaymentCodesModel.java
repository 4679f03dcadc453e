/*
 * One string filled by Gson; its meaning depends on which repayment route was requested.
 */
package com.sybetro.winvay.bean;

/**
 * Answer to a repayment request: the payment code (fawry, kiosk) or the payment page URL (paymob).
 */
public class RepaymentCodesModel {
    private String refNumber;

    public String getRefNumber() {
        return refNumber;
    }
}
