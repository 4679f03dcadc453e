/*
 * Binds the activity_permission layout to typed fields, several of which use the rounded view
 * classes from the roundview library. inflate inflates the layout without attaching it, optionally
 * adds it to a parent by hand, and then delegates to bind. bind checks twelve ids in a fixed
 * order, and the first one not found aborts with a NullPointerException naming it. When all twelve
 * are found, it casts the top view to FrameLayout and builds the instance through the private
 * constructor, so a returned binding never holds a null view.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The layout's top view, a FrameLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundRelativeLayout layoutPermission;

  @NonNull
  public final RelativeLayout layoutProcess;

  @NonNull
  public final LinearLayout permissionBtnLayout;

  @NonNull
  public final CheckBox permissionCheckbox;

  @NonNull
  public final TextView permissionTip;

  @NonNull
  public final LinearLayout permissionTip2Layout;

  @NonNull
  public final TextView permissionTitle;

  /**
   * The declared type is a rule on the layout: findViewById's generic result is cast on
   * assignment, so a view with this id that is not a RoundTextView makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundTextView permissionTvAgree;

  @NonNull
  public final RoundTextView permissionTvDisagree;

  @NonNull
  public final RoundTextView processBack;

  @NonNull
  public final RoundLinearLayout processTipLayout;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private; only bind calls it, and only after confirming every argument is non-null.
   */
  private ActivityPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRelativeLayout layoutPermission, @NonNull RelativeLayout layoutProcess,
      @NonNull LinearLayout permissionBtnLayout, @NonNull CheckBox permissionCheckbox,
      @NonNull TextView permissionTip, @NonNull LinearLayout permissionTip2Layout,
      @NonNull TextView permissionTitle, @NonNull RoundTextView permissionTvAgree,
      @NonNull RoundTextView permissionTvDisagree, @NonNull RoundTextView processBack,
      @NonNull RoundLinearLayout processTipLayout, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.layoutProcess = layoutProcess;
    this.permissionBtnLayout = permissionBtnLayout;
    this.permissionCheckbox = permissionCheckbox;
    this.permissionTip = permissionTip;
    this.permissionTip2Layout = permissionTip2Layout;
    this.permissionTitle = permissionTitle;
    this.permissionTvAgree = permissionTvAgree;
    this.permissionTvDisagree = permissionTvDisagree;
    this.processBack = processBack;
    this.processTipLayout = processTipLayout;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and attachToParent false, giving a detached view with
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is this layout's own top view and not the
    // parent. Attaching is done below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break from this labeled block leaves id
    // pointing at the view that was not found. Lookups run from layout_permission to tv_notice; if
    // permission_checkbox is the first one missing, the later ids are never checked.
    missingId: {
      id = R.id.layout_permission;
      RoundRelativeLayout layoutPermission = rootView.findViewById(id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.layout_process;
      RelativeLayout layoutProcess = rootView.findViewById(id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.permission_btn_layout;
      LinearLayout permissionBtnLayout = rootView.findViewById(id);
      if (permissionBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_checkbox;
      CheckBox permissionCheckbox = rootView.findViewById(id);
      if (permissionCheckbox == null) {
        break missingId;
      }

      id = R.id.permission_tip;
      TextView permissionTip = rootView.findViewById(id);
      if (permissionTip == null) {
        break missingId;
      }

      id = R.id.permission_tip2_layout;
      LinearLayout permissionTip2Layout = rootView.findViewById(id);
      if (permissionTip2Layout == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.permission_tv_agree;
      RoundTextView permissionTvAgree = rootView.findViewById(id);
      if (permissionTvAgree == null) {
        break missingId;
      }

      id = R.id.permission_tv_disagree;
      RoundTextView permissionTvDisagree = rootView.findViewById(id);
      if (permissionTvDisagree == null) {
        break missingId;
      }

      id = R.id.process_back;
      RoundTextView processBack = rootView.findViewById(id);
      if (processBack == null) {
        break missingId;
      }

      id = R.id.process_tip_layout;
      RoundLinearLayout processTipLayout = rootView.findViewById(id);
      if (processTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast requires the top view of the bound layout to be
      // a FrameLayout, otherwise ClassCastException is thrown.
      return new ActivityPermissionBinding((FrameLayout) rootView, layoutPermission, layoutProcess,
          permissionBtnLayout, permissionCheckbox, permissionTip, permissionTip2Layout,
          permissionTitle, permissionTvAgree, permissionTvDisagree, processBack, processTipLayout,
          tvNotice);
    }
    // Only reached through a break, so id is always the id of a view that findViewById could not
    // find under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
