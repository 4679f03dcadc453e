/*
 * Six int flags read by Gson from the server answer. A key the answer leaves out reads as 0, which
 * means neither required nor shown.
 */
package com.sybetro.winvay.bean;

/**
 * Which payout sections are required (*_data = 1) and shown (*_show = 1).
 */
public class BankStatusModel {
    /**
     * Each section has a _data and _show pair; the underscores mirror the JSON keys.
     */
    private int bank_data;
    private int bank_show;
    private int wallet_data;
    private int wallet_show;
    private int other_data;
    private int other_show;

    public int getBank_data() {
        return bank_data;
    }

    public int getBank_show() {
        return bank_show;
    }

    public int getWallet_data() {
        return wallet_data;
    }

    public int getWallet_show() {
        return wallet_show;
    }

    public int getOther_data() {
        return other_data;
    }

    public int getOther_show() {
        return other_show;
    }
}
