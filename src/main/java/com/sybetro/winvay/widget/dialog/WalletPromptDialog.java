/*
 * A dialog with the PesDialog style and the wallet prompt layout, closed by its OK view; the
 * constructor sets the content view before initView, because initView looks up tv_wallet_ok inside
 * that layout.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetro.winvay.R;

/**
 * Tells the user that the wallet payment was refused or is unavailable; OK closes it.
 */
public class WalletPromptDialog extends Dialog {
    private TextView tvOk;

    public WalletPromptDialog(Context context) {
        super(context, R.style.PesDialog);
        setContentView(R.layout.dialog_wallet_prompt);
        initView();
    }

    private void initView() {
        tvOk = findViewById(R.id.tv_wallet_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
