/*
 * One history row filled by Gson. Every field, status included, is a string kept as the server
 * sends it, so nothing here is parsed or converted.
 */
package com.sybetro.winvay.bean;

/**
 * One past or current loan.
 */
public class LoanHistoryModel {
    private String merchantName;
    private String time;
    private String money;
    private String status;

    public String getMerchantName() {
        return merchantName;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
