/*
 * Binds the account-details layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the view tree and passes it to bind. bind looks up each required view by ID, wraps the included
 * title layout in its own BaseTitleBinding, and throws a NullPointerException naming the first
 * missing ID.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPhone;

  /**
   * This is a nested binding for the included title layout, not a View; its child views are
   * reached through this object.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final RoundTextView tvContinue;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvRatio;

  private ActivityAccountDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etPhone, @NonNull BaseTitleBinding titleLayout,
      @NonNull RoundTextView tvContinue, @NonNull TextView tvDueAmount, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etPhone = etPhone;
    this.titleLayout = titleLayout;
    this.tvContinue = tvContinue;
    this.tvDueAmount = tvDueAmount;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is done by hand below.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the ID being checked. When a view is
      // missing, the break leaves id on that view for the message below.
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout's root is wrapped in BaseTitleBinding before the remaining lookups
      // run.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      id = R.id.tv_continue;
      RoundTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_due_amount;
      TextView tvDueAmount = rootView.findViewById(id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      // All six lookups succeeded here. The cast requires the layout's root to be a LinearLayout,
      // or a ClassCastException is thrown.
      return new ActivityAccountDetailsBinding((LinearLayout) rootView, etMoney, etPhone,
          binding_titleLayout, tvContinue, tvDueAmount, tvRatio);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
