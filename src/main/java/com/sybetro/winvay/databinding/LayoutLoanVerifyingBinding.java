/*
 * Binds the loan verifying layout to two typed fields. inflate builds the tree from
 * R.layout.layout_loan_verifying and gives its root to bind. bind finds layoutData and
 * loanVerApplyMoney by id and stores them with the root. If either lookup returns null, bind
 * throws with that id's resource name instead of returning a binding.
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
import com.flyco.roundview.RoundLinearLayout;

public final class LayoutLoanVerifyingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout layoutData;

  @NonNull
  public final TextView loanVerApplyMoney;

  private LayoutLoanVerifyingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout layoutData, @NonNull TextView loanVerApplyMoney) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.loanVerApplyMoney = loanVerApplyMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanVerifyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanVerifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag keeps the return value as the new
    // root. That root is what bind needs. The explicit addView attaches it only on request, and a
    // null parent there would fail.
    View root = inflater.inflate(R.layout.layout_loan_verifying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanVerifyingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // layout_data is checked before loan_ver_apply_money, so if both are absent the error reports
    // layout_data.
    missingId: {
      id = R.id.layout_data;
      RoundLinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.loan_ver_apply_money;
      TextView loanVerApplyMoney = rootView.findViewById(id);
      if (loanVerApplyMoney == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; getRoot relies on that type.
      return new LayoutLoanVerifyingBinding((RelativeLayout) rootView, layoutData,
          loanVerApplyMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
