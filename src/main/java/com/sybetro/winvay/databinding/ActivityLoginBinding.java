/*
 * Gives typed access to the views of the activity_login layout: two EditTexts, several TextViews,
 * a FrameLayout, an ImageView and a CheckBox. inflate builds the view tree from the layout and
 * calls bind, which resolves each ID in a fixed order. It either throws for the first missing ID
 * or returns an instance whose fields are all non-null. The root must be a RelativeLayout for the
 * final cast to succeed.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and are set once by the constructor from views bind found, so they
   * stay bound to the same view objects for the life of the instance.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imgClearPassword;

  /**
   * Declared as CheckBox, so the layout must use a CheckBox or a subclass for img_see_password; an
   * ImageView there would fail the cast in bind.
   */
  @NonNull
  public final CheckBox imgSeePassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMobileNumberError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; bind is the only caller and passes the views in field order.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull EditText editMobileNumber, @NonNull EditText editPassword,
      @NonNull ImageView imgClearPassword, @NonNull CheckBox imgSeePassword,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvMobileNumberError, @NonNull TextView tvPwdError,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.editMobileNumber = editMobileNumber;
    this.editPassword = editPassword;
    this.imgClearPassword = imgClearPassword;
    this.imgSeePassword = imgSeePassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvMobileNumberError = tvMobileNumberError;
    this.tvPwdError = tvPwdError;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root rather than the parent;
    // attachment happens separately below when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since the @Nullable parameter is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id equal to the lookup that just failed, so lookup order decides which
    // ID is reported when several are missing.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = rootView.findViewById(id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.img_clear_password;
      ImageView imgClearPassword = rootView.findViewById(id);
      if (imgClearPassword == null) {
        break missingId;
      }

      id = R.id.img_see_password;
      CheckBox imgSeePassword = rootView.findViewById(id);
      if (imgSeePassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_error;
      TextView tvMobileNumberError = rootView.findViewById(id);
      if (tvMobileNumberError == null) {
        break missingId;
      }

      id = R.id.tv_pwd_error;
      TextView tvPwdError = rootView.findViewById(id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, backLayout, editMobileNumber,
          editPassword, imgClearPassword, imgSeePassword, tvForgetPassword, tvLogin,
          tvMobileNumberError, tvPwdError, tvRegister);
    }
    // Reached only through a break. The ID is converted to its resource name, e.g.
    // com.sybetro.winvay:id/tv_login, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
