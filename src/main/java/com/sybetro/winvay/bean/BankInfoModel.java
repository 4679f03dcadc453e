/*
 * Filled by Gson from a JSON answer: field names must match the JSON keys, and a missing key
 * leaves its field null.
 */
package com.sybetro.winvay.bean;

/**
 * The user's stored payout details.
 */
public class BankInfoModel {
    private String name;
    /**
     * Lower-case names such as walletmethod and othermethod mirror the JSON keys; renaming one
     * would leave it null after parsing.
     */
    private String walletmethod;
    private String walletnumber;
    private String cardNo;
    private String bankName;
    private String paypal;
    private String othermethod;

    public String getName() {
        return name;
    }

    public String getWalletmethod() {
        return walletmethod;
    }

    public String getWalletnumber() {
        return walletnumber;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPaypal() {
        return paypal;
    }

    public String getOthermethod() {
        return othermethod;
    }
}
