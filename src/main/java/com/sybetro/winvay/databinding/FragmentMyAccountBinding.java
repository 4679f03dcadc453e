/*
 * Caches the views of the fragment_my_account layout. An inflate overload builds the tree and
 * hands it to bind, which looks up five required children by ID. bind stores them, with the
 * RelativeLayout root, in final fields. The first child not found aborts binding with a
 * NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundTextView;

public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

  /**
   * Typed as RoundTextView from the flyco roundview library, so the view with ID logout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView logout;

  /**
   * The binding only exposes this RecyclerView; it shows no items until the caller gives it an
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView myRcy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private FragmentMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull RoundTextView logout,
      @NonNull RecyclerView myRcy, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.logout = logout;
    this.myRcy = myRcy;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // The inflated view is not attached yet, so addView keeps the layout params that inflate
    // generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.logout;
      RoundTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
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

      // The cast needs the layout's root to be a RelativeLayout; a different root throws
      // ClassCastException after all child lookups have passed.
      return new FragmentMyAccountBinding((RelativeLayout) rootView, ivHeadPortrait, logout, myRcy,
          tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
