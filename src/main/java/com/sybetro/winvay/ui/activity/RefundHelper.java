/*
 * Drives the repay page for whichever host passes in its activity and binding. The constructor
 * wires the pay buttons, help toggles and two account lists. loadData fetches repayment info and
 * fills charges and lists, and the pay buttons turn that info into a payment-code request or a
 * navigation. The last loaded RefundInfoModel is kept in info, and every pay action is skipped
 * until a load has succeeded. Both network calls send the session fields from baseParams, show the
 * host's progress bar and report failures as toasts.
 */
package com.sybetro.winvay.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.OfflineListBean;
import com.sybetro.winvay.bean.RefundInfoModel;
import com.sybetro.winvay.bean.RepaymentCodesModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.FragmentRefundBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.ui.adapter.RefundCardAdapter;
import com.sybetro.winvay.ui.adapter.RefundWalletAdapter;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.widget.dialog.PromptLoansDialog;
import com.sybetro.winvay.widget.dialog.ReimbursementCodesDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Repay page logic shared by RefundActivity and RefundFragment. activity_refund holds every id of
 * fragment_refund (tv_title inside its title include), so FragmentRefundBinding binds either root.
 */
public class RefundHelper implements View.OnClickListener {
    private final BaseActivity activity;
    private final FragmentRefundBinding refundBinding;
    /**
     * Both lists use item_refund and one copy listener, which casts each tapped item to
     * OfflineListBean, so both lists must hold that type.
     */
    private final RefundCardAdapter cardAdapter = new RefundCardAdapter(R.layout.item_refund);
    private final RefundWalletAdapter walletAdapter = new RefundWalletAdapter(R.layout.item_refund);
    /**
     * Created on first need and then reused, so repeated loads never stack several prompts.
     */
    private PromptLoansDialog promptLoansDialog;
    /**
     * Null until a load succeeds with data, and replaced on each later success. It supplies the
     * repay amount, rate and charges to the pay actions and dialogs.
     */
    private RefundInfoModel info;

