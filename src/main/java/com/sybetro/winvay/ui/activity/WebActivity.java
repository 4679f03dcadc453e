/*
 * Shows a web page inside the app. toActivity packs a URL and title into the launching Intent,
 * beforeViews reads them back, and afterViews fills the title bar, configures the WebView, loads
 * the URL and installs its two clients. The WebViewClient keeps http and https navigation in the
 * view and hands other schemes to the system, the WebChromeClient drives the progress bar, and
 * onKeyDown makes the Back key step through page history.
 */
package com.sybetro.winvay.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.databinding.ActivityWebBinding;

/**
 * 加载H5页面
 */
public class WebActivity extends BaseActivity {
    /**
     * Created in getViewBinding; afterViews and onKeyDown dereference it, so they rely on that
     * method having run first.
     */
    private ActivityWebBinding webBinding = null;

    /**
     * These start empty, but beforeViews overwrites them with getStringExtra, which gives null
     * when the launching Intent lacks the key.
     */
    private String web_url = "";
    private String title = "";

    /**
     * Does nothing for a null context; the extra keys here must match the ones beforeViews reads.
     */
    public static void toActivity(Context context, String url, String title) {
        if (context == null) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        if (getIntent() != null) {
            web_url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        webBinding = ActivityWebBinding.inflate(getLayoutInflater());
        return webBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        webBinding.titleLayout.tvTitle.setText(title);

        webBinding.titleLayout.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the page outright, whatever the web history; only the hardware Back key
                // in onKeyDown steps back through pages first.
                ActivityUtils.finishActivity(WebActivity.this);
            }
        });


        WebSettings settings = webBinding.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存, 只从网络获取数据

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);//false setting不显示zoom按钮
        settings.setSupportZoom(true);
        // Together with overview mode below, the page's viewport width is honoured and the page
        // first appears zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);  //适应屏幕
        settings.setAppCacheEnabled(true);//HTML5 如果需要本地保存h5缓存,可以打开这个缓存功能

        settings.setDomStorageEnabled(true);  //HTML5 如果需要本地保存h5缓存,可以打开这个缓存功能
        settings.setDatabaseEnabled(true);  //HTML5 如果需要本地保存h5缓存,可以打开这个缓存功能

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webBinding.webView.loadUrl(web_url);

        webBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https link loads in this same WebView, so the user stays in the app;
                // any other scheme goes to the system as a view Intent.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    // tel:, mailto: and app links go to the app that handles them, if any.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app handles it: the page stays as it is
                    }
                }
                // Returning true in both branches tells the WebView the app handled the URL, so it
                // never starts that navigation itself.
                return true;
            }
        });
        //配置系统webview工具 WebChromeClient
        webBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value shows it again with that percentage,
                // so it reappears for each new page load.
                if (newProgress == 100) {
                    //隐藏进度条
                    webBinding.progressBar.setVisibility(View.GONE);
                } else {
                    //开启进度条
                    webBinding.progressBar.setVisibility(View.VISIBLE);
                    webBinding.progressBar.setProgress(newProgress);
                }
            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history goes back one page and consumes the event; any other key, or Back
        // on the first page, goes to super.
        if (webBinding.webView.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webBinding.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
