/*
 * Shows the first-run consent screen and only lets the user continue once the policy checkbox is
 * ticked. The notice text gets clickable privacy and terms links, and agreeing in a link's dialog
 * ticks the checkbox. The agree button then requests camera and storage permissions. Whatever the
 * user grants, it records agreement in preferences and replaces this screen with the login screen.
 * The disagree button and process_back only switch between the permission layout and the process
 * layout, so declining never leaves the screen.
 */
package com.sybetro.winvay.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.databinding.ActivityPermissionBinding;
import com.sybetro.winvay.mmkv.PreferencesUtils;
import com.sybetro.winvay.widget.dialog.PollicyAgreementDialog;

/**
 * 权限说明页: shown on first start; agreeing asks for the permissions and opens the login.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preferences key that toLogin sets to "1" after the permission request finishes, whether or
     * not any permission was granted.
     */
    public static final String PERMISSION_AGREED = "PERMISSION_AGREED";

    private ActivityPermissionBinding permissionBinding = null;

    /**
     * All three are requested together in one call, and the outcome does not change what happens
     * next.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected ViewBinding getViewBinding() {
        // afterViews, the span callbacks and onClick all reach the views through this field, so it
        // stays null until getViewBinding has run.
        permissionBinding = ActivityPermissionBinding.inflate(getLayoutInflater());
        return permissionBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        permissionBinding.permissionTvAgree.setOnClickListener(this);
        permissionBinding.permissionTvDisagree.setOnClickListener(this);
        permissionBinding.processBack.setOnClickListener(this);

        String privacy = getString(R.string.privacy_policy);
        String terms = getString(R.string.terms_and_conditions);
        // Both titles are formatted into policy_notice, so each appears literally in the text and
        // setPolicySpan can find it with indexOf.
        SpannableString notice = new SpannableString(getString(R.string.policy_notice, privacy, terms));
        setPolicySpan(notice, privacy, true);
        setPolicySpan(notice, terms, false);
        permissionBinding.tvNotice.setText(notice);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        permissionBinding.tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Makes the first occurrence of title clickable. Example: if the privacy title is 14
     * characters long and starts at index 20, the span covers 20 to 34, and exclusive bounds keep
     * text typed at either edge outside the link.
     */
    private void setPolicySpan(SpannableString notice, String title, boolean isPrivacyPolicy) {
        int start = notice.toString().indexOf(title);
        notice.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PollicyAgreementDialog dialog = new PollicyAgreementDialog(PermissionActivity.this);
                // The dialog shows only its agree button. It opens the privacy text when
                // isPrivacyPolicy is true and the terms otherwise.
                dialog.onlyShowAgree(true);
                dialog.setDialogClickListener(new PollicyAgreementDialog.DialogClickListener() {
                    @Override
                    public void clickAgree() {
                        // Agreeing inside the dialog counts as ticking the box, so the agree
                        // button will then proceed. Declining leaves the checkbox unchanged.
                        permissionBinding.permissionCheckbox.setChecked(true);
                    }

                    @Override
                    public void clickDisagree() {
                    }
                });
                dialog.show(isPrivacyPolicy, title);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.permission_tv_agree:
                // An unticked box stops here with a toast, before any permission is requested.
                if (!permissionBinding.permissionCheckbox.isChecked()) {
                    ToastUtils.showLong(getString(R.string.policy_agree_first));
                    return;
                }
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(needPermissions),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                toLogin();
                            }

                            // A denial takes the same path as a full grant, so login opens no
                            // matter which permissions were refused.
                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                toLogin();
                            }
                        });
                break;
            // Disagree swaps to layoutProcess instead of leaving, and process_back swaps the two
            // layouts back.
            case R.id.permission_tv_disagree:
                permissionBinding.layoutPermission.setVisibility(View.GONE);
                permissionBinding.layoutProcess.setVisibility(View.VISIBLE);
                break;
            case R.id.process_back:
                permissionBinding.layoutProcess.setVisibility(View.GONE);
                permissionBinding.layoutPermission.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Saves agreement, opens login and finishes this activity so the back button cannot return to
     * it.
     */
    private void toLogin() {
        PreferencesUtils.getInstance(this).saveParams(PERMISSION_AGREED, "1");
        startActivity(new Intent(this, LoginActivity.class));
        ActivityUtils.finishActivity(this);
    }
}
