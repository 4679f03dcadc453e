/*
 * Binds the new loan layout to three typed fields. inflate builds the tree from
 * R.layout.layout_new_loan and passes its root to bind. bind looks up tvLoanAmount, tvNewApply and
 * tvStarttitle by id and stores them with the root. A null lookup ends bind with an exception
 * naming that id, so no binding is returned with a missing view.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class LayoutNewLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final RoundTextView tvNewApply;

  @NonNull
  public final TextView tvStarttitle;

  private LayoutNewLoanBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLoanAmount,
      @NonNull RoundTextView tvNewApply, @NonNull TextView tvStarttitle) {
    this.rootView = rootView;
    this.tvLoanAmount = tvLoanAmount;
    this.tvNewApply = tvNewApply;
    this.tvStarttitle = tvStarttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false yields layout params from the parent while returning the
    // new root for bind. addView attaches it only on request, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewLoanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are checked in the order below, so if both tv_new_apply and tv_starttitle are missing,
    // only tv_new_apply appears in the error.
    missingId: {
      id = R.id.tv_loan_amount;
      TextView tvLoanAmount = rootView.findViewById(id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_new_apply;
      // Typed as RoundTextView, so a view with this id of a different class fails the implicit
      // cast before the null check.
      RoundTextView tvNewApply = rootView.findViewById(id);
      if (tvNewApply == null) {
        break missingId;
      }

      id = R.id.tv_starttitle;
      TextView tvStarttitle = rootView.findViewById(id);
      if (tvStarttitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
      return new LayoutNewLoanBinding((RelativeLayout) rootView, tvLoanAmount, tvNewApply,
          tvStarttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
