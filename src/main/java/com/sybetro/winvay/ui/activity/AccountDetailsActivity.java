/*
 * Shows a repayment amount with its fee and total due, lets the user lower the amount and enter a
 * phone number, then requests a wallet payment reference. toActivity passes the full amount and a
 * rate as extras. beforeViews reads them back into fields, and afterViews fills the views from
 * those fields before attaching a watcher that recomputes the fee and total on each edit. The
 * continue tap checks the phone and amount again and only then calls mobileWallet. A successful
 * request opens WebActivity with the returned reference.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.RepaymentCodesModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityAccountDetailsBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.utils.OperationUtil;
import com.sybetro.winvay.widget.dialog.WalletPromptDialog;

import java.util.HashMap;

public class AccountDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by getViewBinding, and every later view access goes through it, so it stays null until
     * the binding is inflated.
     */
    private ActivityAccountDetailsBinding detailsBinding = null;

    /**
     * Both come from the launching Intent as strings and may be null; repayAmount is also the
     * upper limit for any amount typed in.
     */
    private String repayAmount, repay_rate_paymob;

    /**
     * The extra keys must match those read in beforeViews, or both fields stay null; a null
     * context starts nothing.
     */
    public static void toActivity(Context context, String repayAmount, String repay_rate_paymob) {
        if (context == null) return;

        Intent intent = new Intent(context, AccountDetailsActivity.class);

        intent.putExtra("repayAmount", repayAmount);
        intent.putExtra("repay_rate_paymob", repay_rate_paymob);

        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();

        Intent intent = getIntent();
        if (intent != null) {
            repayAmount = intent.getStringExtra("repayAmount");
            repay_rate_paymob = intent.getStringExtra("repay_rate_paymob");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        detailsBinding = ActivityAccountDetailsBinding.inflate(getLayoutInflater());
        return detailsBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        detailsBinding.titleLayout.tvTitle.setText(getString(R.string.a176));
        detailsBinding.titleLayout.backLayout.setOnClickListener(this);
        detailsBinding.tvContinue.setOnClickListener(this);

        // Filled before the watcher below is attached, so this first value does not run the range
        // check or raise its toast.
        detailsBinding.etMoney.setText(repayAmount);

        // With no rate or no amount, the fee line is hidden and the total due is the amount
        // itself, shown unchanged.
        if (TextUtils.isEmpty(repay_rate_paymob) || TextUtils.isEmpty(repayAmount)) {
            detailsBinding.tvRatio.setVisibility(View.GONE);
            detailsBinding.tvDueAmount.setText(repayAmount);
        }else{
            detailsBinding.tvRatio.setText(OperationUtil.INSTANCE.ratio(repayAmount,repay_rate_paymob));
            //应还金额=手续费+还款金额
            String fee = OperationUtil.INSTANCE.ratio(repayAmount,repay_rate_paymob);
            // Both strings are parsed as numbers, the fee being the string that ratio returned,
            // and they are combined by OperationUtil.add before doubleToString formats the result.
            double dueAmount = OperationUtil.INSTANCE.add(Double.parseDouble(repayAmount),Double.parseDouble(fee));
            detailsBinding.tvDueAmount.setText(OperationUtil.INSTANCE.doubleToString(dueAmount));
        }

        detailsBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets both figures to "0" without a toast.
                if (TextUtils.isEmpty(s.toString())) {
                    detailsBinding.tvRatio.setText("0");
                    detailsBinding.tvDueAmount.setText("0");
                } else {
                    double amount = parseAmount(detailsBinding.etMoney.getText().toString());
                    double maxAmount = parseAmount(repayAmount);
                    // Accepted amounts lie above 1 and up to the full repayAmount. With
                    // repayAmount "500", "1.5" and "500" pass. "1", "500.01" and a lone "."
                    // (parsed as 0) raise the toast and leave the last shown fee and total as they
                    // were.
                    if (amount>1 && amount<=maxAmount){
                        detailsBinding.tvRatio.setText(OperationUtil.INSTANCE.ratio(detailsBinding.etMoney.getText().toString().trim(),repay_rate_paymob));

                        //应还金额=手续费+还款金额
                        String fee = OperationUtil.INSTANCE.ratio(detailsBinding.etMoney.getText().toString().trim(),repay_rate_paymob);
                        double dueAmount = OperationUtil.INSTANCE.add(Double.parseDouble(detailsBinding.etMoney.getText().toString().trim()),Double.parseDouble(fee));
                        detailsBinding.tvDueAmount.setText(OperationUtil.INSTANCE.doubleToString(dueAmount));
                    }else {
                        ToastUtils.showLong(getString(R.string.a177));
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;

            case R.id.tv_continue:
                // Phone is checked before amount, so with both empty only the phone message shows.
                if (TextUtils.isEmpty(detailsBinding.etPhone.getText().toString().trim())) {
                    ToastUtils.showLong(getString(R.string.a178));
                    return;
                } else if (TextUtils.isEmpty(detailsBinding.etMoney.getText().toString().trim())) {
                    ToastUtils.showLong(getString(R.string.a179));
                    return;
                } else {
                    double amount = parseAmount(detailsBinding.etMoney.getText().toString());
                    double maxAmount = parseAmount(repayAmount);
                    // Uses the same range as the watcher; an amount outside it returns here
                    // without a message of its own.
                    if (amount>1 && amount<=maxAmount){
                        mobileWallet();
                    }else {
                        return;
                    }
                }
                break;
        }
    }

    /**
     * The amount in s, or 0 when s is missing or no number (such as a lone decimal point).
     */
    private static double parseAmount(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the typed amount and phone, with the access token as userId and a salt made by passing
     * the token joined to a fixed suffix through parseStrToMd5L32.
     */
    private void mobileWallet() {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_PAYMOB_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());

        hashMap.put("payType", "paymob");  //支付方式
        hashMap.put("amount", detailsBinding.etMoney.getText().toString().trim());

        hashMap.put("phone", detailsBinding.etPhone.getText().toString().trim());  //客户的电话号
        hashMap.put("merchant_no", PesContext.getInstance().getMerchantNo());

        // The progress indicator is dismissed in both callbacks, but only while the activity is
        // not finishing.
        showPb();
        AppApi.getInstance().getRepaymentRequest(GsonUtils.toJson(hashMap), new ResultCallback<RepaymentCodesModel>() {
            @Override
            public void onSuccess(ApiResult<RepaymentCodesModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Code "0" opens WebActivity with the response's reference number and this
                // screen's title. Any other code shows WalletPromptDialog rather than the server
                // message.
                if ("0".equals(code)) {
                    WebActivity.toActivity(AccountDetailsActivity.this, result.data.getRefNumber(), getString(R.string.a176));
                } else {
                    new WalletPromptDialog(AccountDetailsActivity.this).show();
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


}
