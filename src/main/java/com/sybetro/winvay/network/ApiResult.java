/*
 * Plain holder with public fields for a decoded server reply.
 */
package com.sybetro.winvay.network;

/**
 * Server answer envelope: code "0" = success, anything else = refusal with msg; data is the payload.
 */
public class ApiResult<T> {
    public String code;
    public String msg;
    public T data;
}
