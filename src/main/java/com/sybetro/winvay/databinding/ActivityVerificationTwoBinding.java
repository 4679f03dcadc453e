/*
 * Gives typed access to the activity_verification_two layout. It binds the same six ids, with the
 * same field types, as ActivityVerificationBinding, but inflates its own layout resource. inflate
 * creates the view tree and passes its root to bind. bind finds each child in order, wraps
 * title_layout in a BaseTitleBinding, and only then constructs the object. A missing child ends
 * bind with a NullPointerException that names its id.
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

public final class ActivityVerificationTwoBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The cast in bind means the layout must have a LinearLayout
     * at the top.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edVerCode;

    @NonNull
    public final EditText editMobileNumber;

    @NonNull
    public final LinearLayout frameVerCode;

    @NonNull
    public final BaseTitleBinding titleLayout;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Required like every field here. A null lookup for tv_send_code stops bind before the
     * constructor runs.
     */
    @NonNull
    public final RoundTextView tvSendCode;

    /**
     * Only bind calls this, after its checks, so no argument is null.
     */
    private ActivityVerificationTwoBinding(@NonNull LinearLayout rootView,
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
    public static ActivityVerificationTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent. The root therefore gets no parent
        // layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. The optional addView
        // below attaches it and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_verification_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationTwoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call. It also leaves id at the
        // failing lookup for the exception after the block.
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
            // Stays an untyped View, because it is only passed on to BaseTitleBinding.bind to
            // build the nested binding.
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

            return new ActivityVerificationTwoBinding((LinearLayout) rootView, edVerCode,
                    editMobileNumber, frameVerCode, binding_titleLayout, tvConfirm, tvSendCode);
        }
        // For example, with frame_ver_code absent, two lookups pass and the third breaks with id
        // set to R.id.frame_ver_code. getResourceName then supplies that id's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
