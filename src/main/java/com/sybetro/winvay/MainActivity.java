/*
 * Hosts the three bottom tabs and, once the layout is ready, asks the server whether a newer app
 * version exists. BaseActivity.onCreate calls getViewBinding first, which stores mainBinding, and
 * then afterViews, which wires the tab clicks, opens tab 0 and starts the update check. Every tab
 * switch goes through showTab, which keeps fragments and current in step. The update answer comes
 * back on the main thread through AppApi and, when it is newer, opens CheckUpdatesDialog.
 */
package com.sybetro.winvay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.CheckUpdatesModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityMainBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.ui.fragment.LoanFragment;
import com.sybetro.winvay.ui.fragment.MyAccountFragment;
import com.sybetro.winvay.ui.fragment.RefundFragment;
import com.sybetro.winvay.utils.GsonUtils;
import com.sybetro.winvay.utils.StringUtil;
import com.sybetro.winvay.widget.dialog.CheckUpdatesDialog;

import java.util.HashMap;

/**
 * 首页: three tabs (loan, repay, my account); each fragment is added once, then shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMainBinding mainBinding = null;
    /**
     * Indexed by tab position: 0 loan, 1 repay, 2 account. An entry stays null until its tab is
     * first shown and then keeps the fragment that was added.
     */
    private final Fragment[] fragments = new Fragment[3];
    /**
     * Index of the visible tab. -1 means none yet, so the first showTab call has nothing to hide.
     */
    private int current = -1;

    @Override
    protected ViewBinding getViewBinding() {
        // Kept in a field because afterViews and showTab reach the tab views through it;
        // BaseActivity calls this before afterViews, so it is set by then.
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        mainBinding.itemLoan.setOnClickListener(this);
        mainBinding.itemRepay.setOnClickListener(this);
        mainBinding.itemAccount.setOnClickListener(this);
        // Starts on the loan tab: with current at -1 this adds LoanFragment without hiding
        // anything.
        showTab(0);
        checkUpdates();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and leave the tab unchanged.
        switch (v.getId()) {
            case R.id.item_loan:
                showTab(0);
                break;
            case R.id.item_repay:
                showTab(1);
                break;
            case R.id.item_account:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        // Tapping the visible tab again returns here, so no empty transaction is committed and the
        // icons are not redrawn.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Example: the first tap on repay while current is 0 hides fragments[0], creates
        // RefundFragment and adds it to fragment_content. Later taps on repay only show that kept
        // instance.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new LoanFragment() : index == 1 ? new RefundFragment() : new MyAccountFragment();
            transaction.add(R.id.fragment_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, instead of throwing.
        transaction.commitAllowingStateLoss();
        // Set only after the transaction is built, so the next call hides this tab.
        current = index;

        // Each icon and label compares its own position with index, so exactly one tab is drawn in
        // the on state.
        mainBinding.imgLoan.setImageResource(index == 0 ? R.mipmap.ic_tab_loan_on : R.mipmap.ic_tab_loan_off);
        mainBinding.imgRepay.setImageResource(index == 1 ? R.mipmap.ic_tab_repay_on : R.mipmap.ic_tab_repay_off);
        mainBinding.imgAccount.setImageResource(index == 2 ? R.mipmap.ic_tab_account_on : R.mipmap.ic_tab_account_off);
        int on = getResources().getColor(R.color.main_blue);
        int off = getResources().getColor(R.color.col_999);
        mainBinding.tvLoan.setTextColor(index == 0 ? on : off);
        mainBinding.tvRepay.setTextColor(index == 1 ? on : off);
        mainBinding.tvAccount.setTextColor(index == 2 ? on : off);
    }

    /**
     * 检查更新
     */
    private void checkUpdates() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // salt is the parseStrToMd5L32 result of the access token followed by a fixed suffix;
        // userId sends the token itself.
        hashMap.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_API_SALT"));
        hashMap.put("userId", PesContext.getInstance().getAccessToken());
        hashMap.put("version", AppUtils.getAppVersionName());
        AppApi.getInstance().checkUpdates(GsonUtils.toJson(hashMap), new ResultCallback<CheckUpdatesModel>() {
            @Override
            public void onSuccess(ApiResult<CheckUpdatesModel> result, String code) {
                // Drops the answer when the screen is closing, the code is not "0" or data is
                // missing, so a failed check shows nothing.
                if (isFinishing() || !"0".equals(code) || result.data == null) return;
                // The dialog is built only when StringUtil.canUpdate accepts the installed version
                // name against the server's version.
                if (StringUtil.canUpdate(AppUtils.getAppVersionName(), result.data.getVersion())) {
                    CheckUpdatesDialog dialog = new CheckUpdatesDialog(MainActivity.this, result.data);
                    dialog.setOnRejectClicklisteren(new CheckUpdatesDialog.OnRejectClicklisteren() {
                        @Override
                        public void onRejectClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnRenewClicklisteren(new CheckUpdatesDialog.OnRenewClicklisteren() {
                        @Override
                        public void onRenewClick() {
                            // Opens the server's download URL with whichever app handles
                            // ACTION_VIEW.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.data.getUrl())));
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Network and parse failures are only logged; the user sees nothing.
                LogUtils.e(errorMsg);
            }
        });
    }
}
