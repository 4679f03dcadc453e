/*
 * Binds the activity_loan_history layout: an image, a RoundLinearLayout, a RecyclerView, a nested
 * title binding and a text view, all under a RelativeLayout root. inflate produces the view tree
 * and passes it to bind, which checks each ID in turn and throws an exception naming the first one
 * it cannot find.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityLoanHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RoundLinearLayout productLayout;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final TextView tvProduct;

  private ActivityLoanHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProduct, @NonNull RoundLinearLayout productLayout,
      @NonNull RecyclerView recyclerView, @NonNull BaseTitleBinding titleLayout,
      @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.productLayout = productLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. A non-null parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_loan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the ID just tried, which names the missing view after the block.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RoundLinearLayout productLayout = rootView.findViewById(id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created before tv_product is checked.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      id = R.id.tv_product;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type fails the cast.
      return new ActivityLoanHistoryBinding((RelativeLayout) rootView, ivProduct, productLayout,
          recyclerView, binding_titleLayout, tvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup failed; the integer id becomes a package:id/name string for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
