/*
 * Shows the user's five verification steps and what each one's status is. It posts the access
 * token, a derived salt, stepStatus and the merchant number to getInformation. From the reply it
 * sets each step icon to a verified or not-verified image. The loan button is shown only when all
 * five flags equal 1. Tapping an unfinished step records a tracking event and opens that step's
 * form. A CERTIFICATION_STATUS event, which JobInformationActivity posts after a successful
 * submit, reloads the flags. A CLOSE_CERTIFICATION event closes this screen.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.InformationModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityInformationBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityInformationBinding informationBinding = null;
    /**
     * Step flags copied from the server reply, where 1 means done. Any other value counts as not
     * done, including the default 0 before the first reply arrives. So taps made before loading
     * finishes still open the forms.
     */
    private int isBank,isContacts,iswork,isCard,yyshang;
    private int stepStatus;

    /**
     * The caller's stepStatus travels as an intent extra and is read back in beforeViews.
     */
    public static void toActivity(Context context,int stepStatus) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("stepStatus",stepStatus);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        if (getIntent() != null) {
            // Falls back to 1 when the extra is absent.
            stepStatus = getIntent().getIntExtra("stepStatus",1);
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Kept in a field because afterViews, the click handler and the network callback all reach
        // views through it.
        informationBinding = ActivityInformationBinding.inflate(getLayoutInflater());
        return informationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        informationBinding.titleLayout.tvTitle.setText(getString(R.string.a67));
        initListener();
        initData();
    }

    private void initListener() {
        informationBinding.titleLayout.backLayout.setOnClickListener(this);
        informationBinding.stepOne.setOnClickListener(this);
        informationBinding.stepTwo.setOnClickListener(this);
        informationBinding.stepThree.setOnClickListener(this);
        informationBinding.stepFour.setOnClickListener(this);
        informationBinding.toLoan.setOnClickListener(this);
        informationBinding.stepFive.setOnClickListener(this);
    }

    private void initData() {
        Map<String,Object> map = new HashMap<>();
        // The salt is parseStrToMd5L32 of the access token plus a fixed suffix.
        // JobInformationActivity builds its salt the same way.
        map.put("salt",parseStrToMd5L32(PesContext.getInstance().getAccessToken()+"SIGN_SALT_PLACEHOLDER"));
        map.put("userId",PesContext.getInstance().getAccessToken());
        map.put("stepStatus",stepStatus);
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        showPb();
        AppApi.getInstance().getInformation(GsonUtils.toJson(map), new ResultCallback<InformationModel>() {
            @Override
            public void onSuccess(ApiResult<InformationModel> result, String code) {
                // The progress indicator is dismissed only while the activity is not finishing.
                if (!isFinishing()){
                    dismissPb();
                }
                // Only code "0" with a non-null result updates the flags. Any other code leaves
                // the previous flags and icons as they were and shows no message.
                if ("0".equals(code) && result != null){
                    isCard = result.data.getIsCard();
                    isContacts = result.data.getIscontacts();
                    isBank = result.data.getIsbank();
                    iswork = result.data.getIswork();
                    yyshang = result.data.getYyshang();
                    // Each flag picks one of two images for its step: the "ver" image when it is
                    // 1, the "not" image otherwise.
                    if (isCard==1){
                        informationBinding.tvOne.setBackgroundResource(R.mipmap.ic_info_ver);
                    }else {
                        informationBinding.tvOne.setBackgroundResource(R.mipmap.ic_info_not);
                    }
                    if (isContacts==1){
                        informationBinding.tvTwo.setBackgroundResource(R.mipmap.ic_contact_ver);
                    }else {
                        informationBinding.tvTwo.setBackgroundResource(R.mipmap.ic_contact_not);
                    }
                    if (iswork==1){
                        informationBinding.tvThree.setBackgroundResource(R.mipmap.ic_job_ver);
                    }else {
                        informationBinding.tvThree.setBackgroundResource(R.mipmap.ic_job_not);
                    }
                    if (isBank==1){
                        informationBinding.tvFour.setBackgroundResource(R.mipmap.ic_bank_ver);
                    }else {
                        informationBinding.tvFour.setBackgroundResource(R.mipmap.ic_bank_not);
                    }
                    if (yyshang==1){
                        informationBinding.tvFive.setBackgroundResource(R.mipmap.ic_authorized_ver);
                    }else {
                        informationBinding.tvFive.setBackgroundResource(R.mipmap.ic_authorized_not);
                    }

                    // All five flags must be 1. For example, 1,1,1,1,0 hides the loan button.
                    // UPDATE_ORDER is posted every time a fully verified status loads, including
                    // reloads triggered by events.
                    if (isCard==1 && isContacts==1 && iswork==1 && isBank==1 && yyshang==1){
                        EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_ORDER,""));
                        informationBinding.toLoan.setVisibility(View.VISIBLE);
                    }else {
                        informationBinding.toLoan.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing()){
                    dismissPb();
                }
                // On failure the flags keep their earlier values and only the error text is shown.
                ToastUtils.showLong(errorMsg);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                //返回
                ActivityUtils.finishActivity(InformationActivity.this);
                break;
            case R.id.to_loan:
                // Records the tracking event before opening LoanActivity with argument 2.
                BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_BorrowMoney");
                LoanActivity.toActivity(InformationActivity.this,2);
                break;
            case R.id.step_one:
                // A step that is already done ignores taps and records no event. The same rule
                // applies to every step below.
                if (isCard != 1){
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_PersonalInformationVerification");
                    BasicInformationActivity.toActivity(InformationActivity.this);
                }
                break;
            case R.id.step_two:
                if (isContacts != 1){
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_ContactInformation");
                    ContactInformationActivity.toActivity(InformationActivity.this);
                }
                break;
            case R.id.step_three:
                if (iswork != 1){
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_JobInformation");
                    JobInformationActivity.toActivity(InformationActivity.this);
                }
                break;
            case R.id.step_four:
                if (isBank != 1){
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_BankInformation");
                    BankInformationActivity.toActivity(InformationActivity.this);
                }
                break;
            case R.id.step_five:
                if (yyshang != 1){
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"click_Operators");
                    VerificationCarrierActivity.Companion.toActivity(InformationActivity.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // CERTIFICATION_STATUS refetches every flag, so icons and the loan button reflect the
        // newly submitted step. CLOSE_CERTIFICATION finishes this activity class only if it is in
        // the stack.
        if (event.code == EventConstant.CERTIFICATION_STATUS){
            initData();
        }else if (event.code == EventConstant.CLOSE_CERTIFICATION){
            if (ActivityUtils.isActivityExistsInStack(InformationActivity.class)){
                ActivityUtils.finishActivity(InformationActivity.class);
            }
        }
    }
}
