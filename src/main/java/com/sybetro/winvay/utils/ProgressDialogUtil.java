/*
 * Keeps one progress dialog in a static field, so each showDialog call cancels any earlier dialog
 * before showing a new one. closeDialog dismisses it and clears the field.
 */
package com.sybetro.winvay.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class ProgressDialogUtil {
    private static ProgressDialog mDialog;

    public static void showDialog(Context context) {
        try
        {
            if (mDialog != null) {
                // Without this, a second showDialog call would lose its reference to an earlier
                // dialog that is still on screen.
                mDialog.cancel();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Swallow HOME and SEARCH key events while the dialog is shown
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
        {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if ((keyCode == KeyEvent.KEYCODE_HOME) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    return true;
                }
                // Any other key, including back, falls through to the dialog's normal handling.
                return false;
            }
        };
        try
        {
            mDialog = new ProgressDialog(context);
            mDialog.setOnKeyListener(keyListener);
            mDialog.setCanceledOnTouchOutside(false);

            mDialog.show();
        }
        catch (Exception ex) {}
    }

    public static void closeDialog()
    {
        if (mDialog != null) {
            try
            {
                mDialog.dismiss();
                // Runs only if dismiss succeeds, so after a failure the old dialog stays in the
                // field.
                mDialog = null;
            }
            catch (Exception localException) {}
        }
    }
}
