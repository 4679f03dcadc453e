/*
 * Binds the identity_card_layout view tree, whose root is a LinearLayout, into seventeen final
 * view fields. An inflate overload inflates the layout and hands the new tree to bind. bind checks
 * each child ID in turn, stops at the first that is absent, and otherwise builds the binding
 * through the private constructor. By name the fields form card, back-card and self groups, each
 * with a FrameLayout, a ProgressBar, photo and example ImageViews and an error TextView; only the
 * card and back-card groups also have a name TextView.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;

public final class IdentityCardLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the fragment bindings, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no listeners or state on any view; this FrameLayout and the rest are stored
   * exactly as bind found them.
   */
  @NonNull
  public final FrameLayout addBackCardPhoto;

  @NonNull
  public final FrameLayout addCardPhoto;

  @NonNull
  public final FrameLayout addSelfPhoto;

  /**
   * The ProgressBar IDs end in progressBar with a capital B, unlike the other snake_case IDs; bind
   * must use them exactly as they appear in R.id.
   */
  @NonNull
  public final ProgressBar cardBackUploadProgressBar;

  @NonNull
  public final ProgressBar cardUploadProgressBar;

  @NonNull
  public final ImageView imgBackCardPhoto;

  @NonNull
  public final ImageView imgBackExampleCard;

  @NonNull
  public final ImageView imgCardPhoto;

  @NonNull
  public final ImageView imgExampleCard;

  @NonNull
  public final ImageView imgExampleSelf;

  @NonNull
  public final ImageView imgSelfPhoto;

  @NonNull
  public final ProgressBar selfUploadProgressBar;

  @NonNull
  public final TextView tvBackCardName;

  @NonNull
  public final TextView tvBackCardPhotoError;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPhotoError;

  @NonNull
  public final TextView tvSelfPhotoError;

  /**
   * Seventeen child parameters follow the root; many share the ImageView or TextView type, so a
   * reordered argument would still compile and put the wrong view in a field.
   */
  private IdentityCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addBackCardPhoto, @NonNull FrameLayout addCardPhoto,
      @NonNull FrameLayout addSelfPhoto, @NonNull ProgressBar cardBackUploadProgressBar,
      @NonNull ProgressBar cardUploadProgressBar, @NonNull ImageView imgBackCardPhoto,
      @NonNull ImageView imgBackExampleCard, @NonNull ImageView imgCardPhoto,
      @NonNull ImageView imgExampleCard, @NonNull ImageView imgExampleSelf,
      @NonNull ImageView imgSelfPhoto, @NonNull ProgressBar selfUploadProgressBar,
      @NonNull TextView tvBackCardName, @NonNull TextView tvBackCardPhotoError,
      @NonNull TextView tvCardName, @NonNull TextView tvCardPhotoError,
      @NonNull TextView tvSelfPhotoError) {
    this.rootView = rootView;
    this.addBackCardPhoto = addBackCardPhoto;
    this.addCardPhoto = addCardPhoto;
    this.addSelfPhoto = addSelfPhoto;
    this.cardBackUploadProgressBar = cardBackUploadProgressBar;
    this.cardUploadProgressBar = cardUploadProgressBar;
    this.imgBackCardPhoto = imgBackCardPhoto;
    this.imgBackExampleCard = imgBackExampleCard;
    this.imgCardPhoto = imgCardPhoto;
    this.imgExampleCard = imgExampleCard;
    this.imgExampleSelf = imgExampleSelf;
    this.imgSelfPhoto = imgSelfPhoto;
    this.selfUploadProgressBar = selfUploadProgressBar;
    this.tvBackCardName = tvBackCardName;
    this.tvBackCardPhotoError = tvBackCardPhotoError;
    this.tvCardName = tvCardName;
    this.tvCardPhotoError = tvCardPhotoError;
    this.tvSelfPhotoError = tvSelfPhotoError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves attaching to the code below; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.identity_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null check breaks out before the later lookups, so the reported view is the first
    // absent one in this fixed order.
    missingId: {
      id = R.id.add_back_card_photo;
      FrameLayout addBackCardPhoto = rootView.findViewById(id);
      if (addBackCardPhoto == null) {
        break missingId;
      }

      id = R.id.add_card_photo;
      FrameLayout addCardPhoto = rootView.findViewById(id);
      if (addCardPhoto == null) {
        break missingId;
      }

      id = R.id.add_self_photo;
      FrameLayout addSelfPhoto = rootView.findViewById(id);
      if (addSelfPhoto == null) {
        break missingId;
      }

      id = R.id.card_back_upload_progressBar;
      ProgressBar cardBackUploadProgressBar = rootView.findViewById(id);
      if (cardBackUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.card_upload_progressBar;
      ProgressBar cardUploadProgressBar = rootView.findViewById(id);
      if (cardUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.img_back_card_photo;
      ImageView imgBackCardPhoto = rootView.findViewById(id);
      if (imgBackCardPhoto == null) {
        break missingId;
      }

      id = R.id.img_back_example_card;
      ImageView imgBackExampleCard = rootView.findViewById(id);
      if (imgBackExampleCard == null) {
        break missingId;
      }

      id = R.id.img_card_photo;
      ImageView imgCardPhoto = rootView.findViewById(id);
      if (imgCardPhoto == null) {
        break missingId;
      }

      // img_example_card and img_example_self put example before the group name, while the
      // back-card ID is img_back_example_card; every ID is used exactly as declared.
      id = R.id.img_example_card;
      ImageView imgExampleCard = rootView.findViewById(id);
      if (imgExampleCard == null) {
        break missingId;
      }

      id = R.id.img_example_self;
      ImageView imgExampleSelf = rootView.findViewById(id);
      if (imgExampleSelf == null) {
        break missingId;
      }

      id = R.id.img_self_photo;
      ImageView imgSelfPhoto = rootView.findViewById(id);
      if (imgSelfPhoto == null) {
        break missingId;
      }

      id = R.id.self_upload_progressBar;
      ProgressBar selfUploadProgressBar = rootView.findViewById(id);
      if (selfUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_back_card_name;
      TextView tvBackCardName = rootView.findViewById(id);
      if (tvBackCardName == null) {
        break missingId;
      }

      id = R.id.tv_back_card_photo_error;
      TextView tvBackCardPhotoError = rootView.findViewById(id);
      if (tvBackCardPhotoError == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_photo_error;
      TextView tvCardPhotoError = rootView.findViewById(id);
      if (tvCardPhotoError == null) {
        break missingId;
      }

      id = R.id.tv_self_photo_error;
      TextView tvSelfPhotoError = rootView.findViewById(id);
      if (tvSelfPhotoError == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that root type, and it runs only after all seventeen
      // lookups have found their views.
      return new IdentityCardLayoutBinding((LinearLayout) rootView, addBackCardPhoto, addCardPhoto,
          addSelfPhoto, cardBackUploadProgressBar, cardUploadProgressBar, imgBackCardPhoto,
          imgBackExampleCard, imgCardPhoto, imgExampleCard, imgExampleSelf, imgSelfPhoto,
          selfUploadProgressBar, tvBackCardName, tvBackCardPhotoError, tvCardName, tvCardPhotoError,
          tvSelfPhotoError);
    }
    // For example, if only tv_card_name is missing, id holds R.id.tv_card_name when the block is
    // left, and the message ends with that resource's full name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
