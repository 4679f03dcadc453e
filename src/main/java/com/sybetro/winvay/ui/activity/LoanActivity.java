/*
 * Builds a loan application from choices the server supplies and submits it. afterViews wires the
 * three picker frames and the submit button, then calls getLoanInfo with no picks. Every later
 * amount or term pick calls getLoanInfo again with that pick, so the option lists, the selected
 * amount and term, and the cost fields all come from the latest reply. Contact time is picked
 * locally only. Submit checks that all three are set before applyLoan sends them; on success it
 * posts UPDATE_ORDER and CLOSE_CERTIFICATION and closes the screen.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.LoanInfoModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityLoanBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.widget.SpinnerWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loan application: amount, term and contact time are picked from the server's options; the costs
 * shown are the server's figures for the picked amount and term.
 */
public class LoanActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoanBinding loanBinding = null;

    /**
     * Option lists from the last successful getLoanInfo reply; they stay null until it arrives,
     * and the pickers do nothing until then.
     */
    private List<String> amounts, terms, contactTimes;
    /**
     * The current selections. Each reply overwrites amount and term, so they hold what the server
     * echoed back rather than what was tapped. Only the picker sets contactTime.
     */
    private String amount, term, contactTime;

    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, LoanActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        loanBinding = ActivityLoanBinding.inflate(getLayoutInflater());
        return loanBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        loanBinding.title.tvTitle.setText(getString(R.string.l_apply_loan));
        loanBinding.title.backLayout.setOnClickListener(this);
        loanBinding.frameLoanAmount.setOnClickListener(this);
        loanBinding.frameLoanTime.setOnClickListener(this);
        loanBinding.frameContactTime.setOnClickListener(this);
        loanBinding.tvSubmit.setOnClickListener(this);

        getLoanInfo(null, null);
    }

    /**
     * Holds the fields both requests share: the access token as userId, the merchant number, and a
     * salt from parseStrToMd5L32 over the token joined with a fixed string. A new map is returned
     * on each call, so one request's extra keys never leak into the other.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_APP_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("merchant_no", PesContext.getInstance().getMerchantNo());
        return params;
    }

    /**
     * Null amount and term ask for the first options.
     */
    private void getLoanInfo(String pickAmount, String pickTerm) {
        Map<String, String> params = baseParams();
        // A missing pick is left out of the map rather than sent as null, so on the first load the
        // server receives no amount or term key.
        if (pickAmount != null) params.put("amount", pickAmount);
        if (pickTerm != null) params.put("term", pickTerm);

        showPb();
        AppApi.getInstance().getLoanInfo(GsonUtils.toJson(params), new ResultCallback<LoanInfoModel>() {
            @Override
            public void onSuccess(ApiResult<LoanInfoModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // A "0" code that carries no data is handled like an error and shows result.msg.
                if ("0".equals(code) && result.data != null) {
                    amounts = result.data.getAmounts();
                    terms = result.data.getTerms();
                    contactTimes = result.data.getContactTimes();
                    amount = result.data.getAmount();
                    term = result.data.getTerm();

                    loanBinding.edLoanAmount.setText(amount);
                    loanBinding.edLoanTime.setText(term);
                    loanBinding.appliedAmount.setText(result.data.getAppliedAmount());
                    loanBinding.interest.setText(result.data.getInterest());
                    loanBinding.serviceCharge.setText(result.data.getServiceCharge());
                    loanBinding.arrivalAmount.setText(result.data.getArrivalAmount());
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

    private void showPopWindow(final View anchor, final List<String> data) {
        // Nothing opens before the first reply arrives or when the server sends an empty list.
        if (data == null || data.isEmpty()) return;
        new SpinnerWindow(this).setData(data).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int position) {
                String value = data.get(position);
                switch (anchor.getId()) {
                    case R.id.frame_loan_amount:
                        // A new amount is sent with the current term, and a new term is sent with
                        // the current amount. For example, picking a new amount while term is "3"
                        // requests that amount with term "3", and the reply then refreshes the
                        // costs for the pair.
                        getLoanInfo(value, term);
                        break;
                    case R.id.frame_loan_time:
                        getLoanInfo(amount, value);
                        break;
                    case R.id.frame_contact_time:
                        // Contact time needs no server round trip and does not change the costs
                        // shown.
                        contactTime = value;
                        loanBinding.edContactTime.setText(value);
                        break;
                }
            }
        }).show(anchor);
    }

    private void applyLoan() {
        Map<String, String> params = baseParams();
        params.put("amount", amount);
        params.put("term", term);
        params.put("contactTime", contactTime);

        showPb();
        AppApi.getInstance().applyLoan(GsonUtils.toJson(params), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    // Both events are posted before the screen finishes so that their listeners
                    // elsewhere can react; this class handles neither of them.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_ORDER, ""));
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_CERTIFICATION, ""));
                    ActivityUtils.finishActivity(LoanActivity.this);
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
            case R.id.frame_loan_amount:
                showPopWindow(v, amounts);
                break;
            case R.id.frame_loan_time:
                showPopWindow(v, terms);
                break;
            case R.id.frame_contact_time:
                showPopWindow(v, contactTimes);
                break;
            case R.id.tv_submit:
                // The checks run in the order amount, term, contact time, and only the first
                // missing value is reported.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showLong(getString(R.string.loan_choose_amount));
                } else if (TextUtils.isEmpty(term)) {
                    ToastUtils.showLong(getString(R.string.loan_choose_term));
                } else if (TextUtils.isEmpty(contactTime)) {
                    ToastUtils.showLong(getString(R.string.loan_choose_contact_time));
                } else {
                    applyLoan();
                }
                break;
        }
    }
}
