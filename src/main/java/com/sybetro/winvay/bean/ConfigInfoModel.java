/*
 * Gson reads the key "OSSInfo" into the field of the same name, so the capitalised field name must
 * stay as written. A missing key leaves getOSSInfo null.
 */
package com.sybetro.winvay.bean;

/**
 * App configuration; OSSInfo holds the object storage upload target.
 */
public class ConfigInfoModel {
    private OSSInfoBean OSSInfo;

    public OSSInfoBean getOSSInfo() {
        return OSSInfo;
    }

    /**
     * url = OSS endpoint, name = bucket name, account/pass = access key id/secret.
     */
    public static class OSSInfoBean {
        /**
         * All four values are plain strings; any of them is null if the server omits it.
         */
        private String url;
        private String name;
        private String pass;
        private String account;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getPass() {
            return pass;
        }

        public String getAccount() {
            return account;
        }
    }
}
