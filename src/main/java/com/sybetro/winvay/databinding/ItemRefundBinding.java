/*
 * Binds the refund item layout to typed view fields. Either inflate call builds the view tree from
 * R.layout.item_refund and hands its root to bind. bind looks up eight child views by id and
 * passes them, with the root, to the private constructor. It stops at the first id it cannot find
 * and throws, so a returned binding holds a non-null reference in each field. The fields are final
 * and set once, so a binding keeps pointing at the views it was built from.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ItemRefundBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout rather than plain
   * View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout branchNameLayout;

  @NonNull
  public final RoundLinearLayout linCopy;

  @NonNull
  public final TextView tvAccountNumerKey;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameKey;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchNameKey;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private so that bind is the only way to build one; it does no checks of its own and relies on
   * bind having rejected every null lookup.
   */
  private ItemRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout branchNameLayout, @NonNull RoundLinearLayout linCopy,
      @NonNull TextView tvAccountNumerKey, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNameKey, @NonNull TextView tvBranchName,
      @NonNull TextView tvBranchNameKey, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.branchNameLayout = branchNameLayout;
    this.linCopy = linCopy;
    this.tvAccountNumerKey = tvAccountNumerKey;
    this.tvBankName = tvBankName;
    this.tvBankNameKey = tvBankNameKey;
    this.tvBranchName = tvBranchName;
    this.tvBranchNameKey = tvBranchNameKey;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater.inflate so the root gets layout params suited to it.
   * With attach set to false, inflate returns the new root instead of the parent, and bind needs
   * that root. The root is then added by hand only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below, so when several views are missing the message names the
    // first. For example, with both lin_copy and tv_number absent, it reports lin_copy.
    missingId: {
      id = R.id.branch_name_layout;
      LinearLayout branchNameLayout = rootView.findViewById(id);
      if (branchNameLayout == null) {
        break missingId;
      }

      id = R.id.lin_copy;
      RoundLinearLayout linCopy = rootView.findViewById(id);
      if (linCopy == null) {
        break missingId;
      }

      id = R.id.tv_accountNumerKey;
      TextView tvAccountNumerKey = rootView.findViewById(id);
      if (tvAccountNumerKey == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bankNameKey;
      TextView tvBankNameKey = rootView.findViewById(id);
      if (tvBankNameKey == null) {
        break missingId;
      }

      id = R.id.tv_branchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_branchNameKey;
      TextView tvBranchNameKey = rootView.findViewById(id);
      if (tvBranchNameKey == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; a root of another type passed
      // to bind fails here with ClassCastException.
      return new ItemRefundBinding((LinearLayout) rootView, branchNameLayout, linCopy,
          tvAccountNumerKey, tvBankName, tvBankNameKey, tvBranchName, tvBranchNameKey, tvNumber);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
