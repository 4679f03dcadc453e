/*
 * Binds the loan waiting layout to six typed child views. inflate creates the tree from
 * R.layout.layout_loan_waiting and hands the root to bind. bind resolves each child by id in a
 * fixed order and builds the instance only when all six are found. Otherwise it throws, naming the
 * first id it could not find. The fields are final, so a binding stays tied to the view tree it
 * was made from.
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
import com.flyco.roundview.RoundTextView;

public final class LayoutLoanWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout layoutData;

  @NonNull
  public final TextView loanFirstDueAmount;

  @NonNull
  public final TextView loanFirstDueDate;

  /**
   * Typed as RoundTextView, not TextView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final RoundTextView tvRepayWaiting;

  @NonNull
  public final TextView tvRepaymentContent;

  @NonNull
  public final TextView tvRepaymentTitle;

  private LayoutLoanWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout layoutData, @NonNull TextView loanFirstDueAmount,
      @NonNull TextView loanFirstDueDate, @NonNull RoundTextView tvRepayWaiting,
      @NonNull TextView tvRepaymentContent, @NonNull TextView tvRepaymentTitle) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.loanFirstDueAmount = loanFirstDueAmount;
    this.loanFirstDueDate = loanFirstDueDate;
    this.tvRepayWaiting = tvRepayWaiting;
    this.tvRepaymentContent = tvRepaymentContent;
    this.tvRepaymentTitle = tvRepaymentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attach stays false so the call returns the new
    // root that bind needs. The root is added to the parent by hand only when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loan_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanWaitingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, with both
    // loan_first_due_date and tv_repayment_title absent, the message names loan_first_due_date.
    missingId: {
      id = R.id.layout_data;
      RoundLinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.loan_first_due_amount;
      TextView loanFirstDueAmount = rootView.findViewById(id);
      if (loanFirstDueAmount == null) {
        break missingId;
      }

      id = R.id.loan_first_due_date;
      TextView loanFirstDueDate = rootView.findViewById(id);
      if (loanFirstDueDate == null) {
        break missingId;
      }

      id = R.id.tv_repay_waiting;
      // findViewById is generic, so if the view with this id is not a RoundTextView, the
      // assignment throws ClassCastException rather than reaching the missing-view error.
      RoundTextView tvRepayWaiting = rootView.findViewById(id);
      if (tvRepayWaiting == null) {
        break missingId;
      }

      id = R.id.tv_repayment_content;
      TextView tvRepaymentContent = rootView.findViewById(id);
      if (tvRepaymentContent == null) {
        break missingId;
      }

      id = R.id.tv_repayment_title;
      TextView tvRepaymentTitle = rootView.findViewById(id);
      if (tvRepaymentTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type passed to bind fails here.
      return new LayoutLoanWaitingBinding((RelativeLayout) rootView, layoutData, loanFirstDueAmount,
          loanFirstDueDate, tvRepayWaiting, tvRepaymentContent, tvRepaymentTitle);
    }
    // id holds the failed lookup, which getResourceName renders as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
