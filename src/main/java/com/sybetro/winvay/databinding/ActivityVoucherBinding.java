/*
 * Binds the activity_voucher layout, a RelativeLayout holding the add_voucher area, an image, a
 * submit RoundTextView, an included title and an upload ProgressBar. inflate creates the layout
 * and calls bind. bind finds the five ids in order, wraps title_layout in a BaseTitleBinding, and
 * constructs the object only if none is missing. On the first missing id it throws a
 * NullPointerException with that id's resource name.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityVoucherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout addVoucher;

    @NonNull
    public final ImageView imgVoucher;

    @NonNull
    public final RoundTextView submit;

    /**
     * Nested binding, so the title's children are read through it rather than through a view
     * reference.
     */
    @NonNull
    public final BaseTitleBinding titleLayout;

    /**
     * Typed as ProgressBar. The cast in bind throws ClassCastException if
     * voucher_upload_progressBar is another view type.
     */
    @NonNull
    public final ProgressBar voucherUploadProgressBar;

    private ActivityVoucherBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout addVoucher, @NonNull ImageView imgVoucher,
            @NonNull RoundTextView submit, @NonNull BaseTitleBinding titleLayout,
            @NonNull ProgressBar voucherUploadProgressBar) {
        this.rootView = rootView;
        this.addVoucher = addVoucher;
        this.imgVoucher = imgVoucher;
        this.submit = submit;
        this.titleLayout = titleLayout;
        this.voucherUploadProgressBar = voucherUploadProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. Attaching through addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoucherBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check breaks here, past the constructor. Because id is set just before
        // each lookup, it names the view that was missing.
        missingId: {
            id = R.id.add_voucher;
            FrameLayout addVoucher = (FrameLayout) rootView.findViewById(id);
            if (addVoucher == null) {
                break missingId;
            }

            id = R.id.img_voucher;
            ImageView imgVoucher = (ImageView) rootView.findViewById(id);
            if (imgVoucher == null) {
                break missingId;
            }

            id = R.id.submit;
            RoundTextView submit = (RoundTextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Uncast View. Only its presence is checked here, before BaseTitleBinding.bind wraps
            // it.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

            id = R.id.voucher_upload_progressBar;
            ProgressBar voucherUploadProgressBar = (ProgressBar) rootView.findViewById(id);
            if (voucherUploadProgressBar == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed; rootView must be a RelativeLayout for the
            // cast.
            return new ActivityVoucherBinding((RelativeLayout) rootView, addVoucher, imgVoucher,
                    submit, binding_titleLayout, voucherUploadProgressBar);
        }
        // For example, if submit is absent, add_voucher and img_voucher pass and the third lookup
        // breaks with id set to R.id.submit. Its full resource name then goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
