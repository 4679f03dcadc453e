/*
 * Filled by Gson. Each label and its value come from separate keys, so either one can be null on
 * its own.
 */
package com.sybetro.winvay.bean;

/**
 * One offline repayment account (bank or wallet); the *Key fields are the labels shown beside the values.
 */
public class OfflineListBean {
    private String bankNameKey;
    private String bankName;
    private String branchNameKey;
    private String branchName;
    /**
     * accountNumerKey keeps the spelling of its JSON key; renaming it would leave the label null.
     */
    private String accountNumerKey;
    private String accountNumber;

    public String getBankNameKey() {
        return bankNameKey;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchNameKey() {
        return branchNameKey;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAccountNumerKey() {
        return accountNumerKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
