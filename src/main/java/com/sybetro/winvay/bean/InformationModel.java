/*
 * Five int flags filled by Gson, one per verification step; names such as yyshang mirror the JSON
 * keys.
 */
package com.sybetro.winvay.bean;

/**
 * Verification step flags; 1 = done.
 */
public class InformationModel {
    /**
     * Each flag is 0 until its step is done; a key missing from the answer also reads as 0.
     */
    private int isCard;
    private int iscontacts;
    private int isbank;
    private int iswork;
    private int yyshang;

    public int getIsCard() {
        return isCard;
    }

    public int getIscontacts() {
        return iscontacts;
    }

    public int getIsbank() {
        return isbank;
    }

    public int getIswork() {
        return iswork;
    }

    public int getYyshang() {
        return yyshang;
    }
}
