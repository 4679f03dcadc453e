/*
 * Non-cancelable loading dialog that shows a centered layout holding a Lottie animation view.
 */
package com.sybetro.winvay.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.sybetro.winvay.R;

public class CircleProgress extends Dialog {

    private LottieAnimationView lav;

    /**
     * Sets the content and centers the window; setCancelable(false) keeps back and outside touches
     * from closing it unless a key listener handles back.
     */
    public CircleProgress(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.circle_pro);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(false);

    }

    public CircleProgress(Context context) {
        this(context, R.style.dialogstyle);
        initview(context);
    }

    private void initview(Context context) {
        View view = View.inflate(context, R.layout.circle_pro, null);
        lav = view.findViewById(R.id.lav);
        // Consumes every key event by returning true and dismisses only on back, so back still
        // closes the dialog despite setCancelable(false); only the single-argument constructor
        // installs this listener.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return true;
            }
        });

    }
}
