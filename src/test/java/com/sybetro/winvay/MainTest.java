/*
 * Robolectric tests for the main screen's bottom tabs, the update check that runs when
 * MainActivity opens, and StringUtil's version and digit rules. Each screen test logs a user in
 * and publishes an app version to the local server through the admin version call before opening
 * MainActivity. That published version decides whether an update dialog appears, so it must be set
 * before the screen opens. updateCheck puts it back to the installed version in a finally block,
 * so later opens see no newer release.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.sybetro.winvay.ui.fragment.LoanFragment;
import com.sybetro.winvay.ui.fragment.MyAccountFragment;
import com.sybetro.winvay.ui.fragment.RefundFragment;
import com.sybetro.winvay.utils.StringUtil;
import com.sybetro.winvay.widget.dialog.CheckUpdatesDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MainTest extends AppTestBase {

    /**
     * Filters Robolectric's list of every dialog shown so far, dismissed ones included, down to
     * update dialogs; within a test the count can only grow.
     */
    private static List<Dialog> updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CheckUpdatesDialog).collect(Collectors.toList());
    }

    /**
     * Posts a release with the given version and three content lines; the update dialog shows the
     * second line in tv_content2, as updateCheck asserts.
     */
    private static void publish(String version) {
        post("/admin/version", Map.of("version", version, "url", "http://127.0.0.1/app.apk",
                "content", "Faster start", "content2", "New repay page", "content3", "Fixes"));
    }

    // Each tab shows its own fragment (others hidden) and marks itself with the on colour and icon.
    @Test
    public void tabsSwitchFragments() {
        loggedInUser();
        // Publishing the installed version means no update is offered, so no dialog covers the
        // tabs; the final assertion checks this.
        publish(AppUtils.getAppVersionName());
        FragmentActivity main = (FragmentActivity) open(MainActivity.class);
        int[] items = {R.id.item_loan, R.id.item_repay, R.id.item_account};
        int[] texts = {R.id.tv_loan, R.id.tv_repay, R.id.tv_account};
        int[] imgs = {R.id.img_loan, R.id.img_repay, R.id.img_account};
        int[][] icons = {{R.mipmap.ic_tab_loan_off, R.mipmap.ic_tab_loan_on},
                {R.mipmap.ic_tab_repay_off, R.mipmap.ic_tab_repay_on}, {R.mipmap.ic_tab_account_off, R.mipmap.ic_tab_account_on}};
        Class<?>[] types = {LoanFragment.class, RefundFragment.class, MyAccountFragment.class};
        int on = main.getResources().getColor(R.color.main_blue);
        int off = main.getResources().getColor(R.color.col_999);
        // The order 1, 2, 0, 2 leaves each tab and comes back to tab 2, so a tab is checked both
        // when first opened and when shown again.
        for (int tab : new int[]{1, 2, 0, 2}) {
            click(main.findViewById(items[tab]));
            settle();
            for (int i = 0; i < 3; i++) {
                boolean sel = i == tab;
                // Exactly one label has the on colour and the other two have the off colour; in
                // each icons pair, index 1 is the on icon and index 0 the off icon.
                assertEquals(sel ? on : off, ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
                assertEquals(icons[i][sel ? 1 : 0],
                        shadowOf(((ImageView) main.findViewById(imgs[i])).getDrawable()).getCreatedFromResId());
            }
            // Fragments are hidden rather than removed, so the visible set is the ones that are
            // not hidden; exactly one must remain, and it must match the clicked tab.
            List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> !f.isHidden()).collect(Collectors.toList());
            assertEquals(1, shown.size());
            assertTrue(types[tab].isInstance(shown.get(0)));
            assertTrue(shown.get(0).getView().isShown());
        }
        // Three fragments after four clicks means that returning to tab 2 reused its fragment
        // instead of adding another.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertTrue(updateDialogs().isEmpty());
    }

    // A newer published version shows the update dialog (reject closes it); the same version shows none.
    @Test
    public void updateCheck() {
        loggedInUser();
        try {
            // A version far above the installed one makes the app offer an update when the screen
            // opens.
            publish("99.0.0");
            open(MainActivity.class);
            // The check finishes some time after the screen opens, so the test waits for the
            // dialog instead of reading it at once.
            waitFor(() -> !updateDialogs().isEmpty());
            Dialog d = updateDialogs().get(0);
            assertTrue(d.isShowing());
            assertEquals("New repay page", text(d.findViewById(R.id.tv_content2)));
            click(d.findViewById(R.id.tv_reject));
            assertFalse(d.isShowing());
        } finally {
            // This runs even when an assertion fails, so the server never goes on offering a newer
            // version to later tests.
            publish(AppUtils.getAppVersionName());
        }
        open(MainActivity.class);
        settle();
        // The size stays 1 because the rejected dialog is still in the shown list; a new update
        // dialog would make it 2.
        assertEquals(1, updateDialogs().size());
    }

    // canUpdate: only a strictly newer numeric version updates, part by part; checkDigitSize: exactly size digits.
    @Test
    public void versionAndDigitRules() {
        // Versions are compared part by part as numbers: for 1.0.9 against 1.1.0 the second part
        // decides (0 < 1), and the third part is never weighed.
        assertTrue(StringUtil.canUpdate("1.0.0", "1.0.1"));
        assertTrue(StringUtil.canUpdate("1.0.9", "1.1.0"));
        assertFalse(StringUtil.canUpdate("1.0.1", "1.0.0"));
        assertFalse(StringUtil.canUpdate("1.0.0", "1.0.0"));
        // Versions of different lengths still compare; 1.9.9 against 2.0 is settled by the first
        // part.
        assertTrue(StringUtil.canUpdate("1.9.9", "2.0"));
        assertFalse(StringUtil.canUpdate("2.0", "1.9.9"));
        // A part that is not a number, or an empty version on either side, gives false instead of
        // an exception.
        assertFalse(StringUtil.canUpdate("1.0.0", "1.0.x"));
        assertFalse(StringUtil.canUpdate("", "1.0.1"));
        assertFalse(StringUtil.canUpdate("1.0.0", ""));
        // Leading zeros count as digits, so 0123 has size 4; the length and the all-digit content
        // must both hold.
        assertTrue(StringUtil.checkDigitSize("0123", 4));
        assertFalse(StringUtil.checkDigitSize("123", 4));
        assertFalse(StringUtil.checkDigitSize("12345", 4));
        assertFalse(StringUtil.checkDigitSize("12a4", 4));
        assertFalse(StringUtil.checkDigitSize("", 4));
    }
}
