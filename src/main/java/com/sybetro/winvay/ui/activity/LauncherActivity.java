/*
 * Decides the first screen the user sees. A user with a stored access token is forwarded to
 * MainActivity and this screen closes. Otherwise the sign-up and start buttons are wired. Start
 * leads to LoginActivity once the permission disclosure has been accepted and to
 * PermissionActivity before that. A CLOSE_LAUNCHER event, which LoginActivity posts after a
 * successful login, finishes this screen.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.sybetro.winvay.MainActivity;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityLauncherBinding;
import com.sybetro.winvay.mmkv.PreferencesUtils;

/**
 * 启动页: a logged-in user goes straight to MainActivity, others register or log in.
 */
public class LauncherActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLauncherBinding launcherBinding = null;

    @Override
    protected ViewBinding getViewBinding() {
        launcherBinding = ActivityLauncherBinding.inflate(getLayoutInflater());
        return launcherBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // A non-empty stored token is the only login check made here; it is not verified with the
        // server at this point.
        if (!TextUtils.isEmpty(PesContext.getInstance().getAccessToken())) {
            startActivity(new Intent(this, MainActivity.class));
            ActivityUtils.finishActivity(this);
            // Returning early skips the listener setup, since the activity is already finishing.
            return;
        }
        launcherBinding.tvSign.setOnClickListener(this);
        launcherBinding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                // Opens SignActivity in "sign" mode, the same mode LoginActivity's register link
                // uses.
                SignActivity.startAct(this, "sign");
                break;
            case R.id.tv_start:
                // The permission disclosure is shown until the user has agreed to it once.
                if ("1".equals(PreferencesUtils.getInstance(this).getParam(PermissionActivity.PERMISSION_AGREED, "").toString())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, PermissionActivity.class));
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // LoginActivity posts this after login succeeds, so the launcher does not stay under
        // MainActivity in the back stack.
        if (event.code == EventConstant.CLOSE_LAUNCHER) {
            ActivityUtils.finishActivity(this);
        }
    }
}
