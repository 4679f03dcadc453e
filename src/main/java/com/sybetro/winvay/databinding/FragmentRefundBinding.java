/*
 * Binds the fragment_refund layout to twenty-one typed final fields plus the RelativeLayout root.
 * An inflate overload creates the tree and calls bind. bind looks up every child by ID in
 * constructor-parameter order and passes them, with the cast root, to the private constructor only
 * when all are found. If any lookup returns null, control leaves the labeled block and skips the
 * remaining lookups, and a NullPointerException names the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class FragmentRefundBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public and final: set once by the constructor, never reassigned, and pointing at
   * the same view objects that sit in the tree under rootView.
   */
  @NonNull
  public final LinearLayout bankCardHelp;

  @NonNull
  public final ImageView fawryButton;

  @NonNull
  public final TextView fawryCharges;

  @NonNull
  public final LinearLayout fawryClick;

  @NonNull
  public final TextView kioskCharges;

  @NonNull
  public final LinearLayout kioskClick;

  /**
   * The binding only exposes the two RecyclerView fields; each needs an adapter from the caller
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView mRcyOfflineBank;

  @NonNull
  public final RecyclerView mRcyOfflineWallet;

  /**
   * RoundLinearLayout and RoundTextView come from the flyco roundview library; bind assigns
   * findViewById results to those types, so the layout must declare views of those classes under
   * these IDs.
   */
  @NonNull
  public final RoundLinearLayout offlineBankLayout;

  @NonNull
  public final LinearLayout offlineWalletHelp;

  @NonNull
  public final RoundLinearLayout offlineWalletLayout;

  @NonNull
  public final RoundLinearLayout onlineLayout;

  @NonNull
  public final ImageView paymobButton;

  @NonNull
  public final LinearLayout paymobClick;

  @NonNull
  public final LinearLayout service;

  @NonNull
  public final TextView tvOfflineBankNote;

  @NonNull
  public final TextView tvOfflineWalletNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvVoucher;

  @NonNull
  public final TextView walletCharges;

  @NonNull
  public final LinearLayout walletHelp;

  /**
   * Private, so every instance comes from bind, which ensures no argument is null. Parameter order
   * must match the call at the end of bind, because many parameters share a type and a swap would
   * still compile.
   */
  private FragmentRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bankCardHelp, @NonNull ImageView fawryButton,
      @NonNull TextView fawryCharges, @NonNull LinearLayout fawryClick,
      @NonNull TextView kioskCharges, @NonNull LinearLayout kioskClick,
      @NonNull RecyclerView mRcyOfflineBank, @NonNull RecyclerView mRcyOfflineWallet,
      @NonNull RoundLinearLayout offlineBankLayout, @NonNull LinearLayout offlineWalletHelp,
      @NonNull RoundLinearLayout offlineWalletLayout, @NonNull RoundLinearLayout onlineLayout,
      @NonNull ImageView paymobButton, @NonNull LinearLayout paymobClick,
      @NonNull LinearLayout service, @NonNull TextView tvOfflineBankNote,
      @NonNull TextView tvOfflineWalletNote, @NonNull TextView tvTitle,
      @NonNull RoundTextView tvVoucher, @NonNull TextView walletCharges,
      @NonNull LinearLayout walletHelp) {
    this.rootView = rootView;
    this.bankCardHelp = bankCardHelp;
    this.fawryButton = fawryButton;
    this.fawryCharges = fawryCharges;
    this.fawryClick = fawryClick;
    this.kioskCharges = kioskCharges;
    this.kioskClick = kioskClick;
    this.mRcyOfflineBank = mRcyOfflineBank;
    this.mRcyOfflineWallet = mRcyOfflineWallet;
    this.offlineBankLayout = offlineBankLayout;
    this.offlineWalletHelp = offlineWalletHelp;
    this.offlineWalletLayout = offlineWalletLayout;
    this.onlineLayout = onlineLayout;
    this.paymobButton = paymobButton;
    this.paymobClick = paymobClick;
    this.service = service;
    this.tvOfflineBankNote = tvOfflineBankNote;
    this.tvOfflineWalletNote = tvOfflineWalletNote;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
    this.walletCharges = walletCharges;
    this.walletHelp = walletHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView attaches the root
    // afterwards and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.bank_card_help;
      LinearLayout bankCardHelp = rootView.findViewById(id);
      if (bankCardHelp == null) {
        break missingId;
      }

      // IDs such as fawryButton and paymobButton are camel case while their neighbours use
      // underscores; each R.id name must match its XML ID exactly.
      id = R.id.fawryButton;
      ImageView fawryButton = rootView.findViewById(id);
      if (fawryButton == null) {
        break missingId;
      }

      id = R.id.fawry_charges;
      TextView fawryCharges = rootView.findViewById(id);
      if (fawryCharges == null) {
        break missingId;
      }

      id = R.id.fawry_click;
      LinearLayout fawryClick = rootView.findViewById(id);
      if (fawryClick == null) {
        break missingId;
      }

      id = R.id.kiosk_charges;
      TextView kioskCharges = rootView.findViewById(id);
      if (kioskCharges == null) {
        break missingId;
      }

      id = R.id.kiosk_click;
      LinearLayout kioskClick = rootView.findViewById(id);
      if (kioskClick == null) {
        break missingId;
      }

      id = R.id.mRcy_offline_bank;
      RecyclerView mRcyOfflineBank = rootView.findViewById(id);
      if (mRcyOfflineBank == null) {
        break missingId;
      }

      id = R.id.mRcy_offline_wallet;
      RecyclerView mRcyOfflineWallet = rootView.findViewById(id);
      if (mRcyOfflineWallet == null) {
        break missingId;
      }

      id = R.id.offline_bank_layout;
      RoundLinearLayout offlineBankLayout = rootView.findViewById(id);
      if (offlineBankLayout == null) {
        break missingId;
      }

      id = R.id.offline_wallet_help;
      LinearLayout offlineWalletHelp = rootView.findViewById(id);
      if (offlineWalletHelp == null) {
        break missingId;
      }

      id = R.id.offline_wallet_layout;
      RoundLinearLayout offlineWalletLayout = rootView.findViewById(id);
      if (offlineWalletLayout == null) {
        break missingId;
      }

      id = R.id.online_layout;
      RoundLinearLayout onlineLayout = rootView.findViewById(id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.paymobButton;
      ImageView paymobButton = rootView.findViewById(id);
      if (paymobButton == null) {
        break missingId;
      }

      id = R.id.paymob_click;
      LinearLayout paymobClick = rootView.findViewById(id);
      if (paymobClick == null) {
        break missingId;
      }

      id = R.id.service;
      LinearLayout service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.tv_offline_bank_note;
      TextView tvOfflineBankNote = rootView.findViewById(id);
      if (tvOfflineBankNote == null) {
        break missingId;
      }

      id = R.id.tv_offline_wallet_note;
      TextView tvOfflineWalletNote = rootView.findViewById(id);
      if (tvOfflineWalletNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      RoundTextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.wallet_charges;
      TextView walletCharges = rootView.findViewById(id);
      if (walletCharges == null) {
        break missingId;
      }

      id = R.id.wallet_help;
      LinearLayout walletHelp = rootView.findViewById(id);
      if (walletHelp == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root throws
      // ClassCastException here, after all twenty-one lookups have succeeded.
      return new FragmentRefundBinding((RelativeLayout) rootView, bankCardHelp, fawryButton,
          fawryCharges, fawryClick, kioskCharges, kioskClick, mRcyOfflineBank, mRcyOfflineWallet,
          offlineBankLayout, offlineWalletHelp, offlineWalletLayout, onlineLayout, paymobButton,
          paymobClick, service, tvOfflineBankNote, tvOfflineWalletNote, tvTitle, tvVoucher,
          walletCharges, walletHelp);
    }
    // id holds the first ID that failed, so a layout missing several views reports only the
    // earliest in this order; for example, with both service and wallet_help missing, only service
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
