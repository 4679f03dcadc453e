/*
 * Wraps the entries returned for one parentCode; list is null when the answer has no list key.
 */
package com.sybetro.winvay.bean;

import java.util.List;

/**
 * Dictionary entries of one parentCode.
 */
public class DictionaryModel {
    private List<ListDOX> list;

    public List<ListDOX> getList() {
        return list;
    }

    /**
     * Unlike the other nested beans, ListDOX has a constructor, so entries can also be built in
     * code as well as filled by Gson.
     */
    public static class ListDOX {
        private String code;
        private String name;
        /**
         * name_local keeps the underscore of its JSON key.
         */
        private String name_local;

        public ListDOX(String code, String name, String name_local) {
            this.code = code;
            this.name = name;
            this.name_local = name_local;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getName_local() {
            return name_local;
        }
    }
}
