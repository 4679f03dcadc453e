/*
 * Seven strings filled by Gson. age and sex are text, not numbers or enums, and any key missing
 * from the answer leaves its getter null.
 */
package com.sybetro.winvay.bean;

/**
 * The user's personal information as shown on the personal information screen.
 */
public class PersonalInfoModel {
    private String name;
    private String phone;
    private String sex;
    private String age;
    private String cardNo;
    private String bankName;
    private String walletId;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getWalletId() {
        return walletId;
    }
}
