/*
 * Initialises Utils and PesContext once at process start, before any activity uses them.
 */
package com.sybetro.winvay;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sybetro.winvay.common.PesContext;

public class WinvayApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PesContext.init(this);
    }
}
