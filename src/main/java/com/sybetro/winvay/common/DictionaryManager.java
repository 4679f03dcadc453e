/*
 * Fetches dictionary entries from the server through a lazily created singleton. getDictionary
 * builds a request map whose salt is the 32-character MD5 hex of the access token, the parent code
 * and a fixed suffix, and sends it as JSON. The listener gets the returned list only when the
 * result code is "0". Other result codes and errors show a long toast and never reach the
 * listener.
 */
package com.sybetro.winvay.common;

import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryManager {

    /**
     * With volatile, another thread that sees INSTANCE as non-null in the unlocked check also sees
     * a fully constructed object.
     */
    private volatile static DictionaryManager INSTANCE; //采用volatile关键字修饰也是很有必要

    public static DictionaryManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DictionaryManager.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new DictionaryManager();

                }
            }
        }
        return INSTANCE;
    }

    private DictionaryManager() {
    }

    /**
     * 获取字典资源
     */
    public void getDictionary(String code, String parentCode, DictionaryListener dictionaryListener) {
        Map<String, String> params = new HashMap<>();
        // The access token appears both in the salt and as userId, so both values change together
        // when the token changes.
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + parentCode + "YOUR_DICTIONARY_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("code", code);
        params.put("parentCode", parentCode);
        AppApi.getInstance().getDictionaryList(GsonUtils.toJson(params), new ResultCallback<DictionaryModel>() {
            @Override
            public void onSuccess(ApiResult<DictionaryModel> apiResult, String resultCode) {
                if ("0".equals(resultCode)) {
                    if (dictionaryListener != null) {
                        // apiResult.data is read directly, so a reply with code "0" must carry
                        // data. With a null listener, the result is dropped.
                        dictionaryListener.onSuccess(apiResult.data.getList());
                    }
                } else {
                    // Neither failure path calls the listener, so a caller waiting on it gets no
                    // callback.
                    ToastUtils.showLong(apiResult.msg);
                }
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                ToastUtils.showLong(errorMsg);
            }
        });
    }


    /**
     * 返回32位的加密MD5
     */
    public static String parseStrToMd5L32(String str) {
        // Stays null and is returned as null if no MD5 provider is available.
        String reStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xff maps the signed byte to 0–255, and values under 16 get a
                // leading zero. For example, byte 10 gives "0a" and byte -1 gives "ff", so the
                // 16-byte digest always yields 32 characters.
                int bt = b & 0xff;
                if (bt < 16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    public interface DictionaryListener {
        void onSuccess(List<DictionaryModel.ListDOX> dOXList);
    }

}
