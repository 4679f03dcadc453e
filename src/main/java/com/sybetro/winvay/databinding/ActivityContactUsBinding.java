/*
 * Binds the contact-us layout, whose LinearLayout root holds a RecyclerView and an included title
 * bar. inflate loads R.layout.activity_contact_us and passes the root to bind. bind checks both
 * required ids in order, throws a NullPointerException naming the first one absent, and otherwise
 * builds the binding.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here; an adapter and layout manager must be attached elsewhere before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView myRcy;

  @NonNull
  public final BaseTitleBinding title;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myRcy,
      @NonNull BaseTitleBinding title) {
    this.rootView = rootView;
    this.myRcy = myRcy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // myRcy is checked before title, so if both are absent the error names myRcy.
    missingId: {
      id = R.id.myRcy;
      RecyclerView myRcy = rootView.findViewById(id);
      if (myRcy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title include's own required views are checked inside this nested bind call.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the other
      // screens, or the cast throws ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, myRcy, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
