/*
 * Robolectric tests for repayment: the refund page's offline accounts and code dialogs, the paymob
 * flow through AccountDetailsActivity to the pay page, the voucher upload, and the reload that
 * ends in a loan prompt. Each test first calls borrow, which drives the server's API so the user
 * has a disbursed loan before RefundActivity opens. The tests then read lists through row, dialogs
 * through dialogAfter and the clipboard through clip. Admin calls such as repaid change server
 * state partway through a test, so the order of those posts and the clicks after them matters.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.AccountDetailsActivity;
import com.sybetro.winvay.ui.activity.LoanActivity;
import com.sybetro.winvay.ui.activity.RefundActivity;
import com.sybetro.winvay.ui.activity.VoucherActivity;
import com.sybetro.winvay.ui.activity.WebActivity;
import com.sybetro.winvay.widget.dialog.PromptLoansDialog;
import com.sybetro.winvay.widget.dialog.ReimbursementCodesDialog;
import com.sybetro.winvay.widget.dialog.WalletPromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

public class RepayTest extends AppTestBase {

    /** Takes the logged-in user through the five steps, a 1 000 000 / 7-day loan, approval and disbursal. */
    static void borrow(String phone) {
        // The access token is sent as the userId field in every call below, so a user must already
        // be logged in.
        String t = PesContext.getInstance().getAccessToken();
        ok(post("/api/subBasicInfo", Map.of("userId", t, "name", "Lan Tran", "idCard", "012345678", "gender", "Nữ",
                "birthDate", "1990-02-03", "cardFrontUrl", "f", "cardBackUrl", "b", "selfUrl", "s")));
        ok(post("/api/subContactInfo", Map.of("userId", t, "relationshipOne", "PARENT", "nameOne", "Mai",
                "phoneOne", "0911111111", "relationshipTwo", "FRIEND", "nameTwo", "Hoa", "phoneTwo", "0922222222")));
        ok(post("/api/getSubWorkInfo", Map.of("userId", t, "workName", "Co", "workTel", "0933333333", "address", "1 St",
                "socialStatus", "A", "position", "B", "monthlyIncome", "C", "time", "2020", "workingYears", "3",
                "industry", "D")));
        ok(post("/api/getSubBankInfo", Map.of("userId", t, "bankName", "VCB", "userName", "Lan Tran",
                "cardId", "970400123", "walletmethod", "MOMO", "walletnumber", "0944444444")));
        // The OTP is requested first so that lastSms holds it when SubOperatorFinish reads it in
        // the next call; swapping the two would send a missing or stale code.
        ok(post("/api/SubOperatorGetOtp1", Map.of("userId", t, "phone", phone, "company", "vietnamoible")));
        ok(post("/api/SubOperatorFinish", Map.of("userId", t, "phone", phone, "company", "vietnamoible",
                "otp", server.lastSms(phone))));
        // The loan is applied for only after all five steps are submitted; the admin approve and
        // disburse calls then follow in that order.
        ok(post("/api/applyLoan", Map.of("userId", t, "amount", "1000000", "term", "7", "contactTime", "08:00-12:00")));
        ok(post("/admin/approve", Map.of("phone", phone)));
        ok(post("/admin/disburse", Map.of("phone", phone)));
    }

    /**
     * Every API reply carries a code field in which 0 means success; the whole reply is used as
     * the failure message, so a refusal shows the server's own text.
     */
    static void ok(JsonObject reply) {
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
    }

    static View row(Activity a, int listId, int pos) {
        return row((RecyclerView) a.findViewById(listId), pos);
    }

    /**
     * RecyclerView makes view holders only for positions that are laid out. So this scrolls to pos
     * once the adapter has that many items, and idles the main looper 20 ms each round to let data
     * arrive and layout run. It returns the item view once the holder at pos is bound.
     */
    static View row(RecyclerView rv, int pos) {
        waitFor(() -> {
            if (rv.getAdapter().getItemCount() > pos) {
                rv.scrollToPosition(pos);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the first item of the primary clip; when nothing was copied, getPrimaryClip returns
     * null and this throws, failing the test.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Waits for a newest dialog that is not before and is of the given type. Passing null accepts
     * any such dialog; passing the previous dialog demands a fresh one, as the kiosk step does
     * after the fawry one.
     */
    static Dialog dialogAfter(Dialog before, Class<?> type) {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && type.isInstance(ShadowDialog.getLatestDialog()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test // offline accounts listed and copied, fawry/kiosk codes from the server, repay tab same data
    public void repayPageListsAccountsAndGetsCodes() {
        borrow(loggedInUser());
        RefundActivity a = open(RefundActivity.class);
        // Row 0 of each list comes from the server's offline account data; bank rows show the
        // branch line and wallet rows hide it.
        View bank = row(a, R.id.mRcy_offline_bank, 0);
        assertEquals("Vietcombank", text(bank.findViewById(R.id.tv_bankName)));
        assertEquals("0011000123456", text(bank.findViewById(R.id.tv_number)));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.branch_name_layout).getVisibility());
        View wallet = row(a, R.id.mRcy_offline_wallet, 0);
        assertEquals("MoMo", text(wallet.findViewById(R.id.tv_bankName)));
        assertEquals(View.GONE, wallet.findViewById(R.id.branch_name_layout).getVisibility());
        assertEquals("5000", text(a.findViewById(R.id.fawry_charges)));
        // Copying the wallet row puts its number on the clipboard and confirms with the a157
        // toast.
        click(wallet.findViewById(R.id.lin_copy));
        assertEquals("0901234567", clip());
        assertEquals(a.getString(R.string.a157), lastToast());

        click(a.findViewById(R.id.fawry_click));
        Dialog fawry = dialogAfter(null, ReimbursementCodesDialog.class);
        // The fawry code must be nine digits and the kiosk code ten; only its form is checked,
        // because the server chooses the value.
        assertTrue(text(fawry.findViewById(R.id.code_tv)).matches("\\d{9}"));
        // 1007000 is the amount due on the 1 000 000 loan that borrow took out, shown with the L.E
        // suffix.
        assertEquals("1007000 L.E", text(fawry.findViewById(R.id.tv_repayment_amount)));
        // Dismissing this dialog first lets dialogAfter tell the kiosk dialog apart from it.
        fawry.dismiss();
        click(a.findViewById(R.id.kiosk_click));
        Dialog kiosk = dialogAfter(fawry, ReimbursementCodesDialog.class);
        assertTrue(text(kiosk.findViewById(R.id.code_tv)).matches("\\d{10}"));

        // The repay tab inside MainActivity reads the same data, so its first bank row shows the
        // same account number.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.item_repay));
        assertEquals("0011000123456", text(row(main, R.id.mRcy_offline_bank, 0).findViewById(R.id.tv_number)));
    }

    @Test // paymob -> AccountDetailsActivity (amount, fee, due) -> WebActivity on the server's pay page; refusal -> WalletPromptDialog
    public void paymobOpensPayPageOrWalletPrompt() {
        String phone = loggedInUser();
        borrow(phone);
        RefundActivity a = open(RefundActivity.class);
        // Waiting for the first bank row makes sure the page's data has loaded before paymob is
        // clicked.
        row(a, R.id.mRcy_offline_bank, 0);
        click(a.findViewById(R.id.paymob_click));
        Activity d = next(a);
        assertTrue(d instanceof AccountDetailsActivity);
        // The asserted figures imply a 2% fee: 1007000 × 0.02 = 20140.00, and 1007000 + 20140 =
        // 1027140.00 due.
        assertEquals("1007000", text(d.findViewById(R.id.et_money)));
        assertEquals("20140.00", text(d.findViewById(R.id.tv_ratio)));
        assertEquals("1027140.00", text(d.findViewById(R.id.tv_due_amount)));
        // Continue before a phone number is typed is refused with the a178 toast.
        click(d.findViewById(R.id.tv_continue));
        assertEquals(d.getString(R.string.a178), lastToast());
        ((EditText) d.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) d.findViewById(R.id.et_money)).setText("500000");
        // Editing the amount recomputes the due figure at once: 500000 plus 2% is 510000.00.
        assertEquals("510000.00", text(d.findViewById(R.id.tv_due_amount)));
        click(d.findViewById(R.id.tv_continue));
        // The pay page opens only after the server answers, so the test waits for the started
        // activity.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Activity web = next(d);
        assertTrue(web instanceof WebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The url must point at this server's /pay/ path, which shows the link came from the
        // server's reply.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/pay/"));

        // Once the loan is marked repaid, the same continue click finds nothing to pay and shows
        // WalletPromptDialog instead of a pay page.
        ok(post("/admin/repaid", Map.of("phone", phone)));
        click(d.findViewById(R.id.tv_continue));
        dialogAfter(null, WalletPromptDialog.class);
    }

    @Test // voucher photo from the camera uploaded to storage, submit accepted by the server closes the screen
    public void voucherPhotoUploadedAndSubmitted() throws Exception {
        borrow(loggedInUser());
        RefundActivity a = open(RefundActivity.class);
        click(a.findViewById(R.id.tv_voucher));
        Activity v = next(a);
        assertTrue(v instanceof VoucherActivity);
        settle();
        // Submitting before any photo is attached is refused with the a109 toast.
        click(v.findViewById(R.id.submit));
        assertEquals(v.getString(R.string.a109), lastToast());

        // Camera and storage permissions must be in place before add_voucher is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // nanoTime makes the file name unique, so the stored-file check below cannot match an
        // upload from an earlier test.
        String name = "voucher" + System.nanoTime() + ".jpg";
        File photo = new File(v.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small real JPEG (40 × 30 px) so the upload has a non-empty body.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v.findViewById(R.id.add_voucher));
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setFileName(name);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivers the file straight to the picker's result listener, as if the user had taken the
        // photo; that listener is set up by the add_voucher click, so the click must come first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The progress bar turning GONE marks the end of the upload.
        waitFor(() -> v.findViewById(R.id.voucher_upload_progressBar).getVisibility() == View.GONE);
        // Fetches the file back from the server's /winvay-files/ path under the same name; status
        // 200 and a non-empty body show that the upload reached storage.
        HttpResponse<byte[]> stored = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.port() + "/winvay-files/" + name)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, stored.statusCode());
        assertTrue(stored.body().length > 0);
        click(v.findViewById(R.id.submit));
        // An accepted submit finishes the screen; the wait fails the test if it never does.
        waitFor(v::isFinishing);
    }

    @Test // event 102 reloads; nothing to repay -> PromptLoansDialog whose button opens LoanActivity
    public void nothingToRepayPromptsLoanOnReload() {
        String phone = loggedInUser();
        borrow(phone);
        RefundActivity a = open(RefundActivity.class);
        row(a, R.id.mRcy_offline_bank, 0);
        // Recording the newest dialog before the event lets dialogAfter demand one shown
        // afterwards.
        Dialog before = ShadowDialog.getLatestDialog();
        assertFalse(before instanceof PromptLoansDialog);
        ok(post("/admin/repaid", Map.of("phone", phone)));
        // Posting event 102 after the repaid call makes the page reload and find nothing left to
        // repay.
        EventBus.getDefault().post(new MessageEvent(102, ""));
        Dialog prompt = dialogAfter(before, PromptLoansDialog.class);
        click(prompt.findViewById(R.id.tv_go_loan));
        assertFalse(prompt.isShowing());
        // tv_go_loan starts LoanActivity and also finishes the refund page.
        assertEquals(LoanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test // paymob amount without a repay amount or rate from the caller, or a lone decimal point: refused or no fee, no crash
    public void paymobAmountWithoutDataOrNumber() {
        loggedInUser();
        // Opened with no extras, the screen has no repay amount or rate; typing an amount shows
        // the a177 toast, and continue then starts nothing.
        Activity d = open(AccountDetailsActivity.class);
        ((EditText) d.findViewById(R.id.et_phone)).setText("0912345678");
        ((EditText) d.findViewById(R.id.et_money)).setText("500");
        assertEquals(d.getString(R.string.a177), lastToast());
        click(d.findViewById(R.id.tv_continue));
        assertNull(shadowOf(d).peekNextStartedActivity());

        Activity r = open(AccountDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("repayAmount", "1000"));
        ((EditText) r.findViewById(R.id.et_phone)).setText("0912345678");
        ((EditText) r.findViewById(R.id.et_money)).setText(".");
        // A lone decimal point is not a number; continue is refused without throwing.
        click(r.findViewById(R.id.tv_continue));
        assertNull(shadowOf(r).peekNextStartedActivity());
        ((EditText) r.findViewById(R.id.et_money)).setText("500");
        // With repayAmount set but no rate, no fee is added, so 500 gives 500.00 due.
        assertEquals("500.00", text(r.findViewById(R.id.tv_due_amount)));
    }
}
