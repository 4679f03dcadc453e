/*
 * Renders one offline wallet entry from OfflineListBean with the same fields as the card list:
 * bank name, optional branch, account number, each with its label from the item; lin_copy taps go
 * to the caller's child-click listener.
 */
package com.sybetro.winvay.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetro.winvay.R;
import com.sybetro.winvay.bean.OfflineListBean;

public class RefundWalletAdapter extends BaseQuickAdapter<OfflineListBean, BaseViewHolder> {

    public RefundWalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineListBean item) {

        helper.addOnClickListener(R.id.lin_copy);
        helper.setText(R.id.tv_bankNameKey, item.getBankNameKey());
        helper.setText(R.id.tv_bankName, item.getBankName());
        // A null or empty branch name hides branch_name_layout; otherwise it is shown and filled.
        // Setting it in both branches keeps recycled rows from keeping an earlier item's state.
        if (!TextUtils.isEmpty(item.getBranchName())) {
            helper.setGone(R.id.branch_name_layout, true);
            helper.setText(R.id.tv_branchNameKey, item.getBranchNameKey());
            helper.setText(R.id.tv_branchName, item.getBranchName());
        } else {
            helper.setGone(R.id.branch_name_layout, false);

        }
        helper.setText(R.id.tv_accountNumerKey, item.getAccountNumerKey());
        helper.setText(R.id.tv_number, item.getAccountNumber());
    }
}
