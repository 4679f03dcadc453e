/*
 * Drives the first phone-operator verification screen: the user enters a phone number, requests an
 * OTP through sendCode, then confirms the code. A 120-second CountDownTimer, created in
 * afterViews, relabels and locks the send button while a code is pending, and it is reset early
 * whenever the send request fails. On confirm, the intent's type picks the path. For
 * "vietnamoible" the OTP is submitted directly via SubOperatorFinish, together with a timing
 * report from UpDataStep. Otherwise SubOperatorGetOtp2 checks the code and hands off to
 * VerificationTwoActivity, passing this screen's start time as a sticky EventBus event.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityVerificationBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VerificationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerificationBinding verificationBinding = null;

    /**
     * Operator code from the launching intent; it is sent as company in every request and compared
     * against "vietnamoible" to pick the confirm path.
     */
    private String type;
    private CountDownTimer timer;

    /**
     * Wall-clock milliseconds: startTime is set once when the screen is set up and endTime on each
     * direct confirm, and their difference is the reported step time.
     */
    private long startTime, endTime;

    /**
     * Launches the screen with the operator code under the "type" extra; a null context returns
     * without starting anything.
     */
    public static void toActivity(Context context, String type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            // Taken before the views exist, so the measured duration includes the whole time the
            // user spends on this screen.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        verificationBinding = ActivityVerificationBinding.inflate(getLayoutInflater());
        return verificationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        verificationBinding.titleLayout.tvTitle.setText("Quay Lại");
        verificationBinding.titleLayout.backLayout.setOnClickListener(this);
        verificationBinding.tvSendCode.setOnClickListener(this);
        verificationBinding.tvConfirm.setOnClickListener(this);
        // Counts down 120 s in 1 s steps. It is only started after the phone check passes and
        // sendCode has locked the button, and onFinish is what unlocks the button again.
        timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (verificationBinding.tvSendCode != null) {
                    // Shows whole seconds left, truncating: 119400 ms remaining displays as
                    // "119s".
                    verificationBinding.tvSendCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (verificationBinding.tvSendCode != null) {
                    verificationBinding.tvSendCode.setClickable(true);
                    verificationBinding.tvSendCode.setText(getString(R.string.a25));
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_send_code:
                // An invalid number shows a toast and neither sends a request nor starts the
                // timer.
                if (checkEdPhoneNumber()) {
                    sendCode();
                    // Started right after the request is queued, not on its reply, so the
                    // countdown runs while the request is in flight; a failure reply cancels it.
                    timer.start();
                }
                break;
            case R.id.tv_confirm:
                // An empty or whitespace-only code is rejected before any request is made.
                if (!TextUtils.isEmpty(verificationBinding.edVerCode.getText().toString().trim())) {
                    if(type.equals("vietnamoible")){
                        // endTime must be set before UpDataStep, which reads it to compute the
                        // duration.
                        endTime = System.currentTimeMillis();
                        // The timing report is fired alongside the finish request; nothing waits
                        // for its outcome and it does not affect the flow.
                        UpDataStep();
                        SubOperatorFinish();
                    }else {
                        SubOperatorGetOtp2();
                    }
                } else {
                    ToastUtils.showLong(R.string.a211);
                }
                break;
        }
    }

    /**
     * Accepts a trimmed number that is non-empty, at least 9 characters long and starts with "0".
     * For example "0912345678" passes, while "912345678" fails the last check. Each failure shows
     * its own message.
     */
    private boolean checkEdPhoneNumber() {
        String phone = verificationBinding.editMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(getString(R.string.a11));
            return false;
        }
        if (phone.length() < 9) {
            ToastUtils.showLong(getString(R.string.a12));
            return false;
        }
        if (!phone.startsWith("0")) {
            ToastUtils.showLong(getString(R.string.a13));
            return false;
        }
        return true;
    }

    /**
     * Requests an OTP for the entered number and operator. The button is made unclickable before
     * the call, and only the timer's onFinish makes it clickable again.
     */
    private void sendCode() {
        showPb();
        verificationBinding.tvSendCode.setClickable(false);
        HashMap<String, String> map = new HashMap<>();
        // The salt is derived by parseStrToMd5L32 from the access token plus a fixed suffix, and
        // the token itself is sent as userId; every request on this screen builds these two fields
        // the same way.
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("phone", verificationBinding.editMobileNumber.getText().toString().trim());
        map.put("company", type);
        AppApi.getInstance().SubOperatorGetOtp1(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Any code other than "0" counts as a failure.
                if (!"0".equals(code)) {
                    ToastUtils.showLong(result.msg);
                    timer.cancel();
                    // Calling onFinish directly after cancel restores the button at once instead
                    // of waiting out the 120 s.
                    timer.onFinish();
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(msg);
                timer.cancel();
                timer.onFinish();
            }
        });
    }

    /**
     * Sends the entered OTP without finishing the flow; on success the flow moves to
     * VerificationTwoActivity with the same operator and number.
     */
    private void SubOperatorGetOtp2() {
        showPb();
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("phone", verificationBinding.editMobileNumber.getText().toString().trim());
        map.put("company", type);
        map.put("otp", verificationBinding.edVerCode.getText().toString().trim());
        AppApi.getInstance().SubOperatorGetOtp2(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    VerificationTwoActivity.toActivity(VerificationActivity.this, type, verificationBinding.editMobileNumber.getText().toString().trim());
                    // Sticky: VerificationTwoActivity registers only after it is created.
                    EventBus.getDefault().postSticky(new MessageEvent(EventConstant.UPDATE_TIME, String.valueOf(startTime)));

                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Submits the phone, operator and OTP as the final step. On success it announces the new
     * status, tells the operator list to close and finishes this screen.
     */
    private void SubOperatorFinish() {
        showPb();
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("phone", verificationBinding.editMobileNumber.getText().toString().trim());
        map.put("company", type);
        map.put("otp", verificationBinding.edVerCode.getText().toString().trim());
        AppApi.getInstance().SubOperatorFinish(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    // Both events are posted before finishing, so listening screens update or
                    // close as this one goes away.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS, ""));
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_OPERATORS, ""));
                    ActivityUtils.finishActivity(VerificationActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Reports how long the phone step took, as stepType STEP_Phone. Both callbacks are empty, so a
     * failed report has no visible effect.
     */
    private void UpDataStep() {
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("stepType", "STEP_Phone");
        // Duration in milliseconds: for example, startTime 1000 and endTime 46000 send "45000".
        map.put("stepTime",  String.valueOf(endTime-startTime)) ;
        AppApi.getInstance().UpDataStep(com.blankj.utilcode.util.GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {

            }
            @Override
            public void onError(Throwable e, String msg) {

            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // VerificationTwoActivity posts CLOSE_VERIFICATION on success, so this screen is removed
        // from behind it.
        if (event.code == EventConstant.CLOSE_VERIFICATION) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
