/*
 * Lists the user's past loans. afterViews shows the product name from PesContext in the header,
 * attaches a LoanHistoryAdapter to the RecyclerView and calls initData. initData posts the token,
 * merchant number and salt to AppApi.getLoanHistory; code "0" replaces the adapter data and any
 * other code shows the server message. Tapping an item's item_click view opens StateLoanActivity
 * with that entry's merchant name.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.LoanHistoryModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityLoanHistoryBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.ui.adapter.LoanHistoryAdapter;
import com.sybetro.winvay.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 借款记录
 */
public class LoanHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoanHistoryBinding historyBinding = null;
    private LoanHistoryAdapter adapter;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, LoanHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        historyBinding = ActivityLoanHistoryBinding.inflate(getLayoutInflater());
        return historyBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        historyBinding.titleLayout.tvTitle.setText(getString(R.string.a29));
        historyBinding.titleLayout.backLayout.setOnClickListener(this);
        // The product name is read once when the screen is built, so a later change in PesContext
        // shows only after the screen is reopened.
        historyBinding.tvProduct.setText(PesContext.getInstance().getProductName());

        adapter = new LoanHistoryAdapter(R.layout.item_loan_history);
        historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.item_click) {
                    // The item is looked up at click time, so the position refers to the data from
                    // the latest setNewData.
                    StateLoanActivity.toActivity(LoanHistoryActivity.this, adapter.getItem(position).getMerchantName());
                }
            }
        });
        initData();
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Same request shape as the contact list: a salt from parseStrToMd5L32 over the token plus
        // a fixed string, the token again as userId, and the merchant number.
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("merchant_no", PesContext.getInstance().getMerchantNo());
        showPb();
        AppApi.getInstance().getLoanHistory(GsonUtils.toJson(hashMap), new ResultCallback<List<LoanHistoryModel>>() {
            @Override
            public void onSuccess(ApiResult<List<LoanHistoryModel>> result, String code) {
                // The callback may fire after the user has left, so the indicator is dismissed
                // only while the activity is alive; the toast on error still shows either way.
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    // setNewData replaces the list instead of appending to it, so the screen shows
                    // only the latest reply.
                    adapter.setNewData(result.data);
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
        }
    }
}
