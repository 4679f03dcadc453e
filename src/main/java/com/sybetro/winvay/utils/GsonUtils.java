/*
 * One shared Gson instance turns request parameter maps into JSON strings for the API calls.
 */
package com.sybetro.winvay.utils;

import com.google.gson.Gson;

/**
 * JSON helper for request bodies.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
