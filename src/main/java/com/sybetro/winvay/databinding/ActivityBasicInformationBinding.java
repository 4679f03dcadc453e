/*
 * Wraps the view tree of the basic-information layout and exposes every required child view as a
 * final public field, so callers skip repeated findViewById lookups. Callers get an instance from
 * either inflate overload, which inflates R.layout.activity_basic_information and passes the root
 * to bind, or by calling bind on a tree they already hold. bind looks up each required id in a
 * fixed order and feeds the results to the private constructor. The first absent id stops it with
 * a NullPointerException naming that id's resource. The two included sub-layouts are wrapped in
 * their own binding objects, reached through identityCard and titleLayout.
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
 * Every field is assigned once in the constructor and never changes, so a binding stays tied to
 * one view tree; a freshly inflated tree needs a new binding.
 */
public final class ActivityBasicInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is a RelativeLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ed* views are typed TextView while the et* views are EditText; bind enforces each declared
   * type when it assigns the lookup result.
   */
  @NonNull
  public final TextView edBirthDate;

  @NonNull
  public final TextView edBirthEducation;

  @NonNull
  public final TextView edBirthGender;

  @NonNull
  public final TextView edMarriageStatus;

  @NonNull
  public final TextView edRegion;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCounty;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFaceBook;

  @NonNull
  public final EditText etIDcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout frameBirthDate;

  @NonNull
  public final LinearLayout frameBirthEducation;

  @NonNull
  public final LinearLayout frameBirthGender;

  @NonNull
  public final LinearLayout frameMarriageStatus;

  @NonNull
  public final LinearLayout frameRegion;

  /**
   * Nested binding for the included layout whose root carries id identity_card; its inner views
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final IdentityCardLayoutBinding identityCard;

  @NonNull
  public final ImageView imgBirthDate;

  @NonNull
  public final ImageView imgBirthEducation;

  @NonNull
  public final ImageView imgBirthGender;

  @NonNull
  public final ImageView imgMarriageStatus;

  @NonNull
  public final ImageView imgRegion;

  @NonNull
  public final RoundTextView submit;

  /**
   * Nested binding over the included title layout found by id title_layout.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  /**
   * Private so the only way to build an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityBasicInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edBirthDate, @NonNull TextView edBirthEducation,
      @NonNull TextView edBirthGender, @NonNull TextView edMarriageStatus,
      @NonNull TextView edRegion, @NonNull EditText etAddress, @NonNull EditText etCounty,
      @NonNull EditText etDistrict, @NonNull EditText etEmail, @NonNull EditText etFaceBook,
      @NonNull EditText etIDcard, @NonNull EditText etName, @NonNull LinearLayout frameBirthDate,
      @NonNull LinearLayout frameBirthEducation, @NonNull LinearLayout frameBirthGender,
      @NonNull LinearLayout frameMarriageStatus, @NonNull LinearLayout frameRegion,
      @NonNull IdentityCardLayoutBinding identityCard, @NonNull ImageView imgBirthDate,
      @NonNull ImageView imgBirthEducation, @NonNull ImageView imgBirthGender,
      @NonNull ImageView imgMarriageStatus, @NonNull ImageView imgRegion,
      @NonNull RoundTextView submit, @NonNull BaseTitleBinding titleLayout) {
    this.rootView = rootView;
    this.edBirthDate = edBirthDate;
    this.edBirthEducation = edBirthEducation;
    this.edBirthGender = edBirthGender;
    this.edMarriageStatus = edMarriageStatus;
    this.edRegion = edRegion;
    this.etAddress = etAddress;
    this.etCounty = etCounty;
    this.etDistrict = etDistrict;
    this.etEmail = etEmail;
    this.etFaceBook = etFaceBook;
    this.etIDcard = etIDcard;
    this.etName = etName;
    this.frameBirthDate = frameBirthDate;
    this.frameBirthEducation = frameBirthEducation;
    this.frameBirthGender = frameBirthGender;
    this.frameMarriageStatus = frameMarriageStatus;
    this.frameRegion = frameRegion;
    this.identityCard = identityCard;
    this.imgBirthDate = imgBirthDate;
    this.imgBirthEducation = imgBirthEducation;
    this.imgBirthGender = imgBirthGender;
    this.imgMarriageStatus = imgMarriageStatus;
    this.imgRegion = imgRegion;
    this.submit = submit;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same view bind received; this is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_* attributes have no parent type to build
   * LayoutParams from and are dropped.
   */
  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards if asked. Passing parent
   * still lets the inflater build LayoutParams that match the parent's type. Calling this with
   * attachToParent true and a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception bind throws, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding all required ids, not only one made by
   * inflate. findViewById also matches the root itself, so a required id on the root would be
   * found.
   */
  @NonNull
  public static ActivityBasicInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides only which id the error names. If both ed_birth_date and submit
    // are absent, the message names ed_birth_date because it is checked first.
    missingId: {
      id = R.id.ed_birth_date;
      // findViewById is generic, so a view found under this id but of an incompatible class throws
      // ClassCastException on assignment instead of reaching the null check.
      TextView edBirthDate = rootView.findViewById(id);
      if (edBirthDate == null) {
        break missingId;
      }

      id = R.id.ed_birth_education;
      TextView edBirthEducation = rootView.findViewById(id);
      if (edBirthEducation == null) {
        break missingId;
      }

      id = R.id.ed_birth_gender;
      TextView edBirthGender = rootView.findViewById(id);
      if (edBirthGender == null) {
        break missingId;
      }

      id = R.id.ed_marriage_status;
      TextView edMarriageStatus = rootView.findViewById(id);
      if (edMarriageStatus == null) {
        break missingId;
      }

      id = R.id.ed_region;
      TextView edRegion = rootView.findViewById(id);
      if (edRegion == null) {
        break missingId;
      }

      id = R.id.et_Address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_county;
      EditText etCounty = rootView.findViewById(id);
      if (etCounty == null) {
        break missingId;
      }

      id = R.id.et_district;
      EditText etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_Email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_FaceBook;
      EditText etFaceBook = rootView.findViewById(id);
      if (etFaceBook == null) {
        break missingId;
      }

      id = R.id.et_IDcard;
      EditText etIDcard = rootView.findViewById(id);
      if (etIDcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frame_birth_date;
      LinearLayout frameBirthDate = rootView.findViewById(id);
      if (frameBirthDate == null) {
        break missingId;
      }

      id = R.id.frame_birth_education;
      LinearLayout frameBirthEducation = rootView.findViewById(id);
      if (frameBirthEducation == null) {
        break missingId;
      }

      id = R.id.frame_birth_gender;
      LinearLayout frameBirthGender = rootView.findViewById(id);
      if (frameBirthGender == null) {
        break missingId;
      }

      id = R.id.frame_marriage_status;
      LinearLayout frameMarriageStatus = rootView.findViewById(id);
      if (frameMarriageStatus == null) {
        break missingId;
      }

      id = R.id.frame_region;
      LinearLayout frameRegion = rootView.findViewById(id);
      if (frameRegion == null) {
        break missingId;
      }

      id = R.id.identity_card;
      // Only the include's root is required at this step; the nested bind call below checks the
      // views inside it and throws its own missing-view error.
      View identityCard = rootView.findViewById(id);
      if (identityCard == null) {
        break missingId;
      }
      // Runs before the later lookups, so a missing view inside the identity card layout is
      // reported even when later ids such as submit are also missing.
      IdentityCardLayoutBinding binding_identityCard = IdentityCardLayoutBinding.bind(identityCard);

      id = R.id.img_birth_date;
      ImageView imgBirthDate = rootView.findViewById(id);
      if (imgBirthDate == null) {
        break missingId;
      }

      id = R.id.img_birth_education;
      ImageView imgBirthEducation = rootView.findViewById(id);
      if (imgBirthEducation == null) {
        break missingId;
      }

      id = R.id.img_birth_gender;
      ImageView imgBirthGender = rootView.findViewById(id);
      if (imgBirthGender == null) {
        break missingId;
      }

      id = R.id.img_marriage_status;
      ImageView imgMarriageStatus = rootView.findViewById(id);
      if (imgMarriageStatus == null) {
        break missingId;
      }

      id = R.id.img_region;
      ImageView imgRegion = rootView.findViewById(id);
      if (imgRegion == null) {
        break missingId;
      }

      id = R.id.submit;
      RoundTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested title binding is built last, so its own missing-view error appears only once
      // every other required view here was found.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityBasicInformationBinding((RelativeLayout) rootView, edBirthDate,
          edBirthEducation, edBirthGender, edMarriageStatus, edRegion, etAddress, etCounty,
          etDistrict, etEmail, etFaceBook, etIDcard, etName, frameBirthDate, frameBirthEducation,
          frameBirthGender, frameMarriageStatus, frameRegion, binding_identityCard, imgBirthDate,
          imgBirthEducation, imgBirthGender, imgMarriageStatus, imgRegion, submit,
          binding_titleLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // such as package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with a null field,
    // which keeps the @NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
