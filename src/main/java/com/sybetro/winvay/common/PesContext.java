/*
 * Holds the session data for the whole app as one process-wide instance, wrapping the application
 * Context so it can reach preferences and resources. Each of the six fields is cached in memory
 * and backed by a preference key. The constructor loads them all, each getter reloads its field
 * when it is empty, and each setter writes the field and storage together. init must run before
 * getInstance, which returns null until then; setLoginOut clears both layers.
 */
package com.sybetro.winvay.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.sybetro.winvay.R;
import com.sybetro.winvay.mmkv.PreferencesUtils;

/**
 * app 全局数据
 */
public class PesContext extends ContextWrapper {

    /**
     * Assigned once, by the first init call, and never replaced.
     */
    private static PesContext mContext;

    private String accessToken;
    private String userName;
    private String phone;
    private String merchantNo;
    private String productName;
    private String gender;

    public PesContext(Context base) {
        super(base);
        // The fields are still null here, so this block always loads every value. The merchant
        // number and product name default to an empty string here, not to the defaults their
        // getters use.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = PreferencesUtils.getInstance(getApplicationContext()).getParam("ACCESS_TOKEN", "").toString();
            userName = PreferencesUtils.getInstance(getApplicationContext()).getParam("USER_NAME", "Hi  WinVay").toString();
            phone = PreferencesUtils.getInstance(getApplicationContext()).getParam("PHONE", "").toString();
            merchantNo = PreferencesUtils.getInstance(getApplicationContext()).getParam("MERCHANT_NO", "").toString();
            productName = PreferencesUtils.getInstance(getApplicationContext()).getParam("PRODUCT_NAME", "").toString();
            gender = PreferencesUtils.getInstance(getApplicationContext()).getParam("gender", "Nam").toString();
        }
    }

    /**
     * A static synchronized method locks PesContext.class, the same monitor init uses, so a caller
     * sees either null or the finished instance.
     */
    public static synchronized PesContext getInstance() {
        return mContext;
    }

    public static void init(Context appContext) {
        synchronized (PesContext.class) {
            // Only the first call creates the instance; later calls, even with another Context,
            // change nothing.
            if (mContext == null) {
                mContext = new PesContext(appContext);
            }
        }
    }

    public String getAccessToken() {
        // A token that reads as empty is re-read from preferences on each call, so a value saved
        // under ACCESS_TOKEN later is picked up.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = PreferencesUtils.getInstance(getApplicationContext()).getParam("ACCESS_TOKEN", "").toString();
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        // The field is set before the preference is saved, so cache and storage agree afterwards.
        // The other setters follow the same order.
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("ACCESS_TOKEN", accessToken);
    }


    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            // When the stored name also reads as empty, the fixed greeting is used instead, so
            // this getter does not return an empty name.
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance(getApplicationContext()).getParam("USER_NAME", "Hi  WinVay").toString()))
                userName = PreferencesUtils.getInstance(getApplicationContext()).getParam("USER_NAME", "Hi  WinVay").toString();
            else
                userName = "Hi  WinVay";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("USER_NAME", userName);
    }


    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = PreferencesUtils.getInstance(getApplicationContext()).getParam("PHONE", "").toString();
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("PHONE", phone);
    }


    public String getMerchantNo() {
        if (TextUtils.isEmpty(merchantNo)) {
            // The constructor leaves this empty when nothing is stored, so the first call then
            // gets a fixed merchant code as the default.
            merchantNo = PreferencesUtils.getInstance(getApplicationContext()).getParam("MERCHANT_NO", "S85cd4621db05ad817bcc").toString();
        }
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("MERCHANT_NO", merchantNo);
    }

    public String getProductName() {
        if (TextUtils.isEmpty(productName)) {
            // Falls back to the app_name string resource when no product name is stored.
            productName = PreferencesUtils.getInstance(getApplicationContext()).getParam("PRODUCT_NAME", getString(R.string.app_name)).toString();
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("PRODUCT_NAME", productName);
    }

    public String getGender() {
        if (TextUtils.isEmpty(gender)) {
            gender = PreferencesUtils.getInstance(getApplicationContext()).getParam("gender", "Nam").toString();
        }
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        PreferencesUtils.getInstance(getApplicationContext()).saveParams("gender", gender);
    }

    /**
     * 退出登录
     */
    public void setLoginOut() {
        // Preferences are wiped, and every cached field is nulled so the next getter reads
        // preferences again.
        accessToken = userName = phone = merchantNo = productName = gender = null;
        PreferencesUtils.getInstance(getApplicationContext()).clearData();
    }

}
