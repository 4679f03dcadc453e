/*
 * Fills a loan-history row from LoanHistoryModel, copying merchant name, time, money and status as
 * given with no formatting, and registers item_click so the caller's child-click listener receives
 * taps on the row.
 */
package com.sybetro.winvay.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetro.winvay.R;
import com.sybetro.winvay.bean.LoanHistoryModel;

public class LoanHistoryAdapter extends BaseQuickAdapter<LoanHistoryModel, BaseViewHolder> {

    public LoanHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanHistoryModel item) {
        helper.addOnClickListener(R.id.item_click);
        helper.setText(R.id.tv_merchantName, item.getMerchantName());
        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_amount, item.getMoney());
        helper.setText(R.id.tv_status, item.getStatus());
    }
}
