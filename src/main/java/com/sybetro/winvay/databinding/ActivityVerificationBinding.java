/*
 * Gives typed access to the activity_verification layout, whose root is a LinearLayout. inflate
 * builds the layout and calls bind. bind looks up six children in order, wraps the title_layout
 * view in a BaseTitleBinding, and constructs the object only when none is missing. The first
 * absent id ends the lookups with a NullPointerException naming it. The fields are public and
 * final, so a caller reads them directly after binding.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityVerificationBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its LinearLayout type. bind's cast requires the layout's top
     * element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edVerCode;

    @NonNull
    public final EditText editMobileNumber;

    @NonNull
    public final LinearLayout frameVerCode;

    /**
     * Nested binding for the included title view. Its children are read through this object's own
     * fields rather than through a View.
     */
    @NonNull
    public final BaseTitleBinding titleLayout;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final RoundTextView tvSendCode;

    /**
     * Private, so instances come only from bind after every argument has passed its null check.
     */
    private ActivityVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText edVerCode, @NonNull EditText editMobileNumber,
            @NonNull LinearLayout frameVerCode, @NonNull BaseTitleBinding titleLayout,
            @NonNull TextView tvConfirm, @NonNull RoundTextView tvSendCode) {
        this.rootView = rootView;
        this.edVerCode = edVerCode;
        this.editMobileNumber = editMobileNumber;
        this.frameVerCode = frameVerCode;
        this.titleLayout = titleLayout;
        this.tvConfirm = tvConfirm;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. When attachToParent is true,
        // the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Every null check breaks out of this block and skips the constructor. The assignment to
        // id just before each lookup leaves the failing id in place for the code after the block.
        missingId: {
            id = R.id.ed_ver_code;
            EditText edVerCode = (EditText) rootView.findViewById(id);
            if (edVerCode == null) {
                break missingId;
            }

            id = R.id.edit_mobile_number;
            EditText editMobileNumber = (EditText) rootView.findViewById(id);
            if (editMobileNumber == null) {
                break missingId;
            }

            id = R.id.frame_ver_code;
            LinearLayout frameVerCode = (LinearLayout) rootView.findViewById(id);
            if (frameVerCode == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // No cast is needed, because the view is only passed on to BaseTitleBinding.bind,
            // which builds the nested binding stored in titleLayout.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            RoundTextView tvSendCode = (RoundTextView) rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            return new ActivityVerificationBinding((LinearLayout) rootView, edVerCode,
                    editMobileNumber, frameVerCode, binding_titleLayout, tvConfirm, tvSendCode);
        }
        // For example, if edit_mobile_number is absent, the first lookup passes and the second
        // breaks with id equal to R.id.edit_mobile_number. The message then carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
