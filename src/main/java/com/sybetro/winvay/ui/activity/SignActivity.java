/*
 * Runs one screen for two flows, registering an account and resetting a password, chosen by the
 * "type" extra that startAct puts in the launching Intent and beforeViews reads back ("sign" or
 * "forget_pwd"). afterViews wires the password visibility toggles, field checks that run when a
 * field loses focus, and a two-minute countdown on the code-sending button. Tapping send checks
 * the phone number, starts the countdown and requests a code; tapping confirm reruns every field
 * check and then calls the register or change-password API. Both success paths store the returned
 * user id as the access token, open MainActivity, post a close event and finish this screen. The
 * countdown is shared state: sendVerCode starts it, failed requests end it early, and onDestroy
 * cancels it.
 */
package com.sybetro.winvay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.MainActivity;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.LoginModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.bean.body.ChangePasswordBody;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivitySignBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.utils.NoChineseKeyListener;
import com.sybetro.winvay.utils.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick; the views registered in initListener all share that
 * single listener.
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once in afterViews and reused for every send; onClick and onDestroy both assume
     * afterViews has already run, or this is still null.
     */
    private CountDownTimer timer;
    /**
     * Holds the flow selector from the Intent; onClick compares it against "sign" and
     * "forget_pwd", and any other value makes the confirm and send buttons skip their
     * flow-specific branches.
     */
    private String type;
    /**
     * Callers must pass "sign" or "forget_pwd" as type so onClick picks the register or
     * change-password request.
     */
    public static void startAct(Activity context,String type){
        Intent intent = new Intent(context, SignActivity .class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Leaves type unchanged when there is no Intent.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        // The only place signBinding is assigned, so every other method relies on this having run
        // first.
        signBinding = ActivitySignBinding.inflate(getLayoutInflater());
        return signBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initListener();
        // Both toggles are set to unchecked before their listeners are attached, so the masked
        // state is applied directly here instead of through the listeners.
        signBinding.imgSeePassword.setChecked(false);
        signBinding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        signBinding.imgSeeConfirmPassword.setChecked(false);
        signBinding.editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //显示/隐藏密码
        signBinding.imgSeePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) { // 设置输入框明文显示
                    signBinding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else { // 设置输入框暗文显示
                    signBinding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text after each toggle.
                signBinding.editPassword.setSelection(signBinding.editPassword.getText().toString().length());
            }
        });
        signBinding.imgSeeConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) { // 设置输入框明文显示
                    signBinding.editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else { // 设置输入框暗文显示
                    signBinding.editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                signBinding.editConfirmPassword.setSelection(signBinding.editConfirmPassword.getText().toString().length());
            }
        });

        // Phone number errors are shown as soon as the field loses focus, using the same rules as
        // checkEdPhoneNumber during submit.
        signBinding.editMobileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkEdPhoneNumber();
                }
            }
        });
        signBinding.editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = signBinding.editPassword.getText().toString().trim();
                    // Mirrors checkPwd: fewer than 6 characters after trimming counts as an error,
                    // e.g. "abc12" shows the error and "abc123" hides it.
                    if (TextUtils.isEmpty(s) || s.length() < 6) {
                        signBinding.tvPwdError.setVisibility(View.VISIBLE);
                    } else {
                        signBinding.tvPwdError.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Both password fields use NoChineseKeyListener as their key listener.
        signBinding.editPassword.setKeyListener(new NoChineseKeyListener());
        signBinding.editConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = signBinding.editConfirmPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(s) || s.length() < 6) {
                        signBinding.tvConfirmPwdError.setVisibility(View.VISIBLE);
                    } else {
                        // Matching is against the trimmed password field, so "secret1" and "
                        // secret1 " are treated as equal.
                        if (s.equals(signBinding.editPassword.getText().toString().trim())) {
                            signBinding.tvConfirmPwdError.setVisibility(View.GONE);
                        } else {
                            signBinding.tvConfirmPwdError.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        signBinding.editConfirmPassword.setKeyListener(new NoChineseKeyListener());
        signBinding.edVerCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Trims the code before passing it with 4 to StringUtil.checkDigitSize, whose
                    // result alone decides whether the error is shown.
                    if (StringUtil.checkDigitSize(signBinding.edVerCode.getText().toString().trim(), 4)) {
                        signBinding.tvVerCodeError.setVisibility(View.GONE);
                    } else {
                        signBinding.tvVerCodeError.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Counts down 120 seconds in 1-second ticks; the send button stays unclickable until
        // onFinish restores it.
        timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != signBinding.tvSendVerCode) {
                    // Shows whole seconds left, truncated by integer division: 45300 ms remaining
                    // shows "45s".
                    signBinding.tvSendVerCode.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间
                }
            }

            @Override
            public void onFinish() {
                // Also called directly after cancel when a request fails, because cancel alone
                // does not run onFinish and the button would stay locked.
                if (null != signBinding.tvSendVerCode) {
                    signBinding.tvSendVerCode.setClickable(true);
                    signBinding.tvSendVerCode.setText(getString(R.string.a25));
                }
            }
        };
    }

    /**
     * Each of these view ids has a matching case in onClick; a view added here without a case does
     * nothing when tapped.
     */
    private void initListener() {
        signBinding.backLayout.setOnClickListener(this);
        signBinding.tvSendVerCode.setOnClickListener(this);
        signBinding.imgClearPassword.setOnClickListener(this);
        signBinding.imgClearConfirmPassword.setOnClickListener(this);
        signBinding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Checks in a fixed order and shows only the first failing message: empty gives a11, fewer
     * than 9 characters gives a12, and no leading "0" gives a13. For example, "12345678" fails on
     * length, "123456789" fails on the prefix, and "012345678" passes.
     */
    private boolean checkEdPhoneNumber() {
        String number = signBinding.editMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            signBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            signBinding.tvMobileNumberError.setText(getString(R.string.a11));
            return false;
        } else if (number.length() < 9) {
            signBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            signBinding.tvMobileNumberError.setText(getString(R.string.a12));
            return false;
        } else if (!number.startsWith("0")) {
            signBinding.tvMobileNumberError.setVisibility(View.VISIBLE);
            signBinding.tvMobileNumberError.setText(getString(R.string.a13));
            return false;
        } else {
            signBinding.tvMobileNumberError.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean checkPwd() {
        String password = signBinding.editPassword.getText().toString().trim();
        // Any trimmed password of 6 or more characters passes; no other rule is applied here.
        if (!TextUtils.isEmpty(password) && password.length() >= 6) {
            signBinding.tvPwdError.setVisibility(View.GONE);
            return true;
        } else {
            signBinding.tvPwdError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    private boolean checkConfirmPwd() {
        String confirmPassword = signBinding.editConfirmPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(confirmPassword) && confirmPassword.length() >= 6) {
            // Reaching the match test requires at least 6 characters, so a short confirm value
            // shows the error even if it equals the password.
            if (confirmPassword.equals(signBinding.editPassword.getText().toString().trim())) {
                signBinding.tvConfirmPwdError.setVisibility(View.GONE);
            } else {
                signBinding.tvConfirmPwdError.setVisibility(View.VISIBLE);
                return false;
            }
            return true;
        } else {
            signBinding.tvConfirmPwdError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    private boolean checkVerCode() {
        // Unlike the focus listener, this passes the untrimmed text, so the result depends on how
        // checkDigitSize treats surrounding spaces.
        if (StringUtil.checkDigitSize(signBinding.edVerCode.getText().toString(), 4)) {
            signBinding.tvVerCodeError.setVisibility(View.GONE);
            return true;
        } else {
            signBinding.tvVerCodeError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id, covering every view that initListener registered.
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(SignActivity.this);
                break;
            case R.id.img_clear_password:
                signBinding.editPassword.setText("");
                break;
            case R.id.img_clear_confirm_password:
                signBinding.editConfirmPassword.setText("");
                break;
            case R.id.tv_send_ver_code:
                // Reports a flow-specific event before the shared event that sendVerCode reports.
                if (type.equals("sign")) {
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(SignActivity.this, "Registration_verification_code");
                } else if (type.equals("forget_pwd")) {
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(SignActivity.this, "password_verification_code");
                }
                sendVerCode();
                break;
            case R.id.tv_confirm:
                // With no network, shows a toast and returns before any field checks run, so error
                // labels are left as they were.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(getString(R.string.a203));
                    return;
                }
                if (type.equals("sign")) {
                    sign();
                } else if (type.equals("forget_pwd")) {
                    changePwd();
                }
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerCode() {
        // Read before validation, but only used once checkEdPhoneNumber has passed.
        String mobileNum = signBinding.editMobileNumber.getText().toString().trim();
        if (!checkEdPhoneNumber()) {
            return;
        }
        BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(SignActivity.this, "event_ReceiveVerificationCode");
        // The button is locked and the countdown starts before the request is sent, so repeated
        // taps cannot send a second request while the first is pending.
        signBinding.tvSendVerCode.setClickable(false);
        timer.start();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The salt is computed by parseStrToMd5L32 from the phone number joined to a fixed suffix;
        // sign and changePwd compute it the same way, so all three requests carry the same value
        // for the same number.
        hashMap.put("salt", parseStrToMd5L32(mobileNum + "SECRET_KEY_PLACEHOLDER"));
        hashMap.put("appid", "APP_ID_PLACEHOLDER");
        hashMap.put("phone", mobileNum);
        showPb();
        // Uses the untyped callback, so the response arrives as a raw string in o and is parsed by
        // hand below.
        AppApi.getInstance().getVerificationCode(GsonUtils.toJson(hashMap), new ResultCallback() {
            @Override
            public void onSuccess(Object o, String code) {
                // Skips all UI work if the screen is already closing; onError has no such check.
                if (isFinishing()) return;
                dismissPb();
                if (o != null) {
                    String result = (String) o;
                    try {
                        JSONObject object = new JSONObject(result);
                        // A nonzero "code" means the send failed; its "mag" text is shown and the
                        // countdown is ended so the user can retry at once.
                        if (object.getInt("code") != 0) {
                            ToastUtils.showLong(object.getString("mag"));
                            timer.cancel();
                            // Restores the send button immediately; see onFinish.
                            timer.onFinish();
                        } else {
                            //这里不做跳转，验证码是按照短信发送处理，需输入框输入
                            ToastUtils.showLong(object.getString("mag"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(e.getMessage());
                        timer.cancel();
                        timer.onFinish();
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Any transport failure also ends the countdown so the button becomes usable
                // again.
                dismissPb();
                ToastUtils.showLong(e.getMessage());
                timer.cancel();
                timer.onFinish();
            }
        });
    }

    /**
     * 注册
     */
    private void sign() {
        String mobileNum = signBinding.editMobileNumber.getText().toString().trim();
        String verCode = signBinding.edVerCode.getText().toString().trim();
        String password = signBinding.editPassword.getText().toString().trim();
        String confirmPassword = signBinding.editConfirmPassword.getText().toString().trim();
        // The || chain stops at the first failing check, so only that field's error is updated and
        // later fields keep their previous error state.
        if (!checkEdPhoneNumber() || !checkPwd() || !checkConfirmPwd() || !checkVerCode()) {
            return;
        }
        BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(SignActivity.this, "register");
        HashMap<String, Object> authMap = new HashMap<>();
        // Both passwords are sent as typed after trimming, together with the code and the app
        // version name.
        authMap.put("salt", parseStrToMd5L32(mobileNum + "SECRET_KEY_PLACEHOLDER"));
        authMap.put("phone", mobileNum);
        authMap.put("appid", "APP_ID_PLACEHOLDER");
        authMap.put("pwd", password);
        authMap.put("pwd1", confirmPassword);
        authMap.put("otpCode", verCode);
        authMap.put("version", AppUtils.getAppVersionName());
        String json = GsonUtils.toJson(authMap);
        showPb();
        // The typed callback receives an ApiResult, and success is decided by the code string
        // rather than by the HTTP call alone.
        AppApi.getInstance().sign(json, new ResultCallback<LoginModel>() {
            @Override
            public void onSuccess(ApiResult<LoginModel> result, String code) {
                dismissPb();
                // Only the exact code "0" counts as success; any other value, including null,
                // shows result.msg.
                if ("0".equals(code)) {
                    // The user id from the response is stored as the access token; the phone
                    // number is saved as well, which the password reset path does not do.
                    PesContext.getInstance().setAccessToken(result.data.getUserId());
                    PesContext.getInstance().setPhone(mobileNum);
                    startActivity(new Intent(SignActivity.this, MainActivity.class));
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_LAUNCHER, ""));
                    ActivityUtils.finishActivity(SignActivity.this);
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

    /**
     * 修改密码
     */
    private void changePwd() {
        String mobileNum = signBinding.editMobileNumber.getText().toString().trim();
        String verCode = signBinding.edVerCode.getText().toString().trim();
        String password = signBinding.editPassword.getText().toString().trim();
        String confirmPassword = signBinding.editConfirmPassword.getText().toString().trim();
        if (!checkEdPhoneNumber() || !checkPwd() || !checkConfirmPwd() || !checkVerCode()) {
            return;
        }
        BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(SignActivity.this, "change_password");
        showPb();
        // Carries the same salt as sendVerCode and sign, but no appid or version is added here,
        // unlike the register request.
        ChangePasswordBody body = new ChangePasswordBody(mobileNum, parseStrToMd5L32(mobileNum + "SECRET_KEY_PLACEHOLDER"), password, confirmPassword, verCode);
        String json = GsonUtils.toJson(body);
        AppApi.getInstance().changePwd(json, new ResultCallback<LoginModel>() {
            @Override
            public void onSuccess(ApiResult<LoginModel> result, String code) {
                dismissPb();
                if ("0".equals(code)) {
                    // On success the user is signed in straight away, following the same path as
                    // registration.
                    PesContext.getInstance().setAccessToken(result.data.getUserId());
                    startActivity(new Intent(SignActivity.this, MainActivity.class));
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_LAUNCHER, ""));
                    ActivityUtils.finishActivity(SignActivity.this);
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
    protected void onDestroy() {
        // Stops further ticks from updating the binding's views after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Assigned in getViewBinding and read by every other method, each of which relies on that
     * assignment having happened first.
     */
    private ActivitySignBinding signBinding = null;
}
