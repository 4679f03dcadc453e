/*
 * Binds the activity_verification_carrier layout: a LinearLayout root with an included title view
 * and four RoundTextView views. inflate builds the layout and passes its root to bind. bind checks
 * the five ids in the written order, wraps the title view in a BaseTitleBinding, and builds the
 * object only when all are found. A missing id throws a NullPointerException carrying that id's
 * resource name.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

/**
 * 验证运营商
 */
public final class ActivityVerificationCarrierBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the included title view rather than the view itself; the title's
     * children are reached through it.
     */
    @NonNull
    public final BaseTitleBinding titleLayout;

    /**
     * All four RoundTextView fields are required. bind casts each found view to RoundTextView, so
     * the layout must declare that class for each id, or ClassCastException follows.
     */
    @NonNull
    public final RoundTextView tvMoBiFoneClick;

    @NonNull
    public final RoundTextView tvVietnamobileClick;

    @NonNull
    public final RoundTextView tvViettelClick;

    @NonNull
    public final RoundTextView tvVinaphoneClick;

    private ActivityVerificationCarrierBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleBinding titleLayout, @NonNull RoundTextView tvMoBiFoneClick,
            @NonNull RoundTextView tvVietnamobileClick, @NonNull RoundTextView tvViettelClick,
            @NonNull RoundTextView tvVinaphoneClick) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.tvMoBiFoneClick = tvMoBiFoneClick;
        this.tvVietnamobileClick = tvVietnamobileClick;
        this.tvViettelClick = tvViettelClick;
        this.tvVinaphoneClick = tvVinaphoneClick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationCarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCarrierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is returned and handed to
        // bind. Attaching is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_verification_carrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationCarrierBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_layout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

            // Resource ids are case-sensitive, so this lookup matches only the exact mixed-case
            // name written here. tv_viettel_click below is all lower case.
            id = R.id.tv_MoBiFone_click;
            RoundTextView tvMoBiFoneClick = (RoundTextView) rootView.findViewById(id);
            if (tvMoBiFoneClick == null) {
                break missingId;
            }

            id = R.id.tv_Vietnamobile_click;
            RoundTextView tvVietnamobileClick = (RoundTextView) rootView.findViewById(id);
            if (tvVietnamobileClick == null) {
                break missingId;
            }

            id = R.id.tv_viettel_click;
            RoundTextView tvViettelClick = (RoundTextView) rootView.findViewById(id);
            if (tvViettelClick == null) {
                break missingId;
            }

            id = R.id.tv_Vinaphone_click;
            RoundTextView tvVinaphoneClick = (RoundTextView) rootView.findViewById(id);
            if (tvVinaphoneClick == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The rootView cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityVerificationCarrierBinding((LinearLayout) rootView,
                    binding_titleLayout, tvMoBiFoneClick, tvVietnamobileClick, tvViettelClick,
                    tvVinaphoneClick);
        }
        // id holds the last id assigned, which is the one that failed. For example, if only
        // tv_viettel_click is missing, lookups one to three pass and the fourth breaks with that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
