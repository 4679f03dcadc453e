/*
 * Holds the announcement list filled by Gson; list is null when the answer has no list key, so
 * callers must check it before iterating.
 */
package com.sybetro.winvay.bean;

import java.util.List;

/**
 * Announcements: each has a title (shown in the marquee) and its text.
 */
public class InformModel {
    private List<ListDOX> list;

    public List<ListDOX> getList() {
        return list;
    }

    public static class ListDOX {
        private String title;
        private String announcement;

        public String getTitle() {
            return title;
        }

        public String getAnnouncement() {
            return announcement;
        }
    }
}
