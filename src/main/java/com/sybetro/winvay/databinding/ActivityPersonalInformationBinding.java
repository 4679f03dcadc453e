/*
 * Binds the activity_personal_information layout, exposing a nested title binding and seven text
 * views through final fields. inflate inflates the layout detached, adds it to the parent only
 * when asked, and then calls bind. bind finds the title view first and wraps it with
 * BaseTitleBinding.bind, so callers reach the title's children through titleLayout and not through
 * a raw view. It then checks the text views in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a binding, not a view; its own views are reached through this object's fields.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWalletId;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityPersonalInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBinding titleLayout, @NonNull TextView tvAge, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNo, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSex, @NonNull TextView tvWalletId) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvAge = tvAge;
    this.tvBankName = tvBankName;
    this.tvCardNo = tvCardNo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvWalletId = tvWalletId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own top view and parent only
    // provides layout parameters. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this labeled block jumps to the error path with id set to the lookup
    // that failed. The checks stop at the first miss, so only one id is ever reported.
    missingId: {
      id = R.id.title_layout;
      // Found as a plain View because it is wrapped by BaseTitleBinding.bind, not stored directly.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from BaseTitleBinding.bind is not caught here. It propagates before the text
      // views are looked up and never reaches the missing-id message below.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cardNo;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_walletId;
      TextView tvWalletId = rootView.findViewById(id);
      if (tvWalletId == null) {
        break missingId;
      }

      // Reached only when the title and all seven text views exist; the cast needs the top view to
      // be a RelativeLayout.
      return new ActivityPersonalInformationBinding((RelativeLayout) rootView,
          binding_titleLayout, tvAge, tvBankName, tvCardNo, tvName, tvPhone, tvSex, tvWalletId);
    }
    // Maps the failed numeric id back to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
