/*
 * Binds the activity_state_loan layout. inflate builds the layout and passes its root to bind.
 * bind finds five children, wraps the title view in a nested BaseTitleBinding, and returns an
 * instance only when all five are present. A missing id stops the lookups and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.sybetro.winvay.marqueeview.MarqueeView;
import com.flyco.roundview.RoundTextView;

public final class ActivityStateLoanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final LinearLayout informLayout;

    /**
     * MarqueeView is the app's own class from its marqueeview package. bind casts to it, so the
     * layout must declare that class under this id.
     */
    @NonNull
    public final MarqueeView marqueeView;

    /**
     * This is a nested binding, not a view. The title view found in bind is wrapped by
     * BaseTitleBinding.bind, and its children are reached through this object.
     */
    @NonNull
    public final BaseTitleBinding title;

    @NonNull
    public final RoundTextView tvAppName;

    private ActivityStateLoanBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerView, @NonNull LinearLayout informLayout,
            @NonNull MarqueeView marqueeView, @NonNull BaseTitleBinding title,
            @NonNull RoundTextView tvAppName) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.informLayout = informLayout;
        this.marqueeView = marqueeView;
        this.title = title;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStateLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStateLoanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root, not the parent, comes back for
        // bind. Attaching is done separately, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_state_loan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStateLoanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_view;
            RelativeLayout containerView = (RelativeLayout) rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.inform_layout;
            LinearLayout informLayout = (LinearLayout) rootView.findViewById(id);
            if (informLayout == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.title;
            // Found as a plain View with no cast. The null check covers only this view; its
            // contents are left to BaseTitleBinding.bind on the next line.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

            id = R.id.tv_app_name;
            RoundTextView tvAppName = (RoundTextView) rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            // Built only after all five lookups succeed. The RelativeLayout cast of rootView
            // requires the layout's top element to be that type.
            return new ActivityStateLoanBinding((RelativeLayout) rootView, containerView,
                    informLayout, marqueeView, binding_title, tvAppName);
        }
        // id still holds the failing lookup, for example R.id.tv_app_name if only that view is
        // absent. getResourceName turns it into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
