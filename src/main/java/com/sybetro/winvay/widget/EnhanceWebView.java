/*
 * A WebView subclass whose three constructors only forward to WebView's matching ones, so layouts
 * and code create it like a plain WebView; it adds no behavior.
 */
package com.sybetro.winvay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the policy/terms dialog (dialog_loan_agreement).
 */
public class EnhanceWebView extends WebView {

    public EnhanceWebView(Context context) {
        super(context);
    }

    public EnhanceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhanceWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
