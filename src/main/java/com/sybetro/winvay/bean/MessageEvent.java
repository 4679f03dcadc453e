/*
 * Immutable event posted on EventBus; the public final fields can be read directly, and getMsg
 * returns the same msg.
 */
package com.sybetro.winvay.bean;

/**
 * EventBus message: code (see EventConstant) and an optional text.
 */
public class MessageEvent {
    public final int code;
    public final String msg;

    public MessageEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
