/*
 * Helpers for tests that open one verification step from InformationActivity. step logs in, keeps
 * the token and the hub, and returns the step's screen; flag and hubShows then check the result on
 * the server and on the hub. pick, type, submitShows and pickYear fill a step's form through its
 * popup lists, text fields and year picker. step must run first, because flag and hubShows read
 * the token and hub fields it sets.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.InformationActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Drives one verification step from the hub (InformationActivity) as a logged-in user. */
abstract class StepTestBase extends AppTestBase {

    /**
     * Set by step; hubShows reads this hub's row backgrounds after the step returns.
     */
    protected InformationActivity hub;
    protected String token;

    /**
     * settle lets the hub finish loading before the row is clicked; the screen returned is
     * whatever that click starts.
     */
    protected Activity step(int rowId) {
        loggedInUser();
        token = PesContext.getInstance().getAccessToken();
        hub = open(InformationActivity.class);
        settle();
        click(hub.findViewById(rowId));
        return next(hub);
    }

    /**
     * Reads one integer field from getInformation's data; when the field is missing, get returns
     * null and this throws.
     */
    protected int flag(String name) {
        return post("/api/getInformation", Map.of("userId", token)).getAsJsonObject("data").get(name).getAsInt();
    }

    /**
     * Waits until the hub row's background was created from the given resource, which signals that
     * the step's status reached the hub.
     */
    protected void hubShows(int tvId, int icon) {
        waitFor(() -> shadowOf(hub.findViewById(tvId).getBackground()).getCreatedFromResId() == icon);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Remembers the previous popup so the wait needs a new one, then measures and lays out its
     * list by hand, 600 px wide and up to 4000 px tall, so getChildAt has rows. row is a child
     * index, so it matches the list position only while every row up to it fits in that height.
     * Returns the title of the clicked row.
     */
    protected static String pick(Activity a, int frameId, int row) {
        PopupWindow before = popup();
        click(a.findViewById(frameId));
        waitFor(() -> popup() != null && popup() != before && popup().isShowing());
        RecyclerView rv = popup().getContentView().findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 600, 4000);
        View item = rv.getChildAt(row);
        String shown = text(item.findViewById(R.id.tv_spinner_title));
        click(item);
        return shown;
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void submitShows(Activity a, int submitId, int message) {
        click(a.findViewById(submitId));
        assertEquals(a.getString(message), lastToast());
    }

    /** Sets the picker's year wheel and confirms with its submit button. */
    protected static void pickYear(View root, int year, String submit) {
        // Collects the tree depth first; the first NumberPicker found is taken as the year wheel,
        // and the first Button whose text equals submit is clicked.
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(year);
                break;
            }
        }
        for (View v : all) {
            if (v instanceof Button && submit.equals(text((Button) v))) {
                click(v);
                return;
            }
        }
        // Reached only when no button's text matches submit.
        throw new AssertionError("no " + submit + " button");
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
