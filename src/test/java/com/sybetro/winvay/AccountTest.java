/*
 * Robolectric tests of the account tab in MainActivity, run against the shared backend from
 * AppTestBase and using RepayTest's row, clip and borrow helpers. One test checks the header, the
 * six menu rows and where each row leads. A second follows rows into loan history, personal
 * information and contact screens and compares them with server data. A third checks that logout
 * wipes the token in memory and in preferences before restarting at LauncherActivity. Each screen
 * reached is rebuilt from its started intent through next, so extras arrive as the app set them.
 */
package com.sybetro.winvay;

import static com.sybetro.winvay.RepayTest.borrow;
import static com.sybetro.winvay.RepayTest.clip;
import static com.sybetro.winvay.RepayTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.common.AppDataSourse;
import com.sybetro.winvay.mmkv.PreferencesUtils;
import com.sybetro.winvay.ui.activity.AgentActivity;
import com.sybetro.winvay.ui.activity.ContactUsActivity;
import com.sybetro.winvay.ui.activity.LauncherActivity;
import com.sybetro.winvay.ui.activity.LoanHistoryActivity;
import com.sybetro.winvay.ui.activity.PersonalInformationActivity;
import com.sybetro.winvay.ui.activity.StateLoanActivity;
import com.sybetro.winvay.ui.activity.UpdatePayInfoActivity;
import com.sybetro.winvay.widget.dialog.PollicyAgreementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

public class AccountTest extends AppTestBase {

    /**
     * Opening MainActivity runs its full set-up; clicking item_account then switches it to the
     * account tab whose rows the tests read.
     */
    private MainActivity accountTab() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.item_account));
        return main;
    }

    /**
     * Clicks the row's mineItemLayout and builds the screen it started; a row that starts no
     * activity makes next throw AssertionError.
     */
    private Activity openRow(MainActivity main, int pos) {
        click(row(main, R.id.myRcy, pos).findViewById(R.id.mineItemLayout));
        return next(main);
    }

    @Test // name and phone, six rows, each row opens its screen or the policy dialog
    public void accountTabRowsOpenTheirPages() {
        String phone = loggedInUser();
        PesContext.getInstance().setUserName("Lan Tran");
        MainActivity main = accountTab();
        assertEquals("Lan Tran", text(main.findViewById(R.id.tv_name)));
        assertEquals(phone, text(main.findViewById(R.id.tv_phone)));
        // The expected titles come from AppDataSourse.getMine, the list each row's text is
        // compared with, and the first must be the a29 string.
        List<String> titles = AppDataSourse.getMine(main);
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.myRcy)).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles.get(i), text(row(main, R.id.myRcy, i).findViewById(R.id.item_title)));
        }
        assertEquals(main.getString(R.string.a29), titles.get(0));
        assertTrue(openRow(main, 0) instanceof LoanHistoryActivity);
        assertTrue(openRow(main, 1) instanceof PersonalInformationActivity);
        assertTrue(openRow(main, 2) instanceof ContactUsActivity);
        assertTrue(openRow(main, 3) instanceof UpdatePayInfoActivity);
        Activity agent = openRow(main, 4);
        assertTrue(agent instanceof AgentActivity);
        // The agent row passes its own title to AgentActivity as the "title" extra.
        assertEquals(titles.get(4), agent.getIntent().getStringExtra("title"));
        // The last row shows PollicyAgreementDialog instead of starting a screen, so it is clicked
        // directly: next would find no intent.
        click(row(main, R.id.myRcy, 5).findViewById(R.id.mineItemLayout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PollicyAgreementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test // loan history, personal information and contact us show what the server holds
    public void pagesShowServerData() {
        String phone = loggedInUser();
        // borrow runs before the tab opens, so the history list shows that loan as its first row.
        borrow(phone);
        MainActivity main = accountTab();

        Activity history = openRow(main, 0);
        View loan = row(history, R.id.recyclerView, 0);
        assertEquals("Winvay", text(loan.findViewById(R.id.tv_merchantName)));
        assertEquals("1000000", text(loan.findViewById(R.id.tv_amount)));
        assertEquals("Repaying", text(loan.findViewById(R.id.tv_status)));
        // The date is today's in the form LocalDate.toString writes, year-month-day.
        assertEquals(LocalDate.now().toString(), text(loan.findViewById(R.id.tv_date)));
        // Tapping the row starts StateLoanActivity with the merchant name as the "appName" extra.
        click(loan.findViewById(R.id.item_click));
        Activity state = next(history);
        assertTrue(state instanceof StateLoanActivity);
        assertEquals("Winvay", state.getIntent().getStringExtra("appName"));

        Activity info = openRow(main, 1);
        // The page fills in after its request returns on OkHttp's threads, so the test waits for
        // the name before reading the other fields.
        waitFor(() -> text(info.findViewById(R.id.tv_name)).equals("Lan Tran"));
        assertEquals(phone, text(info.findViewById(R.id.tv_phone)));
        assertEquals("Nữ", text(info.findViewById(R.id.tv_sex)));
        // Age is whole years from the stored birth date to today, computed with Period here too,
        // so the expectation holds on any day.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 2, 3), LocalDate.now()).getYears()),
                text(info.findViewById(R.id.tv_age)));
        assertEquals("970400123", text(info.findViewById(R.id.tv_cardNo)));
        // The label beside the card number is the first child of its parent and must read
        // l_bank_account_number.
        assertEquals(main.getString(R.string.l_bank_account_number),
                text((TextView) ((ViewGroup) info.findViewById(R.id.tv_cardNo).getParent()).getChildAt(0)));
        assertEquals("Ngân hàng Ngoại thương (Vietcombank)", text(info.findViewById(R.id.tv_bank_name)));
        assertEquals("0944444444", text(info.findViewById(R.id.tv_walletId)));

        Activity contact = openRow(main, 2);
        View tel = row(contact, R.id.myRcy, 0);
        assertEquals("1900 0000", text(tel.findViewById(R.id.tv_detail)));
        // The phone row starts ACTION_DIAL with "tel:" plus the shown number, space kept.
        click(tel.findViewById(R.id.item_btn));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1900 0000", dial.getData().toString());
        // The email row copies the address to the clipboard and shows the a157 toast without
        // starting any activity, hence the null next intent.
        click(row(contact, R.id.myRcy, 1).findViewById(R.id.item_btn));
        assertEquals("support@example.com", clip());
        assertEquals(contact.getString(R.string.a157), lastToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test // logout clears the stored token and user, returns to LauncherActivity as a new task
    public void logoutClearsTokenAndReturnsToLauncher() {
        loggedInUser();
        PesContext.getInstance().setUserName("Lan Tran");
        MainActivity main = accountTab();
        click(main.findViewById(R.id.logout));
        assertEquals("", PesContext.getInstance().getAccessToken());
        assertEquals("", PreferencesUtils.getInstance(main).getParam("ACCESS_TOKEN", "").toString());
        // A second PesContext on the same application shows what survives a restart: an empty
        // token and the default name instead of the one set above.
        PesContext restarted = new PesContext(RuntimeEnvironment.getApplication());
        assertEquals("", restarted.getAccessToken());
        assertEquals("Hi  WinVay", restarted.getUserName());
        Intent launcher = shadowOf(main).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // assertEquals on the whole flag set means the launcher intent carries exactly these two
        // flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, launcher.getFlags());
        assertTrue(main.isFinishing());
    }
}
