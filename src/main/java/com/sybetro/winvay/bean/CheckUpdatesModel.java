/*
 * Read by MainActivity's update check: version is compared with the installed version name, and
 * url is opened through ACTION_VIEW when the user accepts.
 */
package com.sybetro.winvay.bean;

/**
 * Latest app version, its download URL and three lines of release notes.
 */
public class CheckUpdatesModel {
    private String version;
    private String url;
    private String content;
    private String content2;
    private String content3;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }
}
