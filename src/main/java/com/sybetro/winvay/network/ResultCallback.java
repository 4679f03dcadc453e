/*
 * Both onSuccess overloads do nothing by default, so a subclass overrides only the one matching
 * its use; onError must always be implemented.
 */
package com.sybetro.winvay.network;

/**
 * Callback of an AppApi call, run on the main thread. With a type argument the body arrives parsed
 * as ApiResult<T>; without one (raw use) it arrives as the JSON string.
 */
public abstract class ResultCallback<T> {

    public void onSuccess(ApiResult<T> result, String code) {
    }

    public void onSuccess(Object raw, String code) {
    }

    public abstract void onError(Throwable e, String errorMsg);
}
