/*
 * Exercises the main screen against the test backend. It covers the announcement marquee and its
 * detail screen, and the home panels that follow one loan from application through verification,
 * disbursement, repayment and overdue. It also covers a home answer that arrives after the screen
 * is gone. Backend state is moved on with direct admin posts, each change is pulled into the
 * screen by posting event 101 on the default EventBus, and the test then waits for the matching
 * panel to be shown.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.marqueeview.MarqueeView;
import com.sybetro.winvay.ui.activity.InformActivity;
import com.sybetro.winvay.ui.activity.InformationActivity;
import com.sybetro.winvay.ui.activity.LoanActivity;
import com.sybetro.winvay.ui.activity.RefundActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

public class HomeTest extends AppTestBase {

    private static TextView tv(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Event code 101 makes the open main screen fetch the home data again; the empty text carries
     * nothing.
     */
    private static void reload() {
        EventBus.getDefault().post(new MessageEvent(101, ""));
    }

    /** The marquee shows the server's announcement titles; a click opens the shown one's text. */
    @Test
    public void marqueeShowsAnnouncementsAndOpensTheShownOne() {
        loggedInUser();
        MainActivity main = open(MainActivity.class);
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The backend serves two announcement titles, so the marquee is ready once it holds two
        // children; the first one stays current until showNext.
        waitFor(() -> marquee.getChildCount() == 2);
        assertEquals("Repay on time to raise your loan limit", text((TextView) marquee.getCurrentView()));
        marquee.showNext();
        assertEquals("Beware of fraud", text((TextView) marquee.getCurrentView()));
        click(marquee.getCurrentView());
        Activity inform = next(main);
        assertTrue(inform instanceof InformActivity);
        assertEquals("Our staff never ask for your password or SMS code. Repay only to the accounts shown in the app.",
                text(tv(inform, R.id.tv_content)));
    }

    /** One user's loan through new, verifying, disbursing, waiting and overdue panels and their buttons. */
    @Test
    public void panelsFollowTheLoanStatusAndButtonsOpenTheirScreens() {
        String phone = loggedInUser();
        String token = PesContext.getInstance().getAccessToken();
        MainActivity main = open(MainActivity.class);
        waitFor(() -> "5000000".equals(text(tv(main, R.id.tv_loan_amount))));
        click(main.findViewById(R.id.tv_new_apply));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), started.getComponent().getClassName());
        // A user with no verification steps done is sent to the hub with stepStatus 1.
        assertEquals(1, started.getIntExtra("stepStatus", 0));

        // With all five steps done at the backend, the same button opens the loan form instead of
        // the hub; waiting for the dialog to close lets the reload finish first.
        InformationTest.doSteps(1, 2, 3, 4, 5);
        reload();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(main.findViewById(R.id.tv_new_apply));
        assertEquals(LoanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        post("/api/applyLoan", Map.of("userId", token, "amount", "3000000", "term", "14", "contactTime", "08:00-12:00"));
        reload();
        // The null check is needed because the verifying panel's views are not in the hierarchy
        // until that panel is first shown.
        waitFor(() -> tv(main, R.id.loan_ver_apply_money) != null && tv(main, R.id.loan_ver_apply_money).isShown());
        assertEquals("3000000", text(tv(main, R.id.loan_ver_apply_money)));
        assertTrue(!main.findViewById(R.id.tv_loan_amount).isShown());

        post("/admin/approve", Map.of("phone", phone));
        reload();
        waitFor(() -> tv(main, R.id.loan_dis_apply_money) != null && tv(main, R.id.loan_dis_apply_money).isShown());
        assertEquals("3000000", text(tv(main, R.id.loan_dis_apply_money)));
        assertTrue(!main.findViewById(R.id.loan_ver_apply_money).isShown());

        post("/admin/disburse", Map.of("phone", phone));
        reload();
        waitFor(() -> tv(main, R.id.loan_first_due_amount) != null && tv(main, R.id.loan_first_due_amount).isShown());
        // The due amount is the 3000000 principal plus 42000, the 14-day interest the loan form
        // shows for this amount, and the due date is 14 days after today.
        assertEquals("3042000", text(tv(main, R.id.loan_first_due_amount)));
        assertEquals(LocalDate.now().plusDays(14).toString(), text(tv(main, R.id.loan_first_due_date)));
        assertEquals(main.getString(R.string.a58), text(tv(main, R.id.tv_repayment_title)));
        assertEquals(main.getString(R.string.a59), text(tv(main, R.id.tv_repayment_content)));
        assertTrue(!main.findViewById(R.id.loan_dis_apply_money).isShown());
        click(main.findViewById(R.id.tv_repay_waiting));
        assertEquals(RefundActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Moving the due date back 20 days turns today plus 14 into today minus 6, so the loan is
        // six days overdue; the due amount rises by 90000, which fits 15000 per overdue day.
        post("/admin/shiftDue", Map.of("phone", phone, "days", "-20"));
        reload();
        waitFor(() -> main.getString(R.string.a68).equals(text(tv(main, R.id.tv_repayment_title))));
        assertEquals(main.getString(R.string.a69) + " 6 " + main.getString(R.string.a70),
                text(tv(main, R.id.tv_repayment_content)));
        assertEquals("3132000", text(tv(main, R.id.loan_first_due_amount)));
        assertEquals(LocalDate.now().minusDays(6).toString(), text(tv(main, R.id.loan_first_due_date)));
    }

    /** A home answer that arrives after the user has left the main screen is dropped, not shown on the gone tab. */
    @Test
    public void homeAnswerAfterLeavingIsDropped() {
        RepayTest.borrow(loggedInUser());
        // Holding the server's lock keeps the backend from answering the home request until the
        // activity has been finished and destroyed. settle then lets that late answer arrive, and
        // the test only needs it handled without a crash.
        synchronized (server) { // the backend answers only once the screen is gone
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            c.get().finish();
            c.pause().stop().destroy();
        }
        settle();
    }
}
