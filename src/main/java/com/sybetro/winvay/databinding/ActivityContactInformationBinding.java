/*
 * Binds the contact-information layout, which pairs two sets of name, relationship and phone views
 * with a submit control and a shared title bar. Either inflate overload inflates
 * R.layout.activity_contact_information and hands the root to bind. bind can also be called on an
 * existing tree. bind checks the sixteen required ids in a fixed order, builds a nested
 * BaseTitleBinding for the title include, and passes everything to the private constructor. The
 * first id it cannot find stops it with a NullPointerException carrying that id's resource name.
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

/**
 * Fields are final and set only by the constructor, so each instance mirrors exactly one view
 * tree.
 */
public final class ActivityContactInformationBinding implements ViewBinding {
  /**
   * Root view cast to RelativeLayout by bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView contactSubmit;

  /**
   * The ed* fields are plain TextView while etNameOne and etNameTwo are EditText; bind requires
   * the layout views under these ids to be of these classes or subclasses.
   */
  @NonNull
  public final TextView edPhoneOne;

  @NonNull
  public final TextView edPhoneTwo;

  @NonNull
  public final TextView edRelationshipOne;

  @NonNull
  public final TextView edRelationshipTwo;

  @NonNull
  public final EditText etNameOne;

  @NonNull
  public final EditText etNameTwo;

  @NonNull
  public final LinearLayout framePhoneOne;

  @NonNull
  public final LinearLayout framePhoneTwo;

  @NonNull
  public final LinearLayout frameRelationshipOne;

  @NonNull
  public final LinearLayout frameRelationshipTwo;

  @NonNull
  public final ImageView imgPhoneOne;

  @NonNull
  public final ImageView imgPhoneTwo;

  @NonNull
  public final ImageView imgRelationshipOne;

  @NonNull
  public final ImageView imgRelationshipTwo;

  /**
   * Binding over the included title layout; its children are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  /**
   * Private, so every instance comes from bind after all its arguments were found.
   */
  private ActivityContactInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView contactSubmit, @NonNull TextView edPhoneOne,
      @NonNull TextView edPhoneTwo, @NonNull TextView edRelationshipOne,
      @NonNull TextView edRelationshipTwo, @NonNull EditText etNameOne,
      @NonNull EditText etNameTwo, @NonNull LinearLayout framePhoneOne,
      @NonNull LinearLayout framePhoneTwo, @NonNull LinearLayout frameRelationshipOne,
      @NonNull LinearLayout frameRelationshipTwo, @NonNull ImageView imgPhoneOne,
      @NonNull ImageView imgPhoneTwo, @NonNull ImageView imgRelationshipOne,
      @NonNull ImageView imgRelationshipTwo, @NonNull BaseTitleBinding titleLayout) {
    this.rootView = rootView;
    this.contactSubmit = contactSubmit;
    this.edPhoneOne = edPhoneOne;
    this.edPhoneTwo = edPhoneTwo;
    this.edRelationshipOne = edRelationshipOne;
    this.edRelationshipTwo = edRelationshipTwo;
    this.etNameOne = etNameOne;
    this.etNameTwo = etNameTwo;
    this.framePhoneOne = framePhoneOne;
    this.framePhoneTwo = framePhoneTwo;
    this.frameRelationshipOne = frameRelationshipOne;
    this.frameRelationshipTwo = frameRelationshipTwo;
    this.imgPhoneOne = imgPhoneOne;
    this.imgPhoneTwo = imgPhoneTwo;
    this.imgRelationshipOne = imgRelationshipOne;
    this.imgRelationshipTwo = imgRelationshipTwo;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the layout root's layout_* attributes are dropped because there is no
   * parent type to build LayoutParams from.
   */
  @NonNull
  public static ActivityContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachment is wanted, then adds the root by hand.
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout-rooted tree carrying all required ids, whether or not it came from
   * inflate.
   */
  @NonNull
  public static ActivityContactInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both contact_submit and
    // ed_phone_one are absent, only contact_submit is named.
    missingId: {
      id = R.id.contact_submit;
      // The generic findViewById casts on assignment, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      RoundTextView contactSubmit = rootView.findViewById(id);
      if (contactSubmit == null) {
        break missingId;
      }

      id = R.id.ed_phone_one;
      TextView edPhoneOne = rootView.findViewById(id);
      if (edPhoneOne == null) {
        break missingId;
      }

      id = R.id.ed_phone_two;
      TextView edPhoneTwo = rootView.findViewById(id);
      if (edPhoneTwo == null) {
        break missingId;
      }

      id = R.id.ed_relationship_one;
      TextView edRelationshipOne = rootView.findViewById(id);
      if (edRelationshipOne == null) {
        break missingId;
      }

      id = R.id.ed_relationship_two;
      TextView edRelationshipTwo = rootView.findViewById(id);
      if (edRelationshipTwo == null) {
        break missingId;
      }

      id = R.id.et_name_one;
      EditText etNameOne = rootView.findViewById(id);
      if (etNameOne == null) {
        break missingId;
      }

      id = R.id.et_name_two;
      EditText etNameTwo = rootView.findViewById(id);
      if (etNameTwo == null) {
        break missingId;
      }

      id = R.id.frame_phone_one;
      LinearLayout framePhoneOne = rootView.findViewById(id);
      if (framePhoneOne == null) {
        break missingId;
      }

      id = R.id.frame_phone_two;
      LinearLayout framePhoneTwo = rootView.findViewById(id);
      if (framePhoneTwo == null) {
        break missingId;
      }

      id = R.id.frame_relationship_one;
      LinearLayout frameRelationshipOne = rootView.findViewById(id);
      if (frameRelationshipOne == null) {
        break missingId;
      }

      id = R.id.frame_relationship_two;
      LinearLayout frameRelationshipTwo = rootView.findViewById(id);
      if (frameRelationshipTwo == null) {
        break missingId;
      }

      id = R.id.img_phone_one;
      ImageView imgPhoneOne = rootView.findViewById(id);
      if (imgPhoneOne == null) {
        break missingId;
      }

      id = R.id.img_phone_two;
      ImageView imgPhoneTwo = rootView.findViewById(id);
      if (imgPhoneTwo == null) {
        break missingId;
      }

      id = R.id.img_relationship_one;
      ImageView imgRelationshipOne = rootView.findViewById(id);
      if (imgRelationshipOne == null) {
        break missingId;
      }

      id = R.id.img_relationship_two;
      ImageView imgRelationshipTwo = rootView.findViewById(id);
      if (imgRelationshipTwo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs last and throws its own missing-view error if the title layout lacks
      // one of its required children.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      // Reached only when every required view was found; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityContactInformationBinding((RelativeLayout) rootView, contactSubmit,
          edPhoneOne, edPhoneTwo, edRelationshipOne, edRelationshipTwo, etNameOne, etNameTwo,
          framePhoneOne, framePhoneTwo, frameRelationshipOne, frameRelationshipTwo, imgPhoneOne,
          imgPhoneTwo, imgRelationshipOne, imgRelationshipTwo, binding_titleLayout);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding ever has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
