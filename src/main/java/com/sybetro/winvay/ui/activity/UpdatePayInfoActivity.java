/*
 * Lets the user view and edit payout details: a bank card, an e-wallet, a paypal field and another
 * method. afterViews starts two requests at once: one returns flags that hide whole sections, and
 * the other fills the fields and seeds walletmethod and bankName with the saved values. Tapping
 * the wallet or bank field loads a dictionary and opens a spinner; a pick stores the item's code
 * in a field while the view shows its local name, and type records which field opened the spinner.
 * Submit reads the other fields from the views and uploads everything, and on success it posts
 * UPDATE_ORDER and closes.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BankInfoModel;
import com.sybetro.winvay.bean.BankStatusModel;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityBankInformationBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.widget.SpinnerWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdatePayInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBankInformationBinding bankInformationBinding = null;
    /**
     * type is 1 for the wallet list and 2 for the bank list, and showPopWindow reads it when an
     * item is picked. In the *_show flags from the status request, 0 hides a section.
     */
    private int type = 1, bank_data, bank_show, wallet_data, wallet_show, other_data, other_show;
    /**
     * These start empty, so a field never filled in is uploaded as an empty string. walletmethod
     * and bankName are later replaced by the saved values and then by picks.
     */
    private String userName = "", bankName = "", cardId = "", walletmethod = "", walletnumber = "", othermethod = "", paypal = "";

    /**
     * Takes no extras; all data is fetched after the screen opens.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UpdatePayInfoActivity.class);
        context.startActivity(intent);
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
        // Both requests run concurrently, and each calls showPb and dismissPb on its own.
        initData();
        getQueryBankInfo();
    }

    /**
     * Fetches which payout sections to show. It can only hide sections, so a flag of 1 leaves the
     * layout's default visibility.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "REPLACE_WITH_SIGN_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());

        showPb();

        AppApi.getInstance().getBankStatusInfo(GsonUtils.toJson(params), new ResultCallback<BankStatusModel>() {
            @Override
            public void onSuccess(ApiResult<BankStatusModel> result, String code) {
                if (!isFinishing())
                    dismissPb();
                if ("0".equals(code)) {
                    bank_data = result.data.getBank_data();
                    bank_show = result.data.getBank_show();
                    wallet_data = result.data.getWallet_data();
                    wallet_show = result.data.getWallet_show();
                    other_data = result.data.getOther_data();
                    other_show = result.data.getOther_show();

                    //1 显示  0 隐藏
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
                    // On a non-zero code the server message is shown and every section keeps its
                    // default visibility.
                    ToastUtils.showLong(result.msg);
                }

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing())
                    dismissPb();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Loads the saved payout details into the views and caches the returned name in PesContext.
     */
    private void getQueryBankInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "REPLACE_WITH_SIGN_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("merchant_no", PesContext.getInstance().getMerchantNo());

        showPb();

        AppApi.getInstance().getQueryBankInfo(GsonUtils.toJson(params), new ResultCallback<BankInfoModel>() {
            @Override
            public void onSuccess(ApiResult<BankInfoModel> result, String code) {
                if (!isFinishing())
                    dismissPb();
                if ("0".equals(code)) {
                    PesContext.getInstance().setUserName(result.data.getName());
                    // Sent back unchanged unless the user picks another entry.
                    walletmethod = result.data.getWalletmethod();
                    bankName = result.data.getBankName();

                    bankInformationBinding.edWalletMethod.setText(result.data.getWalletmethod());
                    bankInformationBinding.etWalletNumber.setText(result.data.getWalletnumber());
                    bankInformationBinding.etName.setText(result.data.getName());
                    bankInformationBinding.etBankNumber.setText(result.data.getCardNo());
                    bankInformationBinding.edBankName.setText(result.data.getBankName());
                    bankInformationBinding.edPayPal.setText(result.data.getPaypal());
                    bankInformationBinding.edOtherMethod.setText(result.data.getOthermethod());

                } else {
                    ToastUtils.showLong(result.msg);
                }

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing())
                    dismissPb();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.frame_wallet_method:
                // type must be set before the dictionary call, because the selection callback
                // reads it later.
                type = 1;
                //获取钱包列表
                DictionaryManager.getInstance().getDictionary("", "WALLET_LIST", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        // An empty or null dictionary opens no picker at all.
                        if (dictionary != null && dictionary.size() > 0)
                            showPopWindow(bankInformationBinding.edWalletMethod, bankInformationBinding.imgWalletMethod, dictionary);
                    }
                });

                break;
            case R.id.frame_bank_name:
                type = 2;
                //获取银行列表
                DictionaryManager.getInstance().getDictionary("", "BANK", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0)
                            showPopWindow(bankInformationBinding.edBankName, bankInformationBinding.imgBankName, dictionary);
                    }
                });

                break;
            case R.id.submit_wallet:
                submitWallet();
                break;
        }
    }

    private void submitWallet() {
        // The payload is taken from what the views show at submit time, but for the wallet method
        // and bank, which keep the picked dictionary code. Empty fields are sent as empty strings,
        // because nothing is checked before the upload.
        walletnumber = bankInformationBinding.etWalletNumber.getText().toString().trim();
        userName = bankInformationBinding.etName.getText().toString().trim();
        cardId = bankInformationBinding.etBankNumber.getText().toString().trim();

        paypal = bankInformationBinding.edPayPal.getText().toString().trim();
        othermethod = bankInformationBinding.edOtherMethod.getText().toString().trim();


        // Uses the same salt and userId pair as the load requests.
        Map<String, String> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "REPLACE_WITH_SIGN_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("userName", userName);
        params.put("cardId", cardId);
        params.put("bankName", bankName);
        params.put("walletmethod", walletmethod);
        params.put("walletnumber", walletnumber);
        params.put("paypal", paypal);
        params.put("othermethod", othermethod);

        showPb();

        AppApi.getInstance().getUploadBankInfo(GsonUtils.toJson(params), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing())
                    dismissPb();
                if ("0".equals(code)) {
                    // On success the entered name replaces the cached user name. The UPDATE_ORDER
                    // event makes listeners such as the loan-state screen reload, and then this
                    // screen closes.
                    PesContext.getInstance().setUserName(userName);
                    EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_ORDER, ""));
                    ActivityUtils.finishActivity(UpdatePayInfoActivity.this);
                } else {
                    // On failure the screen stays open and the inputs are kept.
                    ToastUtils.showLong(result.msg);
                }

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing())
                    dismissPb();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Shows a spinner of the dictionary's local names under the given image view and writes the
     * picked item back into the field that opened it.
     */
    private void showPopWindow(TextView editText, ImageView imageView, List<DictionaryModel.ListDOX> dictionary) {
        // The names are built in dictionary order, so a picked position indexes both data and
        // dictionary.
        final List<String> data = new ArrayList<>(dictionary.size());
        for (int i = 0; i < dictionary.size(); i++) {
            data.add(dictionary.get(i).getName_local());
        }

        SpinnerWindow popupWindow = new SpinnerWindow(editText.getContext());
        // With eight or fewer items the popup gets 40dp per row; for example, five items give
        // 200dp. Longer lists keep the window's own height.
        if (dictionary.size() <= 8) {
            popupWindow.setHeight(SizeUtils.dp2px(40) * dictionary.size());
        }
        popupWindow.setData(data).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int position) {
                // The code is stored for upload while the local name is shown; any other type
                // value changes nothing.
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
