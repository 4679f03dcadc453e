/*
 * Shows a list of contact entries fetched from the server and lets the user act on each one.
 * afterViews sets the title and back button, backs the RecyclerView with a ContactUsAdapter, and
 * then calls initData. initData posts the user's token, merchant number and a derived salt through
 * AppApi.getContactUs. A reply code of "0" fills the adapter and any other code shows the server
 * message. Each item's button dials telephone entries and copies the detail of every other entry
 * to the clipboard.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.ContactUsModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityContactUsBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.ui.adapter.ContactUsAdapter;
import com.sybetro.winvay.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 联系我们: a telephone entry dials, any other entry is copied.
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by getViewBinding and read by afterViews and the callbacks, so it stays null until the
     * binding has been inflated.
     */
    private ActivityContactUsBinding contactUsBinding = null;
    private ContactUsAdapter adapter;

    /**
     * Passes no extras, so the screen always loads its entries from the server.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        contactUsBinding = ActivityContactUsBinding.inflate(getLayoutInflater());
        return contactUsBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        contactUsBinding.title.tvTitle.setText(getString(R.string.a31));
        contactUsBinding.title.backLayout.setOnClickListener(this);

        adapter = new ContactUsAdapter(R.layout.item_contact);
        contactUsBinding.myRcy.setLayoutManager(new LinearLayoutManager(this));
        contactUsBinding.myRcy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only the item_btn child reacts; other child clicks from the adapter fall through
                // with no action.
                if (view.getId() != R.id.item_btn) return;
                ContactUsModel item = adapter.getItem(position);
                // The comparison is exact and case-sensitive, so a type of "Telephone" takes the
                // copy branch; putting the constant first also tolerates a null type.
                if ("telephone".equals(item.getType())) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getDetail())));
                } else {
                    ClipboardUtils.copyText(item.getDetail());
                    ToastUtils.showLong(getString(R.string.a157));
                }
            }
        });
        initData();
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The salt is parseStrToMd5L32 over the access token joined to a fixed string, and the
        // same token is also sent as userId.
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("merchant_no", PesContext.getInstance().getMerchantNo());
        showPb();
        AppApi.getInstance().getContactUs(GsonUtils.toJson(hashMap), new ResultCallback<List<ContactUsModel>>() {
            @Override
            public void onSuccess(ApiResult<List<ContactUsModel>> result, String code) {
                // The reply may arrive after the user has left, so the progress indicator is
                // dismissed only while the activity is still alive.
                if (!isFinishing()) {
                    dismissPb();
                }
                // Any code other than "0" leaves the current list unchanged and shows the server's
                // message.
                if ("0".equals(code)) {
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
