/*
 * Holds typed references to the views of the activity_sign layout, so callers reach them as fields
 * instead of making repeated findViewById calls. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up seventeen child views one after another and constructs the object
 * only when every one is present. The first absent id aborts with a NullPointerException that
 * names it. All fields are final, so the references are fixed once the binding exists.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

/**
 *  view Binding 转化后
 */
public final class ActivitySignBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout backLayout;

    @NonNull
    public final EditText edVerCode;

    @NonNull
    public final EditText editConfirmPassword;

    @NonNull
    public final EditText editMobileNumber;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final LinearLayout frameVerCode;

    @NonNull
    public final ImageView imgClearConfirmPassword;

    @NonNull
    public final ImageView imgClearPassword;

    /**
     * Held as a CheckBox, so callers can read or set a checked state on it. The cast in bind
     * throws ClassCastException if the layout declares another type under this id.
     */
    @NonNull
    public final CheckBox imgSeeConfirmPassword;

    @NonNull
    public final CheckBox imgSeePassword;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvConfirmPwdError;

    @NonNull
    public final TextView tvMobileNumberError;

    @NonNull
    public final TextView tvPwdError;

    /**
     * RoundTextView comes from the imported com.flyco.roundview library. bind casts the found view
     * to it, so the layout must declare that class for tv_send_ver_code.
     */
    @NonNull
    public final RoundTextView tvSendVerCode;

    @NonNull
    public final TextView tvVerCodeError;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor just stores them.
     */
    private ActivitySignBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout backLayout,
            @NonNull EditText edVerCode, @NonNull EditText editConfirmPassword,
            @NonNull EditText editMobileNumber, @NonNull EditText editPassword,
            @NonNull LinearLayout frameVerCode, @NonNull ImageView imgClearConfirmPassword,
            @NonNull ImageView imgClearPassword, @NonNull CheckBox imgSeeConfirmPassword,
            @NonNull CheckBox imgSeePassword, @NonNull RelativeLayout topBar,
            @NonNull TextView tvConfirm, @NonNull TextView tvConfirmPwdError,
            @NonNull TextView tvMobileNumberError, @NonNull TextView tvPwdError,
            @NonNull RoundTextView tvSendVerCode, @NonNull TextView tvVerCodeError) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.edVerCode = edVerCode;
        this.editConfirmPassword = editConfirmPassword;
        this.editMobileNumber = editMobileNumber;
        this.editPassword = editPassword;
        this.frameVerCode = frameVerCode;
        this.imgClearConfirmPassword = imgClearConfirmPassword;
        this.imgClearPassword = imgClearPassword;
        this.imgSeeConfirmPassword = imgSeeConfirmPassword;
        this.imgSeePassword = imgSeePassword;
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
        this.tvConfirmPwdError = tvConfirmPwdError;
        this.tvMobileNumberError = tvMobileNumberError;
        this.tvPwdError = tvPwdError;
        this.tvSendVerCode = tvSendVerCode;
        this.tvVerCodeError = tvVerCodeError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root on every call. After the one-argument inflate, this root has no
        // parent until the caller attaches it.
        return rootView;
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing true would
        // make LayoutInflater return the parent rather than the layout root, and bind needs the
        // layout root. The parent is still passed so the root gets layout params built from it.
        View root = inflater.inflate(R.layout.activity_sign, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The root is added after inflation, as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // failed lookup for the code below the block.
        int id;
        // Every null check breaks out of this block, which skips the constructor and falls through
        // to the exception. Lookups run in the written order, so only the first missing view is
        // reported.
        missingId: {
            // id is assigned before each search, which keeps the reported id in step with the
            // lookup that failed. findViewById searches rootView and its descendants and returns
            // null when nothing matches.
            id = R.id.back_layout;
            FrameLayout backLayout = (FrameLayout) rootView.findViewById(id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.ed_ver_code;
            EditText edVerCode = (EditText) rootView.findViewById(id);
            if (edVerCode == null) {
                break missingId;
            }

            id = R.id.edit_confirm_password;
            EditText editConfirmPassword = (EditText) rootView.findViewById(id);
            if (editConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edit_mobile_number;
            EditText editMobileNumber = (EditText) rootView.findViewById(id);
            if (editMobileNumber == null) {
                break missingId;
            }

            id = R.id.edit_password;
            EditText editPassword = (EditText) rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.frame_ver_code;
            LinearLayout frameVerCode = (LinearLayout) rootView.findViewById(id);
            if (frameVerCode == null) {
                break missingId;
            }

            id = R.id.img_clear_confirm_password;
            ImageView imgClearConfirmPassword = (ImageView) rootView.findViewById(id);
            if (imgClearConfirmPassword == null) {
                break missingId;
            }

            id = R.id.img_clear_password;
            ImageView imgClearPassword = (ImageView) rootView.findViewById(id);
            if (imgClearPassword == null) {
                break missingId;
            }

            id = R.id.img_see_confirm_password;
            // A view of the wrong type under this id throws ClassCastException at the cast instead
            // of breaking out. Only a null result reaches the missing-id path.
            CheckBox imgSeeConfirmPassword = (CheckBox) rootView.findViewById(id);
            if (imgSeeConfirmPassword == null) {
                break missingId;
            }

            id = R.id.img_see_password;
            CheckBox imgSeePassword = (CheckBox) rootView.findViewById(id);
            if (imgSeePassword == null) {
                break missingId;
            }

            id = R.id.top_bar;
            RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_confirm_pwd_error;
            TextView tvConfirmPwdError = (TextView) rootView.findViewById(id);
            if (tvConfirmPwdError == null) {
                break missingId;
            }

            id = R.id.tv_mobile_number_error;
            TextView tvMobileNumberError = (TextView) rootView.findViewById(id);
            if (tvMobileNumberError == null) {
                break missingId;
            }

            id = R.id.tv_pwd_error;
            TextView tvPwdError = (TextView) rootView.findViewById(id);
            if (tvPwdError == null) {
                break missingId;
            }

            id = R.id.tv_send_ver_code;
            RoundTextView tvSendVerCode = (RoundTextView) rootView.findViewById(id);
            if (tvSendVerCode == null) {
                break missingId;
            }

            id = R.id.tv_ver_code_error;
            TextView tvVerCodeError = (TextView) rootView.findViewById(id);
            if (tvVerCodeError == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. Casting rootView to RelativeLayout
            // throws ClassCastException if the layout's top element is another type.
            return new ActivitySignBinding((RelativeLayout) rootView, backLayout, edVerCode,
                    editConfirmPassword, editMobileNumber, editPassword, frameVerCode,
                    imgClearConfirmPassword, imgClearPassword, imgSeeConfirmPassword,
                    imgSeePassword, topBar, tvConfirm, tvConfirmPwdError, tvMobileNumberError,
                    tvPwdError, tvSendVerCode, tvVerCodeError);
        }
        // getResourceName gives the full package:type/entry name of the failing id. For example,
        // if only tv_pwd_error were absent, the first fourteen lookups pass and the fifteenth
        // breaks with id set to R.id.tv_pwd_error.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
