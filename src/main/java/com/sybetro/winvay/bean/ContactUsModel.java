/*
 * Holds one contact channel as three strings filled by Gson; any key missing from the answer
 * leaves its getter null.
 */
package com.sybetro.winvay.bean;

/**
 * One contact channel; type is "telephone", "email", ...
 */
public class ContactUsModel {
    private String title;
    private String detail;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }
}
