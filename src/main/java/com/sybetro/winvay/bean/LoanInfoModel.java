/*
 * Holds the choice lists offered to the user and the server's figures for the chosen amount and
 * term. Every value is a string, so interest, serviceCharge and arrivalAmount arrive already
 * formatted and are not recomputed here.
 */
package com.sybetro.winvay.bean;

import java.util.List;

/**
 * Loan options (amounts, terms in days, contact times) and the costs of the chosen amount and term, computed by the server.
 */
public class LoanInfoModel {
    /**
     * Any of the three lists is null when its key is missing, and their entries are strings, terms
     * included.
     */
    private List<String> amounts;
    private List<String> terms;
    private List<String> contactTimes;
    private String amount;
    private String term;
    private String appliedAmount;
    private String interest;
    private String serviceCharge;
    private String arrivalAmount;

    public List<String> getAmounts() {
        return amounts;
    }

    public List<String> getTerms() {
        return terms;
    }

    public List<String> getContactTimes() {
        return contactTimes;
    }

    public String getAmount() {
        return amount;
    }

    public String getTerm() {
        return term;
    }

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public String getInterest() {
        return interest;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }
}
