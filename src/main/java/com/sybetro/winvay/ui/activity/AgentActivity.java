/*
 * Shows a URL with a title, both passed as Intent extras. The extras are read in beforeViews and
 * the binding is created in getViewBinding. afterViews uses both: it fills the title bar, builds
 * an EnhanceWebView in code, adds it to the container and loads the URL, so it must run after the
 * other two hooks.
 */
package com.sybetro.winvay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.databinding.ActivityAgentBinding;
import com.sybetro.winvay.widget.EnhanceWebView;

/**
 * 协议页面: loads a page into an EnhanceWebView added to the container.
 */
public class AgentActivity extends BaseActivity {
    private ActivityAgentBinding agentBinding = null;

    private String url = "";
    private String title = "";

    public static void toActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // When an extra is missing, getStringExtra returns null and replaces the empty default.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        agentBinding = ActivityAgentBinding.inflate(getLayoutInflater());
        return agentBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        agentBinding.titleLayout.tvTitle.setText(title);
        agentBinding.titleLayout.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(AgentActivity.this);
            }
        });
        EnhanceWebView webView = new EnhanceWebView(this);
        // A plain WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        agentBinding.webView.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }
}
