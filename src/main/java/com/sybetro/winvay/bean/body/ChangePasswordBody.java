/*
 * Has only a constructor, so all five values must be known when it is built. When serialised with
 * Gson, the private field names become the JSON keys.
 */
package com.sybetro.winvay.bean.body;

/**
 * Request body of changePwd (password reset with an SMS code).
 */
public class ChangePasswordBody {
    private String phone;
    private String salt;
    private String pwd;
    private String pwd1;
    private String otpCode;

    public ChangePasswordBody(String phone, String salt, String pwd, String pwd1, String otpCode) {
        this.phone = phone;
        this.salt = salt;
        this.pwd = pwd;
        this.pwd1 = pwd1;
        this.otpCode = otpCode;
    }
}
