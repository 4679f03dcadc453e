/*
 * Completes phone-operator verification on a second screen. VerificationActivity starts it with
 * the operator type and phone number, and the number is shown pre-filled. On confirm, it submits
 * the OTP through SubOperatorFinish while UpDataStep reports the elapsed time. The start time
 * comes from a sticky UPDATE_TIME event posted by the first screen, and this screen's own setup
 * time is the fallback when none arrives. On success it posts events that close the first
 * verification screen and the operator list, then finishes itself.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityVerificationTwoBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationTwoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerificationTwoBinding verificationTwoBinding = null;

    /**
     * startTime holds the first screen's start time as text from the UPDATE_TIME event; it stays
     * null when no such event is delivered.
     */
    private String type, phone, startTime;
    /**
     * startTimeStandby is this screen's own setup time, the fallback base for the step duration.
     */
    private long startTimeStandby,endTime;

    @Override
    protected ViewBinding getViewBinding() {
        verificationTwoBinding = ActivityVerificationTwoBinding.inflate(getLayoutInflater());
        return verificationTwoBinding;
    }

    public static void toActivity(Context context, String type, String phone) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VerificationTwoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Recorded even when the intent is missing, so a fallback base always exists.
        startTimeStandby = System.currentTimeMillis();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        verificationTwoBinding.titleLayout.tvTitle.setText("Quay Lại");
        verificationTwoBinding.titleLayout.backLayout.setOnClickListener(this);
        verificationTwoBinding.tvConfirm.setOnClickListener(this);
        // Pre-fills the number from the first screen. The user can still edit it, and the edited
        // value is what gets checked and sent.
        verificationTwoBinding.editMobileNumber.setText(phone);
    }

    /**
     * Same rules as the first screen: the trimmed number must be non-empty, at least 9 characters
     * long and start with "0".
     */
    private boolean checkEdPhoneNumber() {
        String phone = verificationTwoBinding.editMobileNumber.getText().toString().trim();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            // The send-code id falls through to the confirm handling, so both run the same check
            // and submit.
            case R.id.tv_send_code:
            case R.id.tv_confirm:
                if (checkEdPhoneNumber()) {
                    if (!TextUtils.isEmpty(verificationTwoBinding.edVerCode.getText().toString().trim())) {
                        // Set before UpDataStep reads it.
                        endTime = System.currentTimeMillis();
                        UpDataStep();
                        SubOperatorFinish();
                    } else {
                        ToastUtils.showLong(R.string.a211);
                    }
                }
                break;
        }
    }

    private void UpDataStep() {
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("stepType", "STEP_Phone");
        // Prefer the start time sent by the first verification screen
        if(!TextUtils.isEmpty(startTime)){
            // The text is parsed with Long.parseLong: for example, startTime "1000" and endTime
            // 46000 give "45000" ms.
            map.put("stepTime",  String.valueOf(endTime-Long.parseLong(startTime))) ;
        }else {
            // Used when no start time was delivered, so the duration covers only this screen.
            map.put("stepTime",  String.valueOf(endTime-startTimeStandby)) ;
        }

        AppApi.getInstance().UpDataStep(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {

            }
            @Override
            public void onError(Throwable e, String msg) {

            }
        });
    }

    private void SubOperatorFinish() {
        showPb();
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("phone", verificationTwoBinding.editMobileNumber.getText().toString().trim());
        map.put("company", type);
        map.put("otp", verificationTwoBinding.edVerCode.getText().toString().trim());
        AppApi.getInstance().SubOperatorFinish(com.sybetro.winvay.utils.GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS, ""));
                    // CLOSE_VERIFICATION makes the first verification screen finish itself, so
                    // going back does not return to it.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_VERIFICATION, ""));
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_OPERATORS, ""));
                    ActivityUtils.finishActivity(VerificationTwoActivity.this);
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
     * Marked sticky so that the UPDATE_TIME event, posted before this screen existed, is delivered
     * once it registers with EventBus.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.code == EventConstant.UPDATE_TIME) {
            // Removing the sticky event keeps it from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            // An empty message leaves startTime unchanged, so the fallback base is used.
            if (!TextUtils.isEmpty(event.getMsg())) {
                startTime = event.getMsg();
            }
        }
    }

}
