/*
 * Filled by Gson. status is an int, so a missing key reads as 0 and counts as nothing to repay.
 * The money and charge values stay strings, as the server formats them.
 */
package com.sybetro.winvay.bean;

import java.util.List;

/**
 * Repayment data; nothing to repay when status is neither 13000 nor 14000.
 */
public class RefundInfoModel {
    private int status;
    private String repayMoney;
    private String paymobRate;
    private String fawryCharges;
    private String kioskCharges;
    private String walletCharges;
    /**
     * Both offline lists use OfflineListBean, and either one may be null or empty.
     */
    private List<OfflineListBean> offlineBankList;
    private List<OfflineListBean> offlineWalletList;

    public int getStatus() {
        return status;
    }

    public String getRepayMoney() {
        return repayMoney;
    }

    public String getPaymobRate() {
        return paymobRate;
    }

    public String getFawryCharges() {
        return fawryCharges;
    }

    public String getKioskCharges() {
        return kioskCharges;
    }

    public String getWalletCharges() {
        return walletCharges;
    }

    public List<OfflineListBean> getOfflineBankList() {
        return offlineBankList;
    }

    public List<OfflineListBean> getOfflineWalletList() {
        return offlineWalletList;
    }
}
