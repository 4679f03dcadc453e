/*
 * Binds the loan disbursing layout to two typed fields. inflate builds the tree from
 * R.layout.layout_loan_disbursing and passes its root to bind. bind finds layoutData and
 * loanDisApplyMoney by id, then wraps them with the root in a new instance. A missing child stops
 * bind with an exception naming that id, so a returned binding never holds a null field.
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

public final class LayoutLoanDisbursingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout layoutData;

  @NonNull
  public final TextView loanDisApplyMoney;

  private LayoutLoanDisbursingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout layoutData, @NonNull TextView loanDisApplyMoney) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.loanDisApplyMoney = loanDisApplyMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanDisbursingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanDisbursingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater take layout params from it and still
    // return the new root, not the parent. addView then attaches the root only when asked, and in
    // that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_loan_disbursing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanDisbursingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // layout_data is looked up first, so if both views are absent the error names layout_data.
    missingId: {
      id = R.id.layout_data;
      RoundLinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.loan_dis_apply_money;
      TextView loanDisApplyMoney = rootView.findViewById(id);
      if (loanDisApplyMoney == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutLoanDisbursingBinding((RelativeLayout) rootView, layoutData,
          loanDisApplyMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
