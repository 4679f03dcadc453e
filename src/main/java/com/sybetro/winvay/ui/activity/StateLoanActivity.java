/*
 * Shows the user's current loan state on one screen and lets them act on it. After the views
 * exist, it asks the server for announcements, whose titles scroll in a marquee, and for home
 * info. The home-info status code picks one of four panels; each panel is inflated into a single
 * container on first use and reused after that. The fetched amounts, dates and status live in
 * shared fields that the panels and the click handler read, so a panel always shows whatever the
 * last successful response left there. An UPDATE_ORDER event on the bus reloads the state, and
 * leaving through back posts CLOSE_STATE_LOAN.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.HomeInfoModel;
import com.sybetro.winvay.bean.InformModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityStateLoanBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.marqueeview.MarqueeView;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.GsonUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StateLoanActivity extends BaseActivity implements View.OnClickListener {
    private ActivityStateLoanBinding loanBinding = null;
    /**
     * Titles for the marquee, cleared and refilled on each non-empty announcement response in the
     * same order as informList, so a clicked marquee position is also the index of its
     * announcement.
     */
    List<String> messages = new ArrayList<>();
    /**
     * Stays null until a non-empty announcement response arrives; marquee clicks are ignored while
     * it is null or empty.
     */
    private List<InformModel.ListDOX> informList;

    /**
     * Panels are inflated lazily; a null field means that panel has not been shown yet, and its
     * child views below are only assigned once the panel exists.
     */
    private View layoutNewLoan, layoutVerifying, layoutDisbursing, layoutWaiting;
    private TextView tvLoanAmount, tvRepaymentContent, tvRepaymentTitle, loanFirstDueAmount, loanFirstDueDate, loanVerApplyMoney, loanDisApplyMoney;
    private TextView tvNewApply;
    private RoundTextView tvRepayWaiting;

    /**
     * Filled from the last successful home-info response and null before it, so the default panel
     * drawn at the start of initData shows no amount on the first load.
     */
    private String showMoney, repayMoney, expireTime, overDay, applyMoney, appName;
    /**
     * status picks the panel in setShowPage and the title text in showWaiting; stepStatus decides
     * where the apply button leads.
     */
    private int status, stepStatus;

    /**
     * The app name is optional; afterViews shows it only when it is non-empty.
     */
    public static void toActivity(Context context, String appName) {
        Intent intent = new Intent(context, StateLoanActivity.class);
        intent.putExtra("appName", appName);
        context.startActivity(intent);

    }


    @Override
    protected void beforeViews() {
        super.beforeViews();
        if (getIntent() != null) {
            // Stays null when the extra is absent, which afterViews treats the same as an empty
            // name.
            appName = getIntent().getStringExtra("appName");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        loanBinding = ActivityStateLoanBinding.inflate(getLayoutInflater());

        return loanBinding;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The marquee scrolls only while the screen is started, and onStop halts it again.
        loanBinding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        loanBinding.marqueeView.stopFlipping();
    }
    @Override
    protected void afterViews() {
        super.afterViews();
        if (!TextUtils.isEmpty(appName)) {
            loanBinding.tvAppName.setVisibility(View.VISIBLE);
            loanBinding.tvAppName.setText(appName);
        } else {
            loanBinding.tvAppName.setVisibility(View.GONE);
        }

        loanBinding.title.tvTitle.setText(getString(R.string.a433));
        loanBinding.title.backLayout.setOnClickListener(this);
        // The clicked position is used directly as an index into informList, which works because
        // messages is built from that same list in the same order.
        loanBinding.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (informList != null && informList.size() > 0) {
                    InformActivity.toActivity(StateLoanActivity.this, informList.get(position).getAnnouncement());
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        // Each request here carries a salt made by passing the access token plus a fixed suffix
        // through parseStrToMd5L32, and it sends the token itself as userId.
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "REPLACE_WITH_SIGN_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("merchant_no", PesContext.getInstance().getMerchantNo());
        AppApi.getInstance().getAnnouncement(GsonUtils.toJson(params), new ResultCallback<InformModel>() {
            @Override
            public void onSuccess(ApiResult<InformModel> result, String code) {
                // A non-zero code or an empty list hides the whole announcement strip rather than
                // leaving an empty marquee on screen.
                if ("0".equals(code)) {
                    if (result.data.getList() != null && result.data.getList().size() > 0) {
                        informList = result.data.getList();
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
            public void onError(Throwable e, String errorMsg) {
                // A failed request is only logged, and the strip keeps whatever visibility it had
                // before.
                LogUtils.e(errorMsg);
            }
        });

        // The home-info request starts right away, so both requests are in flight together and
        // neither waits for the other.
        initData();
    }

    /**
     * Runs on first display and again on every UPDATE_ORDER event. Each run first resets to the
     * new-loan panel, which shows the previous showMoney, and then switches to the panel for the
     * returned status once the response arrives.
     */
    private void initData() {
        //设置默认页
        showNewLoanView();
        Map<String, String> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "REPLACE_WITH_SIGN_SALT"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("merchant_no", PesContext.getInstance().getMerchantNo());

        // The isFinishing checks keep the progress indicator from being shown or dismissed on a
        // screen that is already closing.
        if (!isFinishing())
            showPb();
        long start = System.currentTimeMillis();
        AppApi.getInstance().getHomeIfo(GsonUtils.toJson(params), new ResultCallback<HomeInfoModel>() {
            @Override
            public void onSuccess(ApiResult<HomeInfoModel> result, String code) {
                if (!isFinishing())
                    dismissPb();
                // Logs the round-trip time in milliseconds, counted from the moment just before
                // the request was sent.
                LogUtils.e(System.currentTimeMillis() - start);

                // With a non-zero code the fields keep their old values and the default new-loan
                // panel stays on screen.
                if ("0".equals(code) && result != null) {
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
            public void onError(Throwable e, String errorMsg) {
                if (!isFinishing())
                    dismissPb();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Unknown status codes fall back to the new-loan panel. For example, 14000 shows the repayment
     * panel in its overdue form and also posts UPDATE_REIMBURSEMENT.
     */
    private void setShowPage(int status) {
        switch (status) {
            case 10000://新申请
                showNewLoanView();
                break;
            case 11000://审核中
                showVerifying();
                break;
            case 12000://放款中
                showDisbursing();
                break;
            case 13000://待还款
            case 14000://已逾期
                showWaiting();
                // Posted on every load that ends in a repayment state, reloads included.
                EventBus.getDefault().post(new MessageEvent(EventConstant.UPDATE_REIMBURSEMENT, ""));
                break;
            default:
                showNewLoanView();
                break;
        }
    }

    /**
     * The panel is inflated with attachToRoot false and then added by hand, so it is added to the
     * container only once. Later calls just make it visible again after hideAllLayout has hidden
     * it.
     */
    private void showNewLoanView() {
        hideAllLayout();

        if (layoutNewLoan == null) {
            layoutNewLoan = LayoutInflater.from(this).inflate(R.layout.layout_new_loan, loanBinding.containerView, false);
            tvLoanAmount = layoutNewLoan.findViewById(R.id.tv_loan_amount);
            tvNewApply = layoutNewLoan.findViewById(R.id.tv_new_apply);
            tvNewApply.setOnClickListener(this);
            loanBinding.containerView.addView(layoutNewLoan);
        } else {
            layoutNewLoan.setVisibility(View.VISIBLE);
        }
        // Set on every call, because showMoney may have changed since the panel was built.
        tvLoanAmount.setText(showMoney);
    }

    /**
     * Uses the same lazy pattern as showNewLoanView and shows the applied amount.
     */
    private void showVerifying() {
        hideAllLayout();

        if (layoutVerifying == null) {
            layoutVerifying = LayoutInflater.from(this).inflate(R.layout.layout_loan_verifying, loanBinding.containerView, false);
            loanVerApplyMoney = layoutVerifying.findViewById(R.id.loan_ver_apply_money);
            loanBinding.containerView.addView(layoutVerifying);
        } else {
            layoutVerifying.setVisibility(View.VISIBLE);
        }
        loanVerApplyMoney.setText(applyMoney);
    }

    /**
     * Uses the same lazy pattern again and shows the applied amount on the disbursing panel.
     */
    private void showDisbursing() {
        hideAllLayout();

        if (layoutDisbursing == null) {
            layoutDisbursing = LayoutInflater.from(this).inflate(R.layout.layout_loan_disbursing, loanBinding.containerView, false);
            loanDisApplyMoney = layoutDisbursing.findViewById(R.id.loan_dis_apply_money);
            loanBinding.containerView.addView(layoutDisbursing);
        } else {
            layoutDisbursing.setVisibility(View.VISIBLE);
        }
        loanDisApplyMoney.setText(applyMoney);
    }

    /**
     * Serves both status 13000 and status 14000; the view lookups and the repay click listener are
     * set up only when the panel is first inflated.
     */
    private void showWaiting() {
        hideAllLayout();

        if (layoutWaiting == null) {
            layoutWaiting = LayoutInflater.from(this).inflate(R.layout.layout_loan_waiting, loanBinding.containerView, false);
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
        // The amount and the due date are refreshed on every call, even when the panel already
        // exists.
        loanFirstDueAmount.setText(repayMoney);
        loanFirstDueDate.setText(expireTime);
        // Any status other than 13000 or 14000 leaves the title and content as they were last set.
        if (status == 13000) {
            tvRepaymentTitle.setText(getString(R.string.a58));
            tvRepaymentTitle.setTextColor(getResources().getColor(R.color.col_333));
            tvRepaymentContent.setText(getString(R.string.a59));
        } else if (status == 14000) {
            tvRepaymentTitle.setText(getString(R.string.a68));
            tvRepaymentTitle.setTextColor(getResources().getColor(R.color.color_ed1c24));
            // Builds the text as prefix, space, overDay, space, suffix. The size, color and bold
            // spans cover the first occurrence of overDay in that text, so with overDay "3" only
            // the "3" is styled.
            SpannableString spannableString = new SpannableString(getString(R.string.a69) + " " + overDay + " " + getString(R.string.a70));
            int start = spannableString.toString().indexOf(overDay);
            int end = spannableString.toString().indexOf(overDay) + overDay.length();
            // The second argument true makes the 14 a size in density-independent pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ed1c24)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvRepaymentContent.setText(spannableString);
        }
    }

    /**
     * Hides every child of the container, so only the panel shown next stays visible.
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
                // A stepStatus of 1 opens the information screen with that step. Any other value
                // records a click event and opens the loan screen, passing 2.
                if (stepStatus == 1) {
                    InformationActivity.toActivity(this, stepStatus);
                } else {
                    BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this, "click_BorrowMoney");
                    LoanActivity.toActivity(this, 2);
                }
                break;
            case R.id.tv_repay_waiting:
                RefundActivity.toActivity(this);
                break;
            case R.id.back_layout:
                // Going through onBackPressed after finishing makes the title back button post
                // CLOSE_STATE_LOAN too.
                ActivityUtils.finishActivity(StateLoanActivity.this);
                onBackPressed();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only UPDATE_ORDER triggers a reload here; other codes get just the base handling.
        if (event.code == EventConstant.UPDATE_ORDER) {
            //初始化数据
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the base back handling, on every back exit.
        EventBus.getDefault().post(new MessageEvent(EventConstant.CLOSE_STATE_LOAN, ""));
    }
}
