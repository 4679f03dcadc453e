/*
 * Sends one named event with no parameters to both AppsFlyer and the Facebook app-events logger,
 * through a lazily created singleton.
 */
package com.sybetro.winvay.manager;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;

/**
 * Records user-action events with the attribution (AppsFlyer) and ad (Facebook) services.
 */
public class BuriedPointManager {

    private static volatile BuriedPointManager INSTANCE;

    public static BuriedPointManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (INSTANCE == null) {
            synchronized (BuriedPointManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BuriedPointManager();
                }
            }
        }
        return INSTANCE;
    }

    private BuriedPointManager() {
    }

    public void recordEventAppsFlyAndFacebook(Context context, String eventName) {
        // A null context means neither service is called.
        if (context == null) {
            return;
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, new HashMap<>());
        AppEventsLogger.newLogger(context).logEvent(eventName);
    }
}
