/*
 * Binds the mine item layout, whose root is a RoundLinearLayout, to four child views. inflate
 * builds the tree from R.layout.view_mine_item and passes the root to bind. bind finds itemRight,
 * itemTitle, ivIcon and mineItemLayout by id and builds the instance only if all four are found.
 * Otherwise it throws with the first missing id.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ViewMineItemBinding implements ViewBinding {
  /**
   * Held as RoundLinearLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView itemRight;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout mineItemLayout;

  private ViewMineItemBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView itemRight,
      @NonNull TextView itemTitle, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout mineItemLayout) {
    this.rootView = rootView;
    this.itemRight = itemRight;
    this.itemTitle = itemTitle;
    this.ivIcon = ivIcon;
    this.mineItemLayout = mineItemLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the false flag makes inflate return the new root,
    // which bind needs. The root joins the parent only through the explicit addView, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order sets which id is reported. If item_title and mineItemLayout are both missing,
    // the message names item_title.
    missingId: {
      id = R.id.item_right;
      ImageView itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mineItemLayout;
      RelativeLayout mineItemLayout = rootView.findViewById(id);
      if (mineItemLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RoundLinearLayout; a plain LinearLayout
      // root would throw ClassCastException here.
      return new ViewMineItemBinding((RoundLinearLayout) rootView, itemRight, itemTitle, ivIcon,
          mineItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
