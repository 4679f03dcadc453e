/*
 * Logs a user in with a phone number and password. When either field loses focus, its validator
 * shows or hides an inline error, and login runs both validators again before sending anything. A
 * successful reply stores the returned user id as the access token, along with the phone number,
 * in PesContext. It then opens MainActivity and posts CLOSE_LAUNCHER, which finishes both the
 * launcher and this screen. Other codes and errors only show a toast, and the eye toggle switches
 * the password between masked and plain text.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.MainActivity;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.LoginModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityLoginBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.utils.NoChineseKeyListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding loginBinding = null;

    @Override
    protected ViewBinding getViewBinding() {
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        loginBinding.backLayout.setOnClickListener(this);
        loginBinding.imgClearPassword.setOnClickListener(this);
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvRegister.setOnClickListener(this);
        loginBinding.tvForgetPassword.setOnClickListener(this);

        // The toggle starts unchecked and the field starts masked, so the two agree before the
        // first tap.
        loginBinding.imgSeePassword.setChecked(false);
        loginBinding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //显示/隐藏密码
        loginBinding.imgSeePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    loginBinding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    loginBinding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the switch, so typing
                // continues where it left off.
                loginBinding.editPassword.setSelection(loginBinding.editPassword.getText().toString().length());
            }
        });
        loginBinding.editMobileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkEdPhoneNumber();
                }
            }
        });
        loginBinding.editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkPwd();
                }
            }
        });
        // Replaces whatever key listener the layout gave the password field.
        loginBinding.editPassword.setKeyListener(new NoChineseKeyListener());
    }

    /**
     * The checks run in order and report only the first failure: empty shows a11, fewer than 9
     * characters shows a12, and no leading "0" shows a13. For example, "912345678" passes the
     * length check but fails the "0" check, while "0912345678" passes. Length is counted after
     * trimming, and there is no upper limit or digit check.
     */
    private boolean checkEdPhoneNumber() {
        String number = loginBinding.editMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            loginBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            loginBinding.tvMobileNumberError.setText(getString(R.string.a11));
            return false;
        } else if (number.length() < 9) {
            loginBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            loginBinding.tvMobileNumberError.setText(getString(R.string.a12));
            return false;
        } else if (!number.startsWith("0")) {
            loginBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            loginBinding.tvMobileNumberError.setText(getString(R.string.a13));
            return false;
        } else {
            loginBinding.tvMobileNumberError.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean checkPwd() {
        String password = loginBinding.editPassword.getText().toString().trim();
        // A password is valid at six or more characters after trimming, so "abc12" fails and
        // "abc123" passes.
        if (!TextUtils.isEmpty(password) && password.length() >= 6) {
            loginBinding.tvPwdError.setVisibility(View.GONE);
            return true;
        } else {
            loginBinding.tvPwdError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(LoginActivity.this);
                break;
            case R.id.img_clear_password:
                loginBinding.editPassword.setText("");
                break;
            case R.id.tv_register:
                SignActivity.startAct(this, "sign");
                break;
            case R.id.tv_forget_password:
                SignActivity.startAct(this, "forget_pwd");
                break;
            case R.id.tv_login:
                // Connectivity is checked before validation, so a tap while offline shows a203
                // even when the fields are invalid.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(getString(R.string.a203));
                    return;
                }
                login();
                break;
        }
    }

    private void login() {
        // The validators short-circuit: if the phone check fails, checkPwd is not called and the
        // password error keeps its previous state.
        if (!checkEdPhoneNumber() || !checkPwd()) {
            return;
        }
        String mobileNum = loginBinding.editMobileNumber.getText().toString().trim();
        HashMap<String, Object> authMap = new HashMap<>();
        // The salt is parseStrToMd5L32 over the trimmed phone joined with a fixed string, so it
        // differs for each number; appid is a fixed value.
        authMap.put("salt", parseStrToMd5L32(mobileNum + "SECRET_KEY_PLACEHOLDER"));
        authMap.put("appid", "APP_ID_PLACEHOLDER");
        authMap.put("phone", mobileNum);
        // The password is trimmed, so any leading or trailing spaces are not sent.
        authMap.put("pwd", loginBinding.editPassword.getText().toString().trim());
        showPb();
        AppApi.getInstance().login(GsonUtils.toJson(authMap), new ResultCallback<LoginModel>() {
            @Override
            public void onSuccess(ApiResult<LoginModel> result, String code) {
                dismissPb();
                if ("0".equals(code)) {
                    // The returned user id becomes the access token that LauncherActivity checks
                    // and that the other screens send as userId.
                    PesContext.getInstance().setAccessToken(result.data.getUserId());
                    PesContext.getInstance().setPhone(mobileNum);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // MainActivity is started before the event is posted, so the launcher closes
                    // only once the next screen is on its way; the explicit finish below closes
                    // this screen either way.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_LAUNCHER, ""));
                    ActivityUtils.finishActivity(LoginActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                dismissPb();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Any CLOSE_LAUNCHER event closes this screen as well, so a login screen opened earlier
        // does not remain under MainActivity.
        if (event.code == EventConstant.CLOSE_LAUNCHER) {
            ActivityUtils.finishActivity(this);
        }
    }
}
