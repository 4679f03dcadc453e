/*
 * Binds the activity_web layout, a RelativeLayout root holding a ProgressBar, an included title
 * view and a WebView. inflate builds the layout and calls bind. bind checks the three ids in order
 * and returns an instance only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BaseTitleBinding titleLayout;

    /**
     * Android's WebView. bind casts the found view to it, so the layout must declare a WebView or
     * a subclass under this id.
     */
    @NonNull
    public final WebView webView;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull BaseTitleBinding titleLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind. addView then attaches
        // it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Checked for null and then wrapped by BaseTitleBinding.bind, which supplies the
            // titleLayout field.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

            id = R.id.webView;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires a RelativeLayout at
            // the layout's top.
            return new ActivityWebBinding((RelativeLayout) rootView, progressBar, binding_titleLayout, webView);
        }
        // If only webView is missing, progressBar and title_layout pass and id is left as
        // R.id.webView. getResourceName returns its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
