/*
 * Gson fills status and stepStatus as ints that default to 0 when absent, which matches none of
 * the listed status codes. The amounts, dates and overdue days stay strings, exactly as the server
 * formats them.
 */
package com.sybetro.winvay.bean;

/**
 * Home screen data: loan status (10000 new, 11000 verifying, 12000 disbursing, 13000 repaying, 14000 overdue), stepStatus 1 while verification is incomplete, and the amounts shown.
 */
public class HomeInfoModel {
    private int status;
    private int stepStatus;
    private String showMoney;
    private String repayMoney;
    private String expireTime;
    /**
     * overDay is text, not a number, so it must be parsed before any arithmetic.
     */
    private String overDay;
    private String applyMoney;

    public int getStatus() {
        return status;
    }

    public int getStepStatus() {
        return stepStatus;
    }

    public String getShowMoney() {
        return showMoney;
    }

    public String getRepayMoney() {
        return repayMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getOverDay() {
        return overDay;
    }

    public String getApplyMoney() {
        return applyMoney;
    }
}
