/*
 * Repay tab that only inflates fragment_refund and delegates to RefundHelper, which is created in
 * intiView with the host activity. Data loads through loadData, again each time the tab is
 * unhidden, and on UPDATE_REIMBURSEMENT events.
 */
package com.sybetro.winvay.ui.fragment;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.base.BaseFragment;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.databinding.FragmentRefundBinding;
import com.sybetro.winvay.ui.activity.RefundHelper;

/**
 * Repay tab of MainActivity; the page logic is RefundHelper, shared with RefundActivity.
 */
public class RefundFragment extends BaseFragment {
    private FragmentRefundBinding refundBinding = null;
    private RefundHelper refundHelper;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        refundBinding = FragmentRefundBinding.inflate(inflater);
        return refundBinding;
    }

    @Override
    protected void intiView() {
        // The cast needs a host that extends BaseActivity and throws ClassCastException otherwise.
        refundHelper = new RefundHelper((BaseActivity) getActivity(), refundBinding);
    }

    @Override
    protected void loadData() {
        refundHelper.loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent.code == EventConstant.UPDATE_REIMBURSEMENT) {
            loadData();
        }
    }
}
