/*
 * Loads and displays the signed-in user's profile. On start it sends a JSON body built from the
 * session's access token and merchant number. It then fills name, phone, sex, age, card number,
 * bank name and wallet id from the reply. The progress bar is shown before the request and
 * dismissed on either outcome, and a non-"0" code or a network error becomes a toast. The back
 * area in the title bar finishes the activity.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.PersonalInfoModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityPersonalInformationBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;

import java.util.HashMap;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPersonalInformationBinding infoBinding = null;

    /**
     * Opens this screen with no extras; everything shown comes from the request in initData.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        infoBinding = ActivityPersonalInformationBinding.inflate(getLayoutInflater());
        return infoBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        infoBinding.titleLayout.tvTitle.setText(getString(R.string.a30));
        infoBinding.titleLayout.backLayout.setOnClickListener(this);
        initData();
    }

    /**
     * Runs once per afterViews. Each call sends a new request and shows the progress bar again.
     */
    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // salt is parseStrToMd5L32 of the access token followed by a fixed suffix, and userId
        // carries the access token itself.
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("merchant_no", PesContext.getInstance().getMerchantNo());
        showPb();
        AppApi.getInstance().getPersonalInfo(GsonUtils.toJson(hashMap), new ResultCallback<PersonalInfoModel>() {
            @Override
            public void onSuccess(ApiResult<PersonalInfoModel> result, String code) {
                // dismissPb is skipped once the activity is finishing.
                if (!isFinishing()) {
                    dismissPb();
                }
                // Only the code "0" counts as success; any other code shows result.msg and leaves
                // the fields empty.
                if ("0".equals(code)) {
                    infoBinding.tvName.setText(result.data.getName());
                    infoBinding.tvPhone.setText(result.data.getPhone());
                    infoBinding.tvSex.setText(result.data.getSex());
                    // Converted to text because setText with a plain int would be taken as a
                    // string resource id.
                    infoBinding.tvAge.setText(String.valueOf(result.data.getAge()));
                    infoBinding.tvCardNo.setText(result.data.getCardNo());
                    infoBinding.tvBankName.setText(result.data.getBankName());
                    infoBinding.tvWalletId.setText(result.data.getWalletId());
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
        }
    }
}
