/*
 * Holds direct references to the views of the fragment_loan layout so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree from that layout and passes it
 * to bind. bind finds each required child by ID, builds a BaseTitleBinding from the included title
 * view, and stores everything in final fields. A missing child ends binding with a
 * NullPointerException that names the resource.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.sybetro.winvay.marqueeview.MarqueeView;

public final class FragmentLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout informLayout;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Holds a BaseTitleBinding that bind builds from the view with ID title, not that view itself.
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView tvAppName;

  private FragmentLoanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull LinearLayout informLayout,
      @NonNull MarqueeView marqueeView, @NonNull BaseTitleBinding title,
      @NonNull TextView tvAppName) {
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
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_view;
      RelativeLayout containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.inform_layout;
      LinearLayout informLayout = rootView.findViewById(id);
      if (informLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException even after every child was found.
      return new FragmentLoanBinding((RelativeLayout) rootView, containerView, informLayout,
          marqueeView, binding_title, tvAppName);
    }
    // id still holds the first failed ID, so only that view is named even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
