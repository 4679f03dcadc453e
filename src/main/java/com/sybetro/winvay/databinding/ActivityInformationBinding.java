/*
 * Binds the information layout, which holds five rounded step containers, an image for each step,
 * a rounded to_loan control and an included title bar. Either inflate overload inflates
 * R.layout.activity_information and hands the root to bind, or bind can be called on an existing
 * tree. bind finds the twelve required ids in a fixed order, wraps the title include in its own
 * binding, and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Fields are final and assigned only in the constructor, so a binding never points at views from
 * two different trees.
 */
public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The step* fields are RoundLinearLayout, so the layout must declare that class or a subclass
   * under these ids or the lookup throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout stepFive;

  @NonNull
  public final RoundLinearLayout stepFour;

  @NonNull
  public final RoundLinearLayout stepOne;

  @NonNull
  public final RoundLinearLayout stepThree;

  @NonNull
  public final RoundLinearLayout stepTwo;

  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final RoundTextView toLoan;

  /**
   * Held as ImageView despite the tv prefix; bind assigns the lookups to ImageView, so the layout
   * must use ImageView or a subclass under these ids.
   */
  @NonNull
  public final ImageView tvFive;

  @NonNull
  public final ImageView tvFour;

  @NonNull
  public final ImageView tvOne;

  @NonNull
  public final ImageView tvThree;

  @NonNull
  public final ImageView tvTwo;

  /**
   * Private, so instances come only from bind with every view already found non-null.
   */
  private ActivityInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout stepFive, @NonNull RoundLinearLayout stepFour,
      @NonNull RoundLinearLayout stepOne, @NonNull RoundLinearLayout stepThree,
      @NonNull RoundLinearLayout stepTwo, @NonNull BaseTitleBinding titleLayout,
      @NonNull RoundTextView toLoan, @NonNull ImageView tvFive, @NonNull ImageView tvFour,
      @NonNull ImageView tvOne, @NonNull ImageView tvThree, @NonNull ImageView tvTwo) {
    this.rootView = rootView;
    this.stepFive = stepFive;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.titleLayout = titleLayout;
    this.toLoan = toLoan;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's layout_* attributes are dropped until it is
   * added to a parent.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root only when asked; attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order written, not step order: step_five is checked before step_one, so
    // if both are absent the error names step_five.
    missingId: {
      id = R.id.step_five;
      RoundLinearLayout stepFive = rootView.findViewById(id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.step_four;
      RoundLinearLayout stepFour = rootView.findViewById(id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.step_one;
      RoundLinearLayout stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_three;
      RoundLinearLayout stepThree = rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_two;
      RoundLinearLayout stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so a missing view inside the title
      // layout is reported before any missing to_loan or tv* view.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      id = R.id.to_loan;
      RoundTextView toLoan = rootView.findViewById(id);
      if (toLoan == null) {
        break missingId;
      }

      id = R.id.tv_five;
      ImageView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      ImageView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      ImageView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      ImageView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      ImageView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ActivityInformationBinding((RelativeLayout) rootView, stepFive, stepFour, stepOne,
          stepThree, stepTwo, binding_titleLayout, toLoan, tvFive, tvFour, tvOne, tvThree, tvTwo);
    }
    // Reached only through a break; getResourceName turns the id that failed into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
