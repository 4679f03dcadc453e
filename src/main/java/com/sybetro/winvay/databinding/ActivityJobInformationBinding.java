/*
 * Holds typed references to the views with IDs in the activity_job_information layout, so callers
 * read fields instead of calling findViewById themselves. Instances come only from bind, either
 * directly on an existing view tree or through the inflate overloads, which inflate the layout and
 * then call bind. bind looks up each ID in a fixed order and stops at the first one it cannot
 * find; otherwise it passes all views to the private constructor, so a built instance never holds
 * a null field. The title area is held as a nested BaseTitleBinding rather than as a plain view.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityJobInformationBinding implements ViewBinding {
  /**
   * The view passed to bind. Because bind casts it, the layout's top element must be a
   * RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once from a successful lookup in bind and is never
   * reassigned, since the fields are final.
   */
  @NonNull
  public final TextView edBirthSalary;

  @NonNull
  public final TextView edDate;

  @NonNull
  public final TextView edJob;

  @NonNull
  public final TextView edSocialStatus;

  @NonNull
  public final TextView edWorkingYears;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyPhone;

  @NonNull
  public final EditText etCompanyPosition;

  @NonNull
  public final LinearLayout frameBirthSalary;

  @NonNull
  public final LinearLayout frameDate;

  @NonNull
  public final LinearLayout frameJob;

  @NonNull
  public final LinearLayout frameSocialStatus;

  @NonNull
  public final LinearLayout frameWorkingYears;

  @NonNull
  public final ImageView imgBirthSalary;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgJob;

  @NonNull
  public final ImageView imgSocialStatus;

  @NonNull
  public final ImageView imgWorkingYears;

  /**
   * Typed as RoundTextView from the com.flyco.roundview library, so the view with this ID must be
   * that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView submitJob;

  /**
   * A nested binding, not a View: bind finds the title view and hands it to BaseTitleBinding.bind,
   * and the result is stored here.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  /**
   * Private, so an instance can only come from bind, which supplies every argument after checking
   * it is non-null.
   */
  private ActivityJobInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edBirthSalary, @NonNull TextView edDate, @NonNull TextView edJob,
      @NonNull TextView edSocialStatus, @NonNull TextView edWorkingYears,
      @NonNull EditText etCompanyAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyPhone, @NonNull EditText etCompanyPosition,
      @NonNull LinearLayout frameBirthSalary, @NonNull LinearLayout frameDate,
      @NonNull LinearLayout frameJob, @NonNull LinearLayout frameSocialStatus,
      @NonNull LinearLayout frameWorkingYears, @NonNull ImageView imgBirthSalary,
      @NonNull ImageView imgDate, @NonNull ImageView imgJob, @NonNull ImageView imgSocialStatus,
      @NonNull ImageView imgWorkingYears, @NonNull RoundTextView submitJob,
      @NonNull BaseTitleBinding titleLayout) {
    this.rootView = rootView;
    this.edBirthSalary = edBirthSalary;
    this.edDate = edDate;
    this.edJob = edJob;
    this.edSocialStatus = edSocialStatus;
    this.edWorkingYears = edWorkingYears;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etCompanyPhone = etCompanyPhone;
    this.etCompanyPosition = etCompanyPosition;
    this.frameBirthSalary = frameBirthSalary;
    this.frameDate = frameDate;
    this.frameJob = frameJob;
    this.frameSocialStatus = frameSocialStatus;
    this.frameWorkingYears = frameWorkingYears;
    this.imgBirthSalary = imgBirthSalary;
    this.imgDate = imgDate;
    this.imgJob = imgJob;
    this.imgSocialStatus = imgSocialStatus;
    this.imgWorkingYears = imgWorkingYears;
    this.submitJob = submitJob;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityJobInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static ActivityJobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. The inflater therefore
    // returns the layout's own root rather than the parent, and parent only supplies layout
    // parameters; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_job_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJobInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID it just tried, so
    // the code after the block knows which view was missing. A full pass returns from inside the
    // block and never reaches that code.
    missingId: {
      id = R.id.ed_birth_salary;
      // findViewById searches rootView and its descendants. IDs are checked in this fixed order,
      // so when several are absent the first one in this sequence is reported.
      TextView edBirthSalary = rootView.findViewById(id);
      if (edBirthSalary == null) {
        break missingId;
      }

      id = R.id.ed_date;
      TextView edDate = rootView.findViewById(id);
      if (edDate == null) {
        break missingId;
      }

      id = R.id.ed_job;
      TextView edJob = rootView.findViewById(id);
      if (edJob == null) {
        break missingId;
      }

      id = R.id.ed_social_status;
      TextView edSocialStatus = rootView.findViewById(id);
      if (edSocialStatus == null) {
        break missingId;
      }

      id = R.id.ed_working_years;
      TextView edWorkingYears = rootView.findViewById(id);
      if (edWorkingYears == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = rootView.findViewById(id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_phone;
      EditText etCompanyPhone = rootView.findViewById(id);
      if (etCompanyPhone == null) {
        break missingId;
      }

      id = R.id.et_company_position;
      EditText etCompanyPosition = rootView.findViewById(id);
      if (etCompanyPosition == null) {
        break missingId;
      }

      id = R.id.frame_birth_salary;
      LinearLayout frameBirthSalary = rootView.findViewById(id);
      if (frameBirthSalary == null) {
        break missingId;
      }

      id = R.id.frame_date;
      LinearLayout frameDate = rootView.findViewById(id);
      if (frameDate == null) {
        break missingId;
      }

      id = R.id.frame_job;
      LinearLayout frameJob = rootView.findViewById(id);
      if (frameJob == null) {
        break missingId;
      }

      id = R.id.frame_social_status;
      LinearLayout frameSocialStatus = rootView.findViewById(id);
      if (frameSocialStatus == null) {
        break missingId;
      }

      id = R.id.frame_working_years;
      LinearLayout frameWorkingYears = rootView.findViewById(id);
      if (frameWorkingYears == null) {
        break missingId;
      }

      id = R.id.img_birth_salary;
      ImageView imgBirthSalary = rootView.findViewById(id);
      if (imgBirthSalary == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = rootView.findViewById(id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_job;
      ImageView imgJob = rootView.findViewById(id);
      if (imgJob == null) {
        break missingId;
      }

      id = R.id.img_social_status;
      ImageView imgSocialStatus = rootView.findViewById(id);
      if (imgSocialStatus == null) {
        break missingId;
      }

      id = R.id.img_working_years;
      ImageView imgWorkingYears = rootView.findViewById(id);
      if (imgWorkingYears == null) {
        break missingId;
      }

      id = R.id.submit_job;
      RoundTextView submitJob = rootView.findViewById(id);
      if (submitJob == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View, since only BaseTitleBinding needs its concrete type.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      // Throws ClassCastException if the root is not a RelativeLayout, even when every ID was
      // found.
      return new ActivityJobInformationBinding((RelativeLayout) rootView, edBirthSalary, edDate,
          edJob, edSocialStatus, edWorkingYears, etCompanyAddress, etCompanyName, etCompanyPhone,
          etCompanyPosition, frameBirthSalary, frameDate, frameJob, frameSocialStatus,
          frameWorkingYears, imgBirthSalary, imgDate, imgJob, imgSocialStatus, imgWorkingYears,
          submitJob, binding_titleLayout);
    }
    // Reached only through a break above. The stored ID becomes a resource name in
    // package:id/entry form, e.g. com.sybetro.winvay:id/ed_date.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial or null binding, which matches its @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
