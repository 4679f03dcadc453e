/*
 * Binds the bank-information layout, rooted in a RelativeLayout, to eighteen typed fields. They
 * cover bank, wallet and other payment inputs, their containers and icons, a submit control and
 * the included title bar. inflate creates the tree and calls bind. bind finds each view by ID in
 * the order the fields are declared and throws a NullPointerException naming the first ID not
 * found.
 */
package com.sybetro.winvay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityBankInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout bankLayout;

  /**
   * Typed as TextView rather than EditText, so the view under this ID only has to be a TextView.
   * edWalletMethod is declared the same way.
   */
  @NonNull
  public final TextView edBankName;

  @NonNull
  public final EditText edOtherMethod;

  @NonNull
  public final EditText edPayPal;

  @NonNull
  public final TextView edWalletMethod;

  @NonNull
  public final EditText etBankNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWalletNumber;

  /**
   * The bank-name and wallet-method frames are LinearLayouts, while the other-method and pay-pal
   * frames are FrameLayouts. Each view in the layout must match its declared type, or the lookup's
   * cast fails.
   */
  @NonNull
  public final LinearLayout frameBankName;

  @NonNull
  public final FrameLayout frameOtherMethod;

  @NonNull
  public final FrameLayout framePayPal;

  @NonNull
  public final LinearLayout frameWalletMethod;

  @NonNull
  public final ImageView imgBankName;

  @NonNull
  public final ImageView imgWalletMethod;

  /**
   * One of three RoundLinearLayout containers, along with bankLayout and walletMethodLayout, from
   * the flyco roundview library.
   */
  @NonNull
  public final RoundLinearLayout otherLayout;

  /**
   * The only RoundTextView in this binding.
   */
  @NonNull
  public final RoundTextView submitWallet;

  /**
   * Holds the binding built from the view under R.id.title_layout, not that View itself.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final RoundLinearLayout walletMethodLayout;

  private ActivityBankInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout bankLayout, @NonNull TextView edBankName,
      @NonNull EditText edOtherMethod, @NonNull EditText edPayPal, @NonNull TextView edWalletMethod,
      @NonNull EditText etBankNumber, @NonNull EditText etName, @NonNull EditText etWalletNumber,
      @NonNull LinearLayout frameBankName, @NonNull FrameLayout frameOtherMethod,
      @NonNull FrameLayout framePayPal, @NonNull LinearLayout frameWalletMethod,
      @NonNull ImageView imgBankName, @NonNull ImageView imgWalletMethod,
      @NonNull RoundLinearLayout otherLayout, @NonNull RoundTextView submitWallet,
      @NonNull BaseTitleBinding titleLayout, @NonNull RoundLinearLayout walletMethodLayout) {
    this.rootView = rootView;
    this.bankLayout = bankLayout;
    this.edBankName = edBankName;
    this.edOtherMethod = edOtherMethod;
    this.edPayPal = edPayPal;
    this.edWalletMethod = edWalletMethod;
    this.etBankNumber = etBankNumber;
    this.etName = etName;
    this.etWalletNumber = etWalletNumber;
    this.frameBankName = frameBankName;
    this.frameOtherMethod = frameOtherMethod;
    this.framePayPal = framePayPal;
    this.frameWalletMethod = frameWalletMethod;
    this.imgBankName = imgBankName;
    this.imgWalletMethod = imgWalletMethod;
    this.otherLayout = otherLayout;
    this.submitWallet = submitWallet;
    this.titleLayout = titleLayout;
    this.walletMethodLayout = walletMethodLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent still lets it build layout
    // params, and the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each block stores the ID in id before its lookup, so a break leaves id on the missing
      // view. No later lookups run after the first miss.
      id = R.id.bank_layout;
      RoundLinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.ed_bank_name;
      TextView edBankName = rootView.findViewById(id);
      if (edBankName == null) {
        break missingId;
      }

      id = R.id.ed_other_method;
      EditText edOtherMethod = rootView.findViewById(id);
      if (edOtherMethod == null) {
        break missingId;
      }

      id = R.id.ed_pay_pal;
      EditText edPayPal = rootView.findViewById(id);
      if (edPayPal == null) {
        break missingId;
      }

      id = R.id.ed_wallet_method;
      TextView edWalletMethod = rootView.findViewById(id);
      if (edWalletMethod == null) {
        break missingId;
      }

      id = R.id.et_bank_number;
      EditText etBankNumber = rootView.findViewById(id);
      if (etBankNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      EditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.frame_bank_name;
      LinearLayout frameBankName = rootView.findViewById(id);
      if (frameBankName == null) {
        break missingId;
      }

      id = R.id.frame_other_method;
      FrameLayout frameOtherMethod = rootView.findViewById(id);
      if (frameOtherMethod == null) {
        break missingId;
      }

      id = R.id.frame_pay_pal;
      FrameLayout framePayPal = rootView.findViewById(id);
      if (framePayPal == null) {
        break missingId;
      }

      id = R.id.frame_wallet_method;
      LinearLayout frameWalletMethod = rootView.findViewById(id);
      if (frameWalletMethod == null) {
        break missingId;
      }

      id = R.id.img_bank_name;
      ImageView imgBankName = rootView.findViewById(id);
      if (imgBankName == null) {
        break missingId;
      }

      id = R.id.img_wallet_method;
      ImageView imgWalletMethod = rootView.findViewById(id);
      if (imgWalletMethod == null) {
        break missingId;
      }

      id = R.id.other_layout;
      RoundLinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.submit_wallet;
      RoundTextView submitWallet = rootView.findViewById(id);
      if (submitWallet == null) {
        break missingId;
      }

      // The title layout is found as a plain View and bound separately. A missing title therefore
      // fails here, before wallet_method_layout is checked.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

      id = R.id.wallet_method_layout;
      RoundLinearLayout walletMethodLayout = rootView.findViewById(id);
      if (walletMethodLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityBankInformationBinding((RelativeLayout) rootView, bankLayout, edBankName,
          edOtherMethod, edPayPal, edWalletMethod, etBankNumber, etName, etWalletNumber,
          frameBankName, frameOtherMethod, framePayPal, frameWalletMethod, imgBankName,
          imgWalletMethod, otherLayout, submitWallet, binding_titleLayout, walletMethodLayout);
    }
    // getResourceName gives the package-qualified name for the ID. For example, a missing
    // ed_pay_pal yields a name ending in id/ed_pay_pal, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
