/*
 * Home loan tab. intiView stores merchant number and product name in the shared PesContext and
 * fetches announcements into a scrolling marquee; loadData fetches home info, copies its fields
 * into this fragment, and setShowPage picks one of four panels by status. Each panel is inflated
 * into containerView on first use, kept as a child afterwards, and re-shown after hideAllLayout
 * hides every child, so only one panel is visible at a time. Panel buttons route through onClick
 * to the apply, profile or repayment screens, and an UPDATE_ORDER event reruns loadData.
 */
package com.sybetro.winvay.ui.fragment;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.base.BaseFragment;
import com.sybetro.winvay.bean.HomeInfoModel;
import com.sybetro.winvay.bean.InformModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.FragmentLoanBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.marqueeview.MarqueeView;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.ui.activity.InformActivity;
import com.sybetro.winvay.ui.activity.InformationActivity;
import com.sybetro.winvay.ui.activity.LoanActivity;
import com.sybetro.winvay.ui.activity.RefundActivity;
import com.sybetro.winvay.utils.GsonUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoanFragment extends BaseFragment implements View.OnClickListener {
    private FragmentLoanBinding loanBinding = null;

    /**
     * Each panel view stays null until first inflated; the show methods use that null check as the
     * flag for inflate-once.
     */
    private View layoutNewLoan;
    private TextView tvLoanAmount;
    private TextView tvNewApply;

    private View layoutVerifying;
    private TextView loanVerApplyMoney;

    private View layoutDisbursing;
    private TextView loanDisApplyMoney;

    private View layoutWaiting;
    private TextView loanFirstDueAmount;
    private TextView loanFirstDueDate;
    private RoundTextView tvRepayWaiting;

    private TextView tvRepaymentTitle;
    private TextView tvRepaymentContent;

    /**
     * Last fetched announcements; a marquee position indexes into this list, built in the same
     * order as messages.
     */
    private List<InformModel.ListDOX> informList;

    /**
     * Copied from the latest home-info response; loadData shows the new-loan panel before any
     * response arrives, so showMoney can still be null then.
     */
    private String expireTime, applyMoney, showMoney, overDay, repayMoney;
    /**
     * The field, not setShowPage's parameter, is what showWaiting reads to choose between the
     * 13000 and 14000 wording.
     */
    private int status;

    /**
     * Decides where the new-loan apply button leads in onClick.
     */
    private int stepStatus;


    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        loanBinding = FragmentLoanBinding.inflate(inflater);
        return loanBinding;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only between onStart and onStop, so the marquee does not animate while the
        // tab is off screen.
        loanBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        loanBinding.marqueeView.stopFlipping();
    }

    @Override
    protected void intiView() {
        // loadData and the announcement request below read merchant_no back from PesContext, so it
        // must be stored before they build their maps.
        PesContext.getInstance().setMerchantNo("YOUR_MERCHANT_NO");
        PesContext.getInstance().setProductName(getString(R.string.app_name));

        loanBinding.tvAppName.setText(getString(R.string.app_name));

        loanBinding.title.tvTitle.setText(getString(R.string.a433));
        // Hidden because this page is a tab, not a pushed screen.
        loanBinding.title.backLayout.setVisibility(View.GONE);

        loanBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Ignores taps before any announcement list has arrived.
                if (informList != null && informList.size() > 0) {
                    InformActivity.toActivity(getActivity(), informList.get(position).getAnnouncement());
                }
            }
        });


        Map<String, String> dataMap = new HashMap<>();
        // salt is the lower-case 32-character MD5 of the access token followed by a fixed app
        // string; the server gets the token itself as userId.
        dataMap.put("salt", BaseActivity.parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_APP_SALT"));
        dataMap.put("userId", PesContext.getInstance().getAccessToken());
        dataMap.put("merchant_no", PesContext.getInstance().getMerchantNo());

        AppApi.getInstance().getAnnouncement(GsonUtils.toJson(dataMap), new ResultCallback<InformModel>() {
            @Override
            public void onSuccess(ApiResult<InformModel> result, String returnCode) {

                // Only code "0" with a non-empty list shows the bar; any other code, or a null or
                // empty list, hides it.
                if ("0".equals(returnCode)) {
                    if (result.data.getList() != null && result.data.getList().size() > 0) {
                        informList = result.data.getList();

                        // Cleared first so a repeated fetch replaces the titles instead of
                        // appending duplicates.
                        messages.clear();
                        loanBinding.informLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < result.data.getList().size(); i++) {
                            messages.add(result.data.getList().get(i).getTitle());
                        }

                        loanBinding.marqueeView.startWithList(messages);
                        loanBinding.marqueeView.startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    } else {
                        loanBinding.informLayout.setVisibility(View.GONE);
                    }
                } else {
                    loanBinding.informLayout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // On failure only a log line is written; the announcement bar keeps its current
                // visibility.
                LogUtils.e(errorMsg);
            }
        });
    }

    /**
     * Titles fed to the marquee, kept index-aligned with informList for the click handler.
     */
    List<String> messages = new ArrayList<>();

    @Override
    protected void loadData() {
        // The new-loan panel is shown at once as the default, so the tab is never blank while the
        // request is in flight or after it fails.
        showNewLoanView();

        final Map<String, String> dataMap = new HashMap<>();
        dataMap.put("salt", BaseActivity.parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_APP_SALT"));
        dataMap.put("userId", PesContext.getInstance().getAccessToken());
        dataMap.put("merchant_no", PesContext.getInstance().getMerchantNo());
        // The progress dialog is touched only while the host activity is alive, here and in both
        // callbacks.
        if (getActivity() != null && !getActivity().isFinishing())
            showPb();
        // Start time for logging how many milliseconds the request took.
        long start = System.currentTimeMillis();
        AppApi.getInstance().getHomeIfo(GsonUtils.toJson(dataMap), new ResultCallback<HomeInfoModel>() {
            @Override
            public void onSuccess(ApiResult<HomeInfoModel> result, String returnCode) {
                if (getActivity() != null && !getActivity().isFinishing())
                    dismissPb();
                LogUtils.e(System.currentTimeMillis() - start);
                // A tab that is no longer attached (the user left) shows nothing.
                if ("0".equals(returnCode) && result != null && isAdded()) {
                    // All fields are stored before setShowPage because the panel methods read
                    // these fields, not arguments.
                    status = result.data.getStatus();
                    stepStatus = result.data.getStepStatus();
                    showMoney = result.data.getShowMoney();
                    repayMoney = result.data.getRepayMoney();
                    expireTime = result.data.getExpireTime();
                    overDay = result.data.getOverDay();
                    applyMoney = result.data.getApplyMoney();

                    setShowPage(status);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing())
                    dismissPb();
                // The error is shown as a toast, and the new-loan panel from the start of loadData
                // stays on screen.
                ToastUtils.showLong(errorMsg);
            }
        });
    }


    /**
     * Status 13000 and 14000 share the waiting panel and also post UPDATE_REIMBURSEMENT for other
     * subscribers; any status outside the four listed falls back to the new-loan panel.
     */
    private void setShowPage(int status) {
        switch (status) {
            case 10000:
                //New Loan Interface
                showNewLoanView();
                break;
            case 11000:
                //Examining
                showVerifying();
                break;
            case 12000:
                //Disbursing
                showDisbursing();
                break;
            case 13000:
            case 14000:
                //Repaying
                showWaiting();
                EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_REIMBURSEMENT, ""));
                break;
            default:
                showNewLoanView();
                break;

        }
    }

    /**
     * New Loan Interface
     */
    private void showNewLoanView() {
        hideAllLayout();


        // Inflated with attachToRoot false and added by hand once, so the click listener is also
        // set only once; later calls just make it visible again.
        if (layoutNewLoan == null) {
            layoutNewLoan = LayoutInflater.from(getActivity()).inflate(R.layout.layout_new_loan, loanBinding.containerView, false);
            tvLoanAmount = layoutNewLoan.findViewById(R.id.tv_loan_amount);
            tvNewApply = layoutNewLoan.findViewById(R.id.tv_new_apply);
            tvNewApply.setOnClickListener(this);
            loanBinding.containerView.addView(layoutNewLoan);
        } else {
            layoutNewLoan.setVisibility(View.VISIBLE);
        }
        // The amount is refreshed on every call because showMoney may have changed since the panel
        // was built.
        tvLoanAmount.setText(showMoney);

    }


    private void showVerifying() {
        hideAllLayout();


        if (layoutVerifying == null) {
            layoutVerifying = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loan_verifying, loanBinding.containerView, false);
            loanVerApplyMoney = layoutVerifying.findViewById(R.id.loan_ver_apply_money);
            loanBinding.containerView.addView(layoutVerifying);
        } else {
            layoutVerifying.setVisibility(View.VISIBLE);
        }
        // Verifying and disbursing both show applyMoney, only in different panels.
        loanVerApplyMoney.setText(applyMoney);
    }

    private void showDisbursing() {
        hideAllLayout();


        if (layoutDisbursing == null) {
            layoutDisbursing = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loan_disbursing, loanBinding.containerView, false);
            loanDisApplyMoney = layoutDisbursing.findViewById(R.id.loan_dis_apply_money);
            loanBinding.containerView.addView(layoutDisbursing);
        } else {
            layoutDisbursing.setVisibility(View.VISIBLE);
        }
        loanDisApplyMoney.setText(applyMoney);

    }

    private void showWaiting() {
        hideAllLayout();


        // All five views of the waiting panel are looked up once and kept in fields for later
        // calls.
        if (layoutWaiting == null) {
            layoutWaiting = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loan_waiting, loanBinding.containerView, false);

            loanFirstDueAmount = layoutWaiting.findViewById(R.id.loan_first_due_amount);
            loanFirstDueDate = layoutWaiting.findViewById(R.id.loan_first_due_date);
            tvRepayWaiting = layoutWaiting.findViewById(R.id.tv_repay_waiting);
            tvRepaymentTitle = layoutWaiting.findViewById(R.id.tv_repayment_title);
            tvRepaymentContent = layoutWaiting.findViewById(R.id.tv_repayment_content);

            tvRepayWaiting.setOnClickListener(this);
            loanBinding.containerView.addView(layoutWaiting);
        } else {
            layoutWaiting.setVisibility(View.VISIBLE);
        }
        loanFirstDueAmount.setText(repayMoney);

        loanFirstDueDate.setText(expireTime);

        // Through setShowPage, status here is only 13000 or 14000; the texts are set on every call
        // so switching between the two updates the panel.
        if (status == 13000) {
            tvRepaymentTitle.setText(getString(R.string.a58));
            tvRepaymentTitle.setTextColor(getResources().getColor(R.color.col_333));

            tvRepaymentContent.setText(getString(R.string.a59));
        } else if (status == 14000) {
            tvRepaymentTitle.setText(getString(R.string.a68));
            tvRepaymentTitle.setTextColor(getResources().getColor(R.color.color_ed1c24));
            SpannableString spannableString = new SpannableString(getString(R.string.a69) + " " + overDay + " " + getString(R.string.a70));
            // The spans cover the first occurrence of overDay in the joined text: with overDay
            // "12" after a 9-character a69 text that has no "12", the text has a space at 9, so
            // start is 10 and end 12.
            int start = spannableString.toString().indexOf(overDay);
            int end = spannableString.toString().indexOf(overDay) + overDay.length();
            // The overdue day count is drawn at 14 dip (the true flag selects dip), in red and
            // bold.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ed1c24)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvRepaymentContent.setText(spannableString);

        }

    }

    /**
     * Hides every child of containerView rather than removing it, so inflated panels are kept for
     * reuse.
     */
    private void hideAllLayout() {
        if (loanBinding.containerView != null) {
            for (int i = 0; i < loanBinding.containerView.getChildCount(); i++) {
                loanBinding.containerView.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_apply:
                // stepStatus 1 opens InformationActivity with that step; any other value records
                // the click event and opens LoanActivity with 2.
                if (stepStatus == 1) {
                    InformationActivity.toActivity(getActivity(), stepStatus);
                } else {
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(getActivity(), "click_BorrowMoney");
                    LoanActivity.toActivity(getActivity(), 2);
                }
                break;
            case R.id.tv_repay_waiting:
                RefundActivity.toActivity(getActivity());
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only UPDATE_ORDER reloads the home info; other codes are left to the base class.
        if (messageEvent.code == EventConstant.UPDATE_ORDER) {
            loadData();
        }
    }
}
