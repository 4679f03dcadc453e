/*
 * Full-screen dialog that shows a repayment code, an amount and a channel icon chosen by payment
 * type, and copies the code to the clipboard when tapped. setTextData must follow construction,
 * because initView binds the views it writes to. It also stores the code that the tap handler
 * copies.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;

public class ReimbursementCodesDialog extends Dialog {
    private Context mContext;
    private TextView tvExplain, tvRepaymentAmount, codeTv;
    private ImageView ivChannel;
    private String request;

    /**
     * Only payType fawry or kiosk changes the explanation, code and icon; an empty kiosk code
     * leaves them untouched, and any other type sets only the amount. The stored code is replaced
     * on every call, even when nothing is displayed.
     */
    public void setTextData(String payType, String payCode, String payMoney) {
        this.request = payCode;
        if ("fawry".equals(payType)) {
            tvExplain.setText(mContext.getString(R.string.a169));
            codeTv.setText(payCode);
            ivChannel.setBackgroundResource(R.mipmap.ic_fawry);
        } else if ("kiosk".equals(payType)) {
            if (!TextUtils.isEmpty(payCode)) {
                tvExplain.setText(mContext.getString(R.string.a45));
                codeTv.setText(payCode);
                ivChannel.setBackgroundResource(R.mipmap.ic_pay_kisok);
            }
        }
        if (!TextUtils.isEmpty(payMoney)) {
            // A fixed suffix is appended, so 250 becomes "250 L.E"; an empty amount keeps the
            // previous text.
            tvRepaymentAmount.setText(payMoney + " L.E");
        }

    }

    public ReimbursementCodesDialog(Context context) {
        this(context, 0);
    }

    /**
     * Sizing runs after setContentView here, and the default cancelable setting is kept, so back
     * can close this dialog.
     */
    public ReimbursementCodesDialog(Context context, int themeResId) {
        super(context, R.style.PesDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_reimbursement_codes);
        changeDialogStyle();
        initView();
    }

    /**
     * dialog全屏，并居中显示
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initView() {
        ivChannel = findViewById(R.id.iv_channel);
        codeTv = findViewById(R.id.code_tv);
        tvExplain = findViewById(R.id.tv_explain);
        tvRepaymentAmount = findViewById(R.id.tv_repayment_amount);
        codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only a non-empty code, under the clip label "Label", then shows a long
                // toast.
                if (!TextUtils.isEmpty(request)) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", request);
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showLong(mContext.getString(R.string.a157));
                }
            }
        });
    }


}
