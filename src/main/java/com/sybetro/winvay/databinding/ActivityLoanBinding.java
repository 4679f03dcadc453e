/*
 * Gives typed, non-null access to the views with IDs in the activity_loan layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and hand the result to bind. bind
 * finds each ID under the root in a fixed order and stops at the first one missing; otherwise it
 * builds the instance through the private constructor. The title area is wrapped in its own
 * BaseTitleBinding, which bind creates before its last two lookups run.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityLoanBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final fields are assigned only in the constructor, and bind calls the constructor
   * only after every lookup has succeeded, so none of them is null on a built instance.
   */
  @NonNull
  public final TextView appliedAmount;

  @NonNull
  public final TextView arrivalAmount;

  @NonNull
  public final TextView edContactTime;

  @NonNull
  public final TextView edLoanAmount;

  @NonNull
  public final TextView edLoanTime;

  @NonNull
  public final LinearLayout frameContactTime;

  @NonNull
  public final LinearLayout frameLoanAmount;

  @NonNull
  public final LinearLayout frameLoanTime;

  @NonNull
  public final ImageView imgContactTime;

  @NonNull
  public final ImageView imgLoanAmount;

  @NonNull
  public final ImageView imgLoanTime;

  @NonNull
  public final TextView interest;

  /**
   * Typed as RoundLinearLayout, so the view under layout_data must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout layoutData;

  @NonNull
  public final TextView serviceCharge;

  /**
   * Holds the nested binding for the title view, not the view itself.
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView tvLoanInfo;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Argument order matches the field order, and bind passes the views by position. Reordering one
   * side without the other would assign views to the wrong fields, which the compiler catches only
   * where the types differ.
   */
  private ActivityLoanBinding(@NonNull RelativeLayout rootView, @NonNull TextView appliedAmount,
      @NonNull TextView arrivalAmount, @NonNull TextView edContactTime,
      @NonNull TextView edLoanAmount, @NonNull TextView edLoanTime,
      @NonNull LinearLayout frameContactTime, @NonNull LinearLayout frameLoanAmount,
      @NonNull LinearLayout frameLoanTime, @NonNull ImageView imgContactTime,
      @NonNull ImageView imgLoanAmount, @NonNull ImageView imgLoanTime, @NonNull TextView interest,
      @NonNull RoundLinearLayout layoutData, @NonNull TextView serviceCharge,
      @NonNull BaseTitleBinding title, @NonNull TextView tvLoanInfo,
      @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.appliedAmount = appliedAmount;
    this.arrivalAmount = arrivalAmount;
    this.edContactTime = edContactTime;
    this.edLoanAmount = edLoanAmount;
    this.edLoanTime = edLoanTime;
    this.frameContactTime = frameContactTime;
    this.frameLoanAmount = frameLoanAmount;
    this.frameLoanTime = frameLoanTime;
    this.imgContactTime = imgContactTime;
    this.imgLoanAmount = imgLoanAmount;
    this.imgLoanTime = imgLoanTime;
    this.interest = interest;
    this.layoutData = layoutData;
    this.serviceCharge = serviceCharge;
    this.title = title;
    this.tvLoanInfo = tvLoanInfo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself. If attachment is
    // requested it follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at any break it names the view that was not found.
    missingId: {
      id = R.id.applied_amount;
      TextView appliedAmount = rootView.findViewById(id);
      if (appliedAmount == null) {
        break missingId;
      }

      id = R.id.arrival_amount;
      TextView arrivalAmount = rootView.findViewById(id);
      if (arrivalAmount == null) {
        break missingId;
      }

      id = R.id.ed_contact_time;
      TextView edContactTime = rootView.findViewById(id);
      if (edContactTime == null) {
        break missingId;
      }

      id = R.id.ed_loan_amount;
      TextView edLoanAmount = rootView.findViewById(id);
      if (edLoanAmount == null) {
        break missingId;
      }

      id = R.id.ed_loan_time;
      TextView edLoanTime = rootView.findViewById(id);
      if (edLoanTime == null) {
        break missingId;
      }

      id = R.id.frame_contact_time;
      LinearLayout frameContactTime = rootView.findViewById(id);
      if (frameContactTime == null) {
        break missingId;
      }

      id = R.id.frame_loan_amount;
      LinearLayout frameLoanAmount = rootView.findViewById(id);
      if (frameLoanAmount == null) {
        break missingId;
      }

      id = R.id.frame_loan_time;
      LinearLayout frameLoanTime = rootView.findViewById(id);
      if (frameLoanTime == null) {
        break missingId;
      }

      id = R.id.img_contact_time;
      ImageView imgContactTime = rootView.findViewById(id);
      if (imgContactTime == null) {
        break missingId;
      }

      id = R.id.img_loan_amount;
      ImageView imgLoanAmount = rootView.findViewById(id);
      if (imgLoanAmount == null) {
        break missingId;
      }

      id = R.id.img_loan_time;
      ImageView imgLoanTime = rootView.findViewById(id);
      if (imgLoanTime == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = rootView.findViewById(id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.layout_data;
      RoundLinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.service_charge;
      TextView serviceCharge = rootView.findViewById(id);
      if (serviceCharge == null) {
        break missingId;
      }

      // Found as a plain View; its concrete type matters only to BaseTitleBinding.bind.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // This runs before tv_loan_info and tv_submit are looked up, so the title binding is built
      // even if one of those is missing and bind then throws.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      id = R.id.tv_loan_info;
      TextView tvLoanInfo = rootView.findViewById(id);
      if (tvLoanInfo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout, after all lookups have
      // passed.
      return new ActivityLoanBinding((RelativeLayout) rootView, appliedAmount, arrivalAmount,
          edContactTime, edLoanAmount, edLoanTime, frameContactTime, frameLoanAmount, frameLoanTime,
          imgContactTime, imgLoanAmount, imgLoanTime, interest, layoutData, serviceCharge,
          binding_title, tvLoanInfo, tvSubmit);
    }
    // Reached only by a break. The message carries the resource name, e.g.
    // com.sybetro.winvay:id/tv_submit, rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
