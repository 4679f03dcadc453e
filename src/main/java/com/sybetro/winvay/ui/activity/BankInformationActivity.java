/*
 * Collects where a user receives money: an e-wallet, a bank account and another method such as
 * PayPal. On opening, it asks the server which of the three sections to show and which to require,
 * and hides the ones switched off. The user picks a wallet or bank from dictionary lists.
 * Submitting first reports how long the screen was open, then checks the required sections in
 * wallet, bank, other order and posts all fields. A success stores the typed name, posts a
 * certification status event and closes the screen.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BankStatusModel;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityBankInformationBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.widget.SpinnerWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankInformationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBankInformationBinding bankInformationBinding = null;


    /**
     * Shared by onClick and the picker callback in showPopWindow. It tells the callback whether
     * the chosen code goes into walletmethod (1) or bankName (2), so it must be set before the
     * picker opens.
     */
    private int type = 1;  //1=选择钱包 2=选择银行

    /**
     * These start as empty strings, so the isEmpty checks in submitWallet fail until a value is
     * picked or typed. walletmethod and bankName hold dictionary codes, not the names shown.
     */
    private String userName = "", bankName = "", cardId = "", walletmethod = "", walletnumber = "", othermethod = "", paypal = "";

    /**
     * Flags from the bank status response. A section is hidden when its show flag is 0 and
     * required only when both its data and show flags are 1. They default to 0, so a submit before
     * the status arrives checks no section.
     */
    private int bank_data, bank_show, wallet_data, wallet_show, other_data, other_show;

    /**
     * startTime is taken in beforeViews and endTime on each submit tap; their difference is the
     * step time sent by UpDataStep.
     */
    private long startTime, endTime;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, BankInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected ViewBinding getViewBinding() {
        bankInformationBinding = ActivityBankInformationBinding.inflate(getLayoutInflater());
        return bankInformationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        bankInformationBinding.titleLayout.tvTitle.setText(getString(R.string.a150));
        bankInformationBinding.titleLayout.backLayout.setOnClickListener(this);

        bankInformationBinding.frameWalletMethod.setOnClickListener(this);
        bankInformationBinding.frameBankName.setOnClickListener(this);
        bankInformationBinding.submitWallet.setOnClickListener(this);
        // Runs after the listeners are set, so every section is visible and tappable until the
        // status response hides any of them.
        initData();
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        showPb();
        AppApi.getInstance().getBankStatusInfo(GsonUtils.toJson(hashMap), new ResultCallback<BankStatusModel>() {
            @Override
            public void onSuccess(ApiResult<BankStatusModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Only a "0" code stores the flags. On any other code they stay 0, so all three
                // sections stay visible but none is checked on submit.
                if ("0".equals(code)) {
                    bank_data = result.data.getBank_data();
                    bank_show = result.data.getBank_show();
                    wallet_data = result.data.getWallet_data();
                    wallet_show = result.data.getWallet_show();
                    other_data = result.data.getOther_data();
                    other_show = result.data.getOther_show();

                    if (bank_show == 0) {
                        bankInformationBinding.bankLayout.setVisibility(View.GONE);
                    }
                    if (wallet_show == 0) {
                        bankInformationBinding.walletMethodLayout.setVisibility(View.GONE);
                    }
                    if (other_show == 0) {
                        bankInformationBinding.otherLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                if (!isFinishing()) {
                    dismissPb();
                }

                ToastUtils.showLong(errorMessage);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, whichever view was tapped.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;

            case R.id.submit_wallet:
                // The step time is sent before validation, so every submit tap reports one even
                // when a check below stops the submit; a tap 45 seconds after opening sends
                // "45000".
                endTime = System.currentTimeMillis();
                UpDataStep();
                submitWallet();
                break;

            case R.id.frame_wallet_method:
                // type is set before the dictionary lookup so the picker callback writes the
                // wallet code; the picker opens only for a non-empty list.
                type = 1;
                DictionaryManager.getInstance().getDictionary("", "WALLET_LIST", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(bankInformationBinding.edWalletMethod, bankInformationBinding.imgWalletMethod, dictionary);
                        }
                    }
                });
                break;

            case R.id.frame_bank_name:
                type = 2;
                DictionaryManager.getInstance().getDictionary("", "BANK", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(bankInformationBinding.edBankName, bankInformationBinding.imgBankName, dictionary);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Both callbacks are empty, so a failed report is neither shown nor retried and never holds up
     * the submit.
     */
    private void UpDataStep() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("stepType",  "STEP_Bank");
        hashMap.put("stepTime", String.valueOf((endTime - startTime)));

        AppApi.getInstance().UpDataStep(GsonUtils.toJson(hashMap), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {

            }

            @Override
            public void onError(Throwable e, String errorMessage) {

            }
        });
    }


    private void submitWallet() {
        // Sections are checked in wallet, bank, other order; the first missing value toasts its
        // message and stops the submit.
        if (wallet_data == 1 && wallet_show == 1) {
            if (TextUtils.isEmpty(walletmethod)) {
                ToastUtils.showLong(getString(R.string.a139));
                return;
            }

            walletnumber = bankInformationBinding.etWalletNumber.getText().toString().trim();
            if (TextUtils.isEmpty(walletnumber)) {
                ToastUtils.showLong(getString(R.string.a153));
                return;
            }
        }

        // A bank section needs a picked bank code before the holder name and card number are read.
        if (bank_data == 1 && bank_show == 1) {
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showLong(getString(R.string.a154));
                return;
            }

            userName = bankInformationBinding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showLong(getString(R.string.a72));
                return;
            }

            cardId = bankInformationBinding.etBankNumber.getText().toString().trim();
            if (TextUtils.isEmpty(cardId)) {
                ToastUtils.showLong(getString(R.string.a143));
                return;
            }
        }

        if (other_data == 1 && other_show == 1) {
            othermethod = bankInformationBinding.edOtherMethod.getText().toString().trim();
            if (TextUtils.isEmpty(othermethod)) {
                ToastUtils.showLong(getString(R.string.a155));
                return;
            }

            paypal = bankInformationBinding.edPayPal.getText().toString().trim();
            if (TextUtils.isEmpty(paypal)) {
                ToastUtils.showLong(getString(R.string.a148));
                return;
            }
        }


        // Text inputs are read again here rather than taken from the validated fields, so hidden
        // or optional sections send whatever their inputs hold, often empty strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("userName", bankInformationBinding.etName.getText().toString().trim());
        hashMap.put("cardId", bankInformationBinding.etBankNumber.getText().toString().trim());
        hashMap.put("bankName", bankName);

        hashMap.put("walletmethod", walletmethod); //开通的e钱包名
        hashMap.put("walletnumber", bankInformationBinding.etWalletNumber.getText().toString().trim());  //电子钱包账户
        hashMap.put("paypal", bankInformationBinding.edPayPal.getText().toString().trim()); //paypal 账号
        hashMap.put("othermethod", bankInformationBinding.edOtherMethod.getText().toString().trim()); //其他方式名称

        // The submit_BankInformation event is recorded only once every check has passed, just
        // before the request is sent.
        BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this, "submit_BankInformation");

        showPb();
        AppApi.getInstance().getSubBankInfo(GsonUtils.toJson(hashMap), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // On code "0", the typed name is saved to PesContext and a CERTIFICATION_STATUS
                // event is posted before this screen closes. Other codes leave the screen open and
                // show the server message.
                if ("0".equals(code)) {
                    PesContext.getInstance().setUserName(bankInformationBinding.etName.getText().toString().trim());
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS, ""));
                    ActivityUtils.finishActivity(BankInformationActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                if (!isFinishing()) {
                    dismissPb();
                }

                ToastUtils.showLong(errorMessage);
            }
        });
    }


    /**
     * 选择器
     *
     * @param editText   哪一个框弹出选择框
     * @param imageView  箭头图片
     * @param dictionary 选择信息实体类
     */
    private void showPopWindow(TextView editText, ImageView imageView, List<DictionaryModel.ListDOX> dictionary) {
        // data holds the local names in the same order as dictionary, so one position indexes both
        // lists: the name is shown in the field and the code is kept.
        List<String> data = new ArrayList<>(dictionary.size());
        for (int i = 0; i < dictionary.size(); i++) {
            data.add(dictionary.get(i).getName_local());
        }

        SpinnerWindow spinnerWindow = new SpinnerWindow(editText.getContext());
        // Up to 8 entries, the window is sized at 40 dp per row, so 5 entries give 200 dp in
        // pixels; larger lists keep the SpinnerWindow's own height.
        if (dictionary.size() <= 8) {
            spinnerWindow.setHeight(SizeUtils.dp2px(40) * dictionary.size());
        }

        spinnerWindow.setData(data).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int position) {
                // type is read when an item is picked, not when the window opened.
                if (type == 1) {
                    walletmethod = dictionary.get(position).getCode();
                    editText.setText(data.get(position));
                } else if (type == 2) {
                    bankName = dictionary.get(position).getCode();
                    editText.setText(data.get(position));
                }
            }
        }).show(imageView);
    }
}
