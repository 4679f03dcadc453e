/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without repeated lookups. An instance comes only from bind. Callers either use bind on a view
 * that is already inflated, or use inflate, which inflates the layout and then calls bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. If any child is absent, it stops at that one and throws a NullPointerException
 * naming its id.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top view of the layout: the same object passed to bind, kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomItemLayout;

  @NonNull
  public final RelativeLayout fragmentContent;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgLoan;

  @NonNull
  public final ImageView imgRepay;

  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final LinearLayout itemLoan;

  @NonNull
  public final LinearLayout itemRepay;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvRepay;

  /**
   * Private, so bind is the only way to build an instance, and every field ends up holding a view
   * that was actually found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomItemLayout, @NonNull RelativeLayout fragmentContent,
      @NonNull ImageView imgAccount, @NonNull ImageView imgLoan, @NonNull ImageView imgRepay,
      @NonNull LinearLayout itemAccount, @NonNull LinearLayout itemLoan,
      @NonNull LinearLayout itemRepay, @NonNull TextView tvAccount, @NonNull TextView tvLoan,
      @NonNull TextView tvRepay) {
    this.rootView = rootView;
    this.bottomItemLayout = bottomItemLayout;
    this.fragmentContent = fragmentContent;
    this.imgAccount = imgAccount;
    this.imgLoan = imgLoan;
    this.imgRepay = imgRepay;
    this.itemAccount = itemAccount;
    this.itemLoan = itemLoan;
    this.itemRepay = itemRepay;
    this.tvAccount = tvAccount;
    this.tvLoan = tvLoan;
    this.tvRepay = tvRepay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout itself and
    // parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failed id. Only the first missing view in lookup order is reported: if both
    // img_loan and tv_repay are absent, the message names img_loan.
    missingId: {
      id = R.id.bottom_item_layout;
      LinearLayout bottomItemLayout = rootView.findViewById(id);
      if (bottomItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      RelativeLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = rootView.findViewById(id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_loan;
      ImageView imgLoan = rootView.findViewById(id);
      if (imgLoan == null) {
        break missingId;
      }

      id = R.id.img_repay;
      ImageView imgRepay = rootView.findViewById(id);
      if (imgRepay == null) {
        break missingId;
      }

      id = R.id.item_account;
      LinearLayout itemAccount = rootView.findViewById(id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_loan;
      LinearLayout itemLoan = rootView.findViewById(id);
      if (itemLoan == null) {
        break missingId;
      }

      id = R.id.item_repay;
      LinearLayout itemRepay = rootView.findViewById(id);
      if (itemRepay == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_loan;
      TextView tvLoan = rootView.findViewById(id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tv_repay;
      TextView tvRepay = rootView.findViewById(id);
      if (tvRepay == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomItemLayout, fragmentContent,
          imgAccount, imgLoan, imgRepay, itemAccount, itemLoan, itemRepay, tvAccount, tvLoan,
          tvRepay);
    }
    // Converts the numeric id into its resource name, so the message names the id instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
