/*
 * Checks helpers outside the step screens. These are dictionary loading through the server, the
 * MD5 helper, the stored session values in PesContext with their logout defaults, and the money
 * arithmetic in OperationUtil. Two widgets are also tested, SpinnerWindow and the progress dialog,
 * hosted on a WebActivity opened with a blank page.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.WebActivity;
import com.sybetro.winvay.utils.OperationUtil;
import com.sybetro.winvay.widget.SpinnerWindow;
import com.sybetro.winvay.widget.dialog.CircleProgress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class LibraryTest extends AppTestBase {

    /**
     * A WebActivity with a blank page serves only as a live host window for the widget tests.
     */
    private WebActivity screen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        return open(WebActivity.class, i.putExtra("url", "about:blank").putExtra("title", "t"));
    }

    @Test // getDictionary hands the server's list to the listener; a refused code only toasts
    public void dictionaryDeliversListOrToastsRefusal() {
        loggedInUser();
        AtomicReference<List<DictionaryModel.ListDOX>> got = new AtomicReference<>();
        DictionaryManager.getInstance().getDictionary("", "MARITAL_STATUS", got::set);
        waitFor(() -> got.get() != null);
        // The server's marital-status list has three entries, the first coded NOT_MARRY; the first
        // argument is passed empty.
        assertEquals(3, got.get().size());
        assertEquals("NOT_MARRY", got.get().get(0).getCode());

        AtomicReference<List<DictionaryModel.ListDOX>> refused = new AtomicReference<>();
        // For an unknown code the server's refusal text is toasted and the listener is never
        // called; settle lets any late delivery run before the null check.
        DictionaryManager.getInstance().getDictionary("", "NO_SUCH_CODE", refused::set);
        waitFor(() -> lastToast() != null);
        assertEquals("Unknown dictionary NO_SUCH_CODE", lastToast());
        settle();
        assertNull(refused.get());
    }

    @Test // 32-char lower-case MD5 with leading zeros kept, same through BaseActivity
    public void md5IsLowerCase32Hex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DictionaryManager.parseStrToMd5L32("abc"));
        // Both helpers agree and return lowercase hex of exactly 32 characters.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", DictionaryManager.parseStrToMd5L32(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BaseActivity.parseStrToMd5L32("abc"));
    }

    @Test // stored values survive a restart; setLoginOut brings the defaults back
    public void pesContextStoresAndLogoutRestoresDefaults() {
        PesContext p = PesContext.getInstance();
        p.setAccessToken("tok");
        p.setUserName("Lan");
        p.setPhone("0912345678");
        p.setMerchantNo("M1");
        p.setGender("Nữ");
        // A second instance on the same application reads the values back, so the setters persist
        // them rather than only holding them in memory.
        PesContext restarted = new PesContext(RuntimeEnvironment.getApplication());
        assertEquals("tok", restarted.getAccessToken());
        assertEquals("Lan", restarted.getUserName());
        assertEquals("0912345678", restarted.getPhone());
        assertEquals("M1", restarted.getMerchantNo());
        assertEquals("Nữ", restarted.getGender());
        p.setLoginOut();
        assertEquals("", p.getAccessToken());
        PesContext fresh = new PesContext(RuntimeEnvironment.getApplication());
        assertEquals("", fresh.getAccessToken());
        // The default user name holds two spaces, and the test compares it exactly.
        assertEquals("Hi  WinVay", fresh.getUserName());
        assertEquals("", fresh.getPhone());
        assertEquals("S85cd4621db05ad817bcc", fresh.getMerchantNo());
        assertEquals("Nam", fresh.getGender());
    }

    @Test // OperationUtil fee, sum and 2-decimal text of money amounts
    public void operationUtilAmounts() {
        assertEquals("20140.00", OperationUtil.INSTANCE.ratio("1007000", "0.02"));
        // The amount is trimmed, and 1 × 0.005 = 0.005 is expected as 0.01, so rounding is half-up
        // at two decimals.
        assertEquals("0.01", OperationUtil.INSTANCE.ratio(" 1 ", "0.005"));
        // Delta 0 demands exactly 0.3, which plain double addition would miss with
        // 0.30000000000000004.
        assertEquals(0.3, OperationUtil.INSTANCE.add(0.1, 0.2), 0);
        assertEquals("1027140.00", OperationUtil.INSTANCE.doubleToString(1027140.0));
        // The double 2.675 is stored slightly below 2.675, yet 2.68 is expected, so the rounding
        // has to work from its decimal form.
        assertEquals("2.68", OperationUtil.INSTANCE.doubleToString(2.675));
    }

    @Test // SpinnerWindow reports the tapped position and closes; a null list keeps the items
    public void spinnerReportsPickAndDismisses() {
        WebActivity a = screen();
        AtomicInteger picked = new AtomicInteger(-1);
        SpinnerWindow w = new SpinnerWindow(a).setData(List.of("A", "B", "C")).setListener(picked::set);
        w.show(a.findViewById(R.id.back_layout));
        assertTrue(w.isShowing());
        RecyclerView rv = w.getContentView().findViewById(R.id.recyclerView);
        w.setData(null);
        assertEquals(3, rv.getAdapter().getItemCount());
        // row is borrowed from RepayTest to get the bound view at position 1.
        View b = RepayTest.row(rv, 1);
        assertEquals("B", text(b.findViewById(R.id.tv_spinner_title)));
        click(b);
        assertEquals(1, picked.get());
        assertFalse(w.isShowing());
    }

    @Test // showPb shows the CircleProgress dialog, dismissPb hides it
    public void showPbShowsCircleProgress() {
        WebActivity a = screen();
        a.showPb();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CircleProgress);
        assertTrue(d.isShowing());
        a.dismissPb();
        assertFalse(d.isShowing());
    }
}
