/*
 * Modal update prompt that fills the screen, shows three lines of text taken from a
 * CheckUpdatesModel, and forwards taps on its two buttons to two separately set callbacks. The
 * model has to be passed at construction because the text is filled only once, in initView.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sybetro.winvay.R;
import com.sybetro.winvay.bean.CheckUpdatesModel;

public class CheckUpdatesDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CheckUpdatesModel checkUpdatesModel;
    private OnRejectClicklisteren onRejectClicklisteren;
    private OnRenewClicklisteren onRenewClicklisteren;

    public CheckUpdatesDialog(Context context, CheckUpdatesModel checkUpdatesModel) {
        this(context, R.style.PesDialog, checkUpdatesModel);
    }

    /**
     * Window sizing runs before setContentView. setCancelable(false) stops back and outside
     * touches from closing it, and neither button dismisses it, so closing is left to the
     * callbacks.
     */
    public CheckUpdatesDialog(Context context, int themeResId, CheckUpdatesModel checkUpdatesModel) {
        super(context, themeResId);
        this.mContext = context;
        this.checkUpdatesModel = checkUpdatesModel;
        // 设置全屏
        changeDialogStyle();
        setContentView(R.layout.versionupgradeitem);
        //设置点击外部不可消失
        setCancelable(false);
        initView();


    }

    /**
     * Looked up after setContentView so the ids resolve; the dialog itself is the click listener
     * for both buttons.
     */
    private void initView() {
        TextView tvContent1 = findViewById(R.id.tv_content1);
        TextView tvContent2 = findViewById(R.id.tv_content2);
        TextView tvContent3 = findViewById(R.id.tv_content3);
        TextView tv_reject =findViewById(R.id.tv_reject);
        TextView tv_renew =findViewById(R.id.tv_renew);

        tv_reject.setOnClickListener(this);
        tv_renew.setOnClickListener(this);

        tvContent1.setText(checkUpdatesModel.getContent());
        tvContent2.setText(checkUpdatesModel.getContent2());
        tvContent3.setText(checkUpdatesModel.getContent3());
    }


    @Override
    public void onClick(View v) {
        // Each button id maps to its own callback; taps on any other view fall through the switch
        // with no effect.
        switch (v.getId()){
            case R.id.tv_reject:
                onRejectClicklisteren.onRejectClick();
                break;
            case R.id.tv_renew:
                onRenewClicklisteren.onRenewClick();
                break;
        }
    }

    public interface OnRejectClicklisteren {
        void onRejectClick();
    }

    public void setOnRejectClicklisteren(OnRejectClicklisteren onRejectClicklisteren) {
        this.onRejectClicklisteren = onRejectClicklisteren;
    }

    public interface OnRenewClicklisteren {
        void onRenewClick();
    }

    public void setOnRenewClicklisteren(OnRenewClicklisteren onRenewClicklisteren) {
        this.onRenewClicklisteren = onRenewClicklisteren;
    }

    /**
     * dialog全屏，并居中显示
     */
    private void changeDialogStyle() {
        // MATCH_PARENT on both axes with CENTER gravity makes the window fill the screen; if the
        // window or its attributes are missing, the theme's default size is kept.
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

}
