/*
 * Gives typed access to the activity_refund layout: clickable rows, charge labels, help rows, two
 * lists, rounded section containers, a nested title binding and a voucher label. inflate inflates
 * the layout detached, attaches it to the parent only on request, and passes the root to bind.
 * bind looks up all twenty-one ids in a fixed order, and the first miss ends the search with a
 * NullPointerException naming that id. The title view is wrapped in a BaseTitleBinding during the
 * same pass, and a successful pass casts the top view to RelativeLayout and stores everything
 * through the private constructor.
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

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it must be a RelativeLayout or bind fails on the
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Only the reference is kept. This class sets no adapter or layout manager, so callers must
   * supply those before the list can show rows.
   */
  @NonNull
  public final RecyclerView mRcyOfflineBank;

  @NonNull
  public final RecyclerView mRcyOfflineWallet;

  /**
   * Declared as the roundview library's RoundLinearLayout. The view with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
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

  /**
   * A nested binding rather than a view; the title's own children are reached through its fields.
   */
  @NonNull
  public final BaseTitleBinding titleLayout;

  @NonNull
  public final TextView tvOfflineBankNote;

  @NonNull
  public final TextView tvOfflineWalletNote;

  @NonNull
  public final RoundTextView tvVoucher;

  @NonNull
  public final TextView walletCharges;

  @NonNull
  public final LinearLayout walletHelp;

  /**
   * Private, so every instance comes from bind, which passes a found, non-null view for each of
   * the twenty-one arguments.
   */
  private ActivityRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bankCardHelp, @NonNull ImageView fawryButton,
      @NonNull TextView fawryCharges, @NonNull LinearLayout fawryClick,
      @NonNull TextView kioskCharges, @NonNull LinearLayout kioskClick,
      @NonNull RecyclerView mRcyOfflineBank, @NonNull RecyclerView mRcyOfflineWallet,
      @NonNull RoundLinearLayout offlineBankLayout, @NonNull LinearLayout offlineWalletHelp,
      @NonNull RoundLinearLayout offlineWalletLayout, @NonNull RoundLinearLayout onlineLayout,
      @NonNull ImageView paymobButton, @NonNull LinearLayout paymobClick,
      @NonNull LinearLayout service, @NonNull BaseTitleBinding titleLayout,
      @NonNull TextView tvOfflineBankNote, @NonNull TextView tvOfflineWalletNote,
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
    this.titleLayout = titleLayout;
    this.tvOfflineBankNote = tvOfflineBankNote;
    this.tvOfflineWalletNote = tvOfflineWalletNote;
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
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's top view and parent only shapes
    // its layout parameters. Attaching happens below only when requested, and then parent must not
    // be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit, with id holding the id being
    // searched. Lookups run in the order written, so if both fawry_charges and wallet_help are
    // missing, only fawry_charges is reported.
    missingId: {
      id = R.id.bank_card_help;
      LinearLayout bankCardHelp = rootView.findViewById(id);
      if (bankCardHelp == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      // Kept as a plain View, because it is passed to BaseTitleBinding.bind instead of being
      // stored.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so an exception thrown from BaseTitleBinding.bind
      // propagates out before tv_offline_bank_note and the later ids are checked.
      BaseTitleBinding binding_titleLayout = BaseTitleBinding.bind(titleLayout);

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

      id = R.id.tv_voucher;
      // Typed as RoundTextView; a different view class under tv_voucher makes this assignment
      // throw ClassCastException, not the missing-view error.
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

      // Reached only after all twenty-one lookups and the title wrap succeed; binding_titleLayout
      // fills the titleLayout field in place of the raw view.
      return new ActivityRefundBinding((RelativeLayout) rootView, bankCardHelp, fawryButton,
          fawryCharges, fawryClick, kioskCharges, kioskClick, mRcyOfflineBank, mRcyOfflineWallet,
          offlineBankLayout, offlineWalletHelp, offlineWalletLayout, onlineLayout, paymobButton,
          paymobClick, service, binding_titleLayout, tvOfflineBankNote, tvOfflineWalletNote,
          tvVoucher, walletCharges, walletHelp);
    }
    // Reached only by a break, so id names the first view in lookup order that findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
