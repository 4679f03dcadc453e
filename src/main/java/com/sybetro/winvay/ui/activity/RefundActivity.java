/*
 * Hosts the repay page as a standalone screen. It inflates activity_refund, rebinds its root as
 * FragmentRefundBinding and hands it to RefundHelper, which owns every repay view and request. The
 * helper loads once in afterViews and again whenever an UPDATE_REIMBURSEMENT event arrives. The
 * title bar's back area finishes the screen.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.databinding.ActivityRefundBinding;
import com.sybetro.winvay.databinding.FragmentRefundBinding;

public class RefundActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRefundBinding refundBinding = null;
    private RefundHelper refundHelper;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, RefundActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        refundBinding = ActivityRefundBinding.inflate(getLayoutInflater());
        return refundBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        refundBinding.titleLayout.tvTitle.setText(getString(R.string.l_tab_repay));
        refundBinding.titleLayout.backLayout.setOnClickListener(this);

        // ViewBinding's bind throws if any view the fragment binding requires is missing, so the
        // two layouts must keep the same ids.
        refundHelper = new RefundHelper(this, FragmentRefundBinding.bind(refundBinding.getRoot()));
        refundHelper.loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Reloading refreshes charges, account lists and the status check after a repayment change
        // is announced.
        if (event.code == EventConstant.UPDATE_REIMBURSEMENT) {
            refundHelper.loadData();
        }
    }
}
