/*
 * Displays one announcement text passed in by the caller. toActivity puts the text in the
 * "content" extra and beforeViews reads it back into a field. afterViews then sets the title,
 * wires the back button and shows the text, so the extra must be read before the views are filled.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.databinding.ActivityInformBinding;

/**
 * 公告详情
 */
public class InformActivity extends BaseActivity {
    private ActivityInformBinding informBinding = null;

    /**
     * Starts empty, but getStringExtra replaces it with null when the launching intent carries no
     * "content" extra.
     */
    private String content = "";

    public static void toActivity(Context context, String content) {
        Intent intent = new Intent(context, InformActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        informBinding = ActivityInformBinding.inflate(getLayoutInflater());
        return informBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        informBinding.titleLayout.tvTitle.setText(getString(R.string.inform_title));
        informBinding.titleLayout.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(InformActivity.this);
            }
        });
        informBinding.tvContent.setText(content);
    }
}
