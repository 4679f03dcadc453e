/*
 * Non-cancelable prompt with a single go-loan button that closes the dialog and then calls
 * onClickGoLoan.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetro.winvay.R;

public class PromptLoansDialog extends Dialog {
    private Context mContext;
    private DialogClickListener dialogClickListener;
    private TextView tvGoLoan;

    public PromptLoansDialog(Context context) {
        this(context, 0);
    }

    /**
     * setCancelable(false) leaves the button as the only way to close it.
     */
    public PromptLoansDialog(Context context, int themeResId) {
        super(context, R.style.PesDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_prompt_loans);
        setCancelable(false);
        initView();
    }

    private void initView() {
        tvGoLoan = findViewById(R.id.tv_go_loan);
        tvGoLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback. The listener is called without a null check, so
                // it must be set before the first tap.
                dismiss();
                dialogClickListener.onClickGoLoan();
            }
        });
    }


    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public PromptLoansDialog setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    public interface DialogClickListener {
        void onClickGoLoan();
    }
}
