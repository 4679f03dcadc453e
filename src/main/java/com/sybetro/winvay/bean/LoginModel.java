/*
 * Filled by Gson from the login or register answer; either field is null when its key is missing.
 */
package com.sybetro.winvay.bean;

/**
 * Login/register answer; userId is the access token.
 */
public class LoginModel {
    private String userId;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }
}
