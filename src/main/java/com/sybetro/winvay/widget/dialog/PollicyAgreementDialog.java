/*
 * Full-screen agreement dialog that loads one of two fixed web pages and closes on agree or
 * disagree, reporting the choice to a DialogClickListener. Callers construct it, may call
 * onlyShowAgree and setDialogClickListener, then call show(boolean, String). While a page loads, a
 * progress dialog from ProgressDialogUtil is shown.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sybetro.winvay.R;
import com.sybetro.winvay.utils.ProgressDialogUtil;
import com.sybetro.winvay.widget.EnhanceWebView;

public class PollicyAgreementDialog extends Dialog {
    private Context mContext;

    private EnhanceWebView webView;
    private TextView tvTitle,tvDisagree,tvAgree;
    private DialogClickListener dialogClickListener;

    private boolean isLoadError;

    public PollicyAgreementDialog(Context context) {
        this(context, 0);
    }

    /**
     * Being non-cancelable, it closes only through its buttons; after onlyShowAgree(true), agree
     * is the only way out.
     */
    public PollicyAgreementDialog(Context context, int themeResId) {
        super(context, R.style.PesDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_loan_agreement);
        setCancelable(false);
        initView();
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            // Each page start opens the progress dialog and the matching page finish closes it.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ProgressDialogUtil.showDialog(mContext);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressDialogUtil.closeDialog();
            }

            // A resource error sets isLoadError and re-attaches the button handlers; the buttons
            // stay usable either way, so the user can still answer when the page fails.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isLoadError=true;
                setButtonAvailable();
            }
        });


        tvDisagree = findViewById(R.id.tv_disagree);
        tvAgree = findViewById(R.id.tv_agree);
        setButtonAvailable();


    }

    /**
     * GONE removes the disagree button from the layout entirely; false restores it.
     */
    public void onlyShowAgree(boolean onlyShowAgree) {
        if (onlyShowAgree) {
            tvDisagree.setVisibility(View.GONE);
        } else {
            tvDisagree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches both click handlers, and calling it again replaces them with equivalent ones. Each
     * handler dismisses first, then notifies the listener if one is set.
     */
    private void setButtonAvailable() {
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.clickDisagree();
                }
            }
        });


        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.clickAgree();
                }
            }
        });
    }

    /**
     * The dialog is shown before the title and URL are set; true loads the privacy page and false
     * the terms page.
     */
    public void show(boolean isPrivacyPolicy, String title) {
        super.show();
        tvTitle.setText(title);
        if (isPrivacyPolicy) {
            webView.loadUrl("https://www.loanapp.example/PrivacyPolicy.html");
        } else {
            webView.loadUrl("https://www.loanapp.example/TermsAndConditions.html");
        }
    }



    public interface DialogClickListener {
        void clickAgree();

        void clickDisagree();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
