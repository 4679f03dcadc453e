/*
 * Gives every activity the same start-up order, an EventBus subscription for its lifetime and one
 * shared loading dialog. Subclasses supply getViewBinding and may override beforeViews and
 * afterViews. showPb and dismissPb can be called any number of times.
 */
package com.sybetro.winvay.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.widget.dialog.CircleProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: beforeViews, then the binding's root as content view, then afterViews.
 * Subscribed to EventBus while created; showPb/dismissPb show and hide the loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showPb and then reused, so repeated calls never stack dialogs.
     */
    private CircleProgress progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getViewBinding inflates the layout, so anything the binding relies on can be
        // prepared here.
        beforeViews();
        setContentView(getViewBinding().getRoot());
        // The isRegistered check prevents a second registration, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        afterViews();
    }

    protected void beforeViews() {
    }

    protected abstract ViewBinding getViewBinding();

    protected void afterViews() {
    }

    public void showPb() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new CircleProgress(this);
        }
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    public void dismissPb() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    public static String parseStrToMd5L32(String str) {
        return DictionaryManager.parseStrToMd5L32(str);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so the dialog is not left attached to a destroyed
        // activity.
        dismissPb();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
