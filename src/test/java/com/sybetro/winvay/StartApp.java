/*
 * Opens the launcher and prints each visible, non-empty text on its first screen, walking the view
 * tree depth first; the only assertion is that the window has a decor view.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetro.winvay.ui.activity.LauncherActivity;

import org.junit.Test;

/**
 * The app's start in its host: the backend stand-in on a free port, the app pointed at it, and
 * LauncherActivity opened under Robolectric; prints what the first screen shows.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.port());
        Activity launcher = open(LauncherActivity.class);
        assertNotNull(launcher.getWindow().getDecorView());
        System.out.println("Screen " + launcher.getClass().getSimpleName() + " shows:");
        print(launcher.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree, so text inside a hidden
     * container is never printed; Buttons are TextViews, so their labels print too.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