    public RefundHelper(BaseActivity activity, FragmentRefundBinding refundBinding) {
        this.activity = activity;
        this.refundBinding = refundBinding;

        refundBinding.fawryClick.setOnClickListener(this);
        refundBinding.kioskClick.setOnClickListener(this);
        refundBinding.paymobClick.setOnClickListener(this);
        refundBinding.tvVoucher.setOnClickListener(this);
        refundBinding.bankCardHelp.setOnClickListener(this);
        refundBinding.offlineWalletHelp.setOnClickListener(this);

        // Only a tap on lin_copy reacts: the row's account number goes to the clipboard and a
        // toast confirms it.
        BaseQuickAdapter.OnItemChildClickListener copyListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_copy) {
                    ClipboardUtils.copyText(((OfflineListBean) adapter.getItem(position)).getAccountNumber());
                    ToastUtils.showLong(activity.getString(R.string.a157));
                }
            }
        };
        refundBinding.mRcyOfflineBank.setLayoutManager(new LinearLayoutManager(activity));
        refundBinding.mRcyOfflineBank.setAdapter(cardAdapter);
        cardAdapter.setOnItemChildClickListener(copyListener);
        refundBinding.mRcyOfflineWallet.setLayoutManager(new LinearLayoutManager(activity));
        refundBinding.mRcyOfflineWallet.setAdapter(walletAdapter);
        walletAdapter.setOnItemChildClickListener(copyListener);
    }

    /**
     * Returns a new mutable map on every call so repaymentRequest can add its own fields without
     * touching other requests. salt is parseStrToMd5L32 of the access token plus a fixed suffix.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("salt", BaseActivity.parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_APP_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("merchant_no", PesContext.getInstance().getMerchantNo());
        return params;
    }

    /**
     * May run many times: at creation, on events and when the tab is shown. Each successful reply
     * overwrites info and replaces both lists through setNewData.
     */
    public void loadData() {
        activity.showPb();
        AppApi.getInstance().getRepaymentInfo(GsonUtils.toJson(baseParams()), new ResultCallback<RefundInfoModel>() {
            @Override
            public void onSuccess(ApiResult<RefundInfoModel> result, String code) {
                if (!activity.isFinishing()) {
                    activity.dismissPb();
                }
                // Needs both code "0" and non-null data; otherwise result.msg is toasted and the
                // previous info and lists stay as they were.
                if ("0".equals(code) && result.data != null) {
                    info = result.data;
                    refundBinding.fawryCharges.setText(info.getFawryCharges());
                    refundBinding.kioskCharges.setText(info.getKioskCharges());
                    refundBinding.walletCharges.setText(info.getWalletCharges());
                    cardAdapter.setNewData(info.getOfflineBankList());
                    walletAdapter.setNewData(info.getOfflineWalletList());
                    // A hidden tab (GONE root) does not prompt; it loads again when shown.
                    if (info.getStatus() != 13000 && info.getStatus() != 14000
                            && refundBinding.getRoot().getVisibility() == View.VISIBLE) {
                        // Any status other than 13000 or 14000 raises the prompt. For example,
                        // status 12000 on a visible page shows it, while the same reply on a
                        // hidden tab does not.
                        showPromptLoans();
                    }
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!activity.isFinishing()) {
                    activity.dismissPb();
                }
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Does nothing more when the prompt is already showing. Go-loan opens LoanActivity with 2 and
     * finishes the host only for RefundActivity, so a tab host stays open.
     */
    private void showPromptLoans() {
        if (promptLoansDialog == null) {
            promptLoansDialog = new PromptLoansDialog(activity).setDialogClickListener(new PromptLoansDialog.DialogClickListener() {
                @Override
                public void onClickGoLoan() {
                    LoanActivity.toActivity(activity, 2);
                    if (activity instanceof RefundActivity) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            });
        }
        if (!promptLoansDialog.isShowing()) {
            promptLoansDialog.show();
        }
    }

    /**
     * Callers guarantee info is non-null. Adds payType, the repay amount and the session phone to
     * the base fields, then shows the returned reference number with the pay type and amount in
     * ReimbursementCodesDialog.
     */
    private void repaymentRequest(final String payType) {
        Map<String, String> params = baseParams();
        params.put("payType", payType);
        params.put("amount", info.getRepayMoney());
        params.put("phone", PesContext.getInstance().getPhone());

        activity.showPb();
        AppApi.getInstance().getRepaymentRequest(GsonUtils.toJson(params), new ResultCallback<RepaymentCodesModel>() {
            @Override
            public void onSuccess(ApiResult<RepaymentCodesModel> result, String code) {
                if (!activity.isFinishing()) {
                    activity.dismissPb();
                }
                if ("0".equals(code) && result.data != null) {
                    ReimbursementCodesDialog dialog = new ReimbursementCodesDialog(activity);
                    dialog.setTextData(payType, result.data.getRefNumber(), info.getRepayMoney());
                    dialog.show();
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!activity.isFinishing()) {
                    activity.dismissPb();
                }
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Switches between VISIBLE and GONE; a note that is INVISIBLE becomes VISIBLE.
     */
    private static void toggle(View note) {
        note.setVisibility(note.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The three pay buttons are ignored before info loads; the voucher link and help toggles
        // work at any time. The third pay button opens AccountDetailsActivity with the amount and
        // rate instead of requesting a code.
        switch (v.getId()) {
            case R.id.fawry_click:
                if (info != null) repaymentRequest("fawry");
                break;
            case R.id.kiosk_click:
                if (info != null) repaymentRequest("kiosk");
                break;
            case R.id.paymob_click:
                if (info != null) AccountDetailsActivity.toActivity(activity, info.getRepayMoney(), info.getPaymobRate());
                break;
            case R.id.tv_voucher:
                VoucherActivity.toActivity(activity);
                break;
            case R.id.bank_card_help:
                toggle(refundBinding.tvOfflineBankNote);
                break;
            case R.id.offline_wallet_help:
                toggle(refundBinding.tvOfflineWalletNote);
                break;
        }
    }
}
