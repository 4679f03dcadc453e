/*
 * Exercises the loan form. It checks the offer and cost figures the server returns for each amount
 * and term picked, and the contact-time check. It also covers a full application that moves the
 * backend status and closes the form and the hub, a refusal before verification, and the loan
 * state screen opened from history. Backend status is read back through home(), which posts to the
 * home endpoint directly.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.InformationActivity;
import com.sybetro.winvay.ui.activity.LoanActivity;
import com.sybetro.winvay.ui.activity.StateLoanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class LoanApplyTest extends AppTestBase {

    private static String tv(Activity a, int id) {
        return text((TextView) a.findViewById(id));
    }

    /** Opens the SpinnerWindow of a picker field and taps the row at index. */
    private static void pick(Activity a, int frameId, int index) {
        click(a.findViewById(frameId));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list is not laid out on its own here, and view holders exist only after
        // layout. Measuring at 600 wide and up to 2000 tall and then laying it out lets the row
        // lookup below return a holder instead of null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 600, rows.getMeasuredHeight());
        click(rows.findViewHolderForAdapterPosition(index).itemView);
        // A tapped row must also close the popup.
        assertFalse(popup.isShowing());
    }

    private static JsonObject home() {
        // Returns only the data object; tests read its status, which is 10000 before an
        // application and 11000 after one.
        return post("/api/getHomeIfo", Map.of("userId", PesContext.getInstance().getAccessToken()))
                .getAsJsonObject("data");
    }

    /** Offer and costs from the server follow the picks; a full application reaches the server and closes screens. */
    @Test
    public void picksUpdateCostsAndApplicationReachesServer() {
        loggedInUser();
        InformationTest.doSteps(1, 2, 3, 4, 5);
        MainActivity main = open(MainActivity.class);
        InformationActivity hub = open(InformationActivity.class);
        waitFor(() -> hub.findViewById(R.id.to_loan).getVisibility() == View.VISIBLE);
        click(hub.findViewById(R.id.to_loan));
        Activity loan = next(hub);
        assertTrue(loan instanceof LoanActivity);
        waitFor(() -> "1000000".equals(tv(loan, R.id.applied_amount)));
        // The expected figures fit interest = amount × 0.001 per day and a 20% service charge
        // taken from the amount: 1000000 over 7 days gives 7000 interest, a 200000 charge and
        // 800000 paid out.
        assertEquals("1000000|7|7000|200000|800000", costs(loan));

        pick(loan, R.id.frame_loan_amount, 2);
        waitFor(() -> "3000000".equals(tv(loan, R.id.applied_amount)));
        assertEquals("3000000|7|21000|600000|2400000", costs(loan));
        pick(loan, R.id.frame_loan_time, 1);
        waitFor(() -> "14".equals(tv(loan, R.id.ed_loan_time)));
        // Doubling the term to 14 doubles the interest to 42000, while the charge and the payout
        // depend on the amount only.
        assertEquals("3000000|14|42000|600000|2400000", costs(loan));

        click(loan.findViewById(R.id.tv_submit));
        // Without a contact time the form toasts and sends nothing, as the unchanged status 10000
        // shows.
        assertEquals(loan.getString(R.string.loan_choose_contact_time), lastToast());
        assertEquals(10000, home().get("status").getAsInt());

        pick(loan, R.id.frame_contact_time, 1);
        assertEquals("12:00-17:00", tv(loan, R.id.ed_contact_time));
        click(loan.findViewById(R.id.tv_submit));
        waitFor(loan::isFinishing);
        JsonObject home = home();
        assertEquals(11000, home.get("status").getAsInt());
        assertEquals("3000000", home.get("applyMoney").getAsString());
        // A successful application finishes both the loan form and the hub, and the main screen,
        // still open, shows the verifying panel with the applied amount.
        assertTrue(hub.isFinishing());
        waitFor(() -> main.findViewById(R.id.loan_ver_apply_money) != null
                && "3000000".equals(tv(main, R.id.loan_ver_apply_money)));
    }

    /**
     * Joins amount, term, interest, service charge and payout with bars so one assertion covers
     * all five fields.
     */
    private static String costs(Activity a) {
        return tv(a, R.id.applied_amount) + "|" + tv(a, R.id.ed_loan_time) + "|" + tv(a, R.id.interest) + "|"
                + tv(a, R.id.service_charge) + "|" + tv(a, R.id.arrival_amount);
    }

    /** The server refuses an application before the steps are done; its message is toasted, the screen stays. */
    @Test
    public void refusedApplicationToastsServerMessage() {
        loggedInUser();
        LoanActivity loan = open(LoanActivity.class);
        waitFor(() -> "1000000".equals(tv(loan, R.id.applied_amount)));
        pick(loan, R.id.frame_contact_time, 0);
        click(loan.findViewById(R.id.tv_submit));
        waitFor(() -> "Please complete all verification steps first".equals(lastToast()));
        assertFalse(loan.isFinishing());
        assertEquals(10000, home().get("status").getAsInt());
    }

    /** StateLoanActivity (from loan history) shows the product name and the loan's panel. */
    @Test
    public void stateLoanShowsProductNameAndLoanPanel() {
        String phone = loggedInUser();
        InformationTest.doSteps(1, 2, 3, 4, 5);
        post("/api/applyLoan", Map.of("userId", PesContext.getInstance().getAccessToken(), "amount", "2000000",
                "term", "7", "contactTime", "08:00-12:00"));
        post("/admin/approve", Map.of("phone", phone));
        // The appName extra supplies the title; when the screen is opened without it, the title
        // view is hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StateLoanActivity.class).putExtra("appName", "Winvay");
        StateLoanActivity state = open(StateLoanActivity.class, intent);
        assertEquals("Winvay", tv(state, R.id.tv_app_name));
        assertTrue(state.findViewById(R.id.tv_app_name).isShown());
        // After approval the state screen shows the disbursing panel with the 2000000 applied for,
        // not the new-loan amount.
        waitFor(() -> state.findViewById(R.id.loan_dis_apply_money) != null
                && state.findViewById(R.id.loan_dis_apply_money).isShown());
        assertEquals("2000000", tv(state, R.id.loan_dis_apply_money));
        assertFalse(state.findViewById(R.id.tv_loan_amount).isShown());
        StateLoanActivity unnamed = open(StateLoanActivity.class);
        assertEquals(View.GONE, unnamed.findViewById(R.id.tv_app_name).getVisibility());
    }
}
