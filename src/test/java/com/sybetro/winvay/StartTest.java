/*
 * Robolectric tests for the app's entry path: how the launcher routes a user, the first-run
 * disclosure in PermissionActivity, and the rules of that disclosure screen. Whether the launcher
 * skips straight to the main screen depends on a logged-in user. Whether it shows the disclosure
 * depends on an earlier agreement. So each test sets that state before opening the launcher, then
 * reads started screens from the shadow's intent queue and dialogs through ShadowDialog.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.ui.activity.LauncherActivity;
import com.sybetro.winvay.ui.activity.LoginActivity;
import com.sybetro.winvay.ui.activity.PermissionActivity;
import com.sybetro.winvay.widget.dialog.PollicyAgreementDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    // A logged-in user skips the launcher's choices and lands on the main screen.
    @Test
    public void loggedInUserGoesStraightToMain() {
        loggedInUser();
        Activity launcher = open(LauncherActivity.class);
        // With a user logged in, the launcher starts MainActivity and finishes itself without any
        // click.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    // First run: start -> disclosure -> agree -> login; the next start skips the disclosure; 103 closes the launcher.
    @Test
    public void firstRunShowsDisclosureThenLogin() {
        Activity launcher = open(LauncherActivity.class);
        assertFalse(launcher.isFinishing());
        click(launcher.findViewById(R.id.tv_sign));
        // getNextStartedActivity pops the sign intent off the queue, so it is not taken for the
        // screen started by tv_start below.
        assertEquals("sign", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        click(launcher.findViewById(R.id.tv_start));
        Activity perm = next(launcher);
        assertTrue(perm instanceof PermissionActivity);
        ((CheckBox) perm.findViewById(R.id.permission_checkbox)).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(perm.findViewById(R.id.permission_tv_agree));
        assertTrue(next(perm) instanceof LoginActivity);
        assertTrue(perm.isFinishing());

        // A second launcher in the same run goes straight to login, which shows the agreement was
        // kept.
        Activity again = open(LauncherActivity.class);
        click(again.findViewById(R.id.tv_start));
        assertTrue(next(again) instanceof LoginActivity);
        EventBus.getDefault().post(new MessageEvent(103, ""));
        // Event 103 finishes every launcher still open, including the first one.
        assertTrue(launcher.isFinishing());
        assertTrue(again.isFinishing());
    }

    // Disclosure screen: rows show title/content, agree needs the box, disagree tip and back, policy/terms dialogs tick the box.
    @Test
    public void disclosureRules() {
        Activity perm = open(PermissionActivity.class);
        ViewGroup rows = perm.findViewById(R.id.permission_tip2_layout);
        int[][] want = {{R.string.l_perm_camera, R.string.l_perm_camera_text}, {R.string.l_perm_storage, R.string.l_perm_storage_text}};
        // The first two rows of permission_tip2_layout are camera and then storage, each with a
        // title, a text and a left icon.
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertEquals(perm.getString(want[i][0]), text(row.findViewById(R.id.tv_title)));
            assertEquals(perm.getString(want[i][1]), text(row.findViewById(R.id.tv_content)));
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_left).getVisibility());
        }

        // With the box unticked, agree only shows the policy_agree_first toast; it neither starts
        // nor finishes a screen.
        click(perm.findViewById(R.id.permission_tv_agree));
        assertEquals(perm.getString(R.string.policy_agree_first), lastToast());
        assertNull(shadowOf(perm).getNextStartedActivity());
        assertFalse(perm.isFinishing());

        // Disagree swaps the permission layout for the process layout, and process_back swaps them
        // back.
        click(perm.findViewById(R.id.permission_tv_disagree));
        assertEquals(View.GONE, perm.findViewById(R.id.layout_permission).getVisibility());
        assertEquals(View.VISIBLE, perm.findViewById(R.id.layout_process).getVisibility());
        click(perm.findViewById(R.id.process_back));
        assertEquals(View.VISIBLE, perm.findViewById(R.id.layout_permission).getVisibility());
        assertEquals(View.GONE, perm.findViewById(R.id.layout_process).getVisibility());

        TextView notice = perm.findViewById(R.id.tv_notice);
        // The notice carries two clickable spans, the privacy policy first and the terms second,
        // matched by index to titles.
        ClickableSpan[] spans = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] titles = {perm.getString(R.string.privacy_policy), perm.getString(R.string.terms_and_conditions)};
        CheckBox box = perm.findViewById(R.id.permission_checkbox);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(notice);
            PollicyAgreementDialog d = (PollicyAgreementDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(titles[i], text(d.findViewById(R.id.tv_title)));
            assertEquals(View.GONE, d.findViewById(R.id.tv_disagree).getVisibility());
            assertFalse(box.isChecked());
            // Agreeing in the dialog closes it and ticks the box on the screen.
            click(d.findViewById(R.id.tv_agree));
            assertFalse(d.isShowing());
            assertTrue(box.isChecked());
            // Unticking resets the box, so the second dialog must tick it again on its own.
            box.setChecked(false);
        }
    }
}
