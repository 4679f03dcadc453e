/*
 * Drives the login screen against the test backend. A registered user reaches the main screen with
 * token and phone saved. Local checks on phone and password stop the request, a server refusal is
 * shown as a toast, and the two links lead into SignActivity.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.LoginActivity;
import com.sybetro.winvay.ui.activity.SignActivity;

import org.junit.Test;

import java.util.Map;

public class LoginTest extends AppTestBase {

    /**
     * Fills both fields and taps login, so every call submits the whole form.
     */
    private static void login(Activity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.edit_mobile_number)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_password)).setText(pwd);
        click(a.findViewById(R.id.tv_login));
    }

    // A registered user logs in -> main screen, token and phone saved, login screen closed.
    @Test
    public void loginReachesMain() {
        String phone = newPhone();
        String token = register(phone, "secret1");
        Activity a = open(LoginActivity.class);
        login(a, phone, "secret1");
        // The login answer arrives asynchronously, so the test waits until an activity start is
        // queued.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The saved token equals the one that registration returned.
        assertEquals(token, PesContext.getInstance().getAccessToken());
        assertEquals(phone, PesContext.getInstance().getPhone());
        assertTrue(a.isFinishing());
    }

    // Phone and password checks block the login; a wrong password shows the server's message.
    @Test
    public void checksAndRefusal() {
        String phone = newPhone();
        register(phone, "secret1");
        Activity a = open(LoginActivity.class);
        View phoneError = a.findViewById(R.id.tv_mobile_number_error);
        login(a, "", "secret1");
        assertEquals(a.getString(R.string.a11), text(a.findViewById(R.id.tv_mobile_number_error)));
        // A number that is too short gets a different message than an empty one.
        login(a, "0912", "secret1");
        assertEquals(a.getString(R.string.a12), text(a.findViewById(R.id.tv_mobile_number_error)));
        assertEquals(View.VISIBLE, phoneError.getVisibility());
        // With a valid phone the phone error is hidden again and the password check fails on a
        // five-character password; settle and the null toast show that no request went out.
        login(a, phone, "12345");
        assertEquals(View.GONE, phoneError.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pwd_error).getVisibility());
        settle();
        assertNull(lastToast());

        login(a, phone, "wrong99");
        assertEquals(View.GONE, a.findViewById(R.id.tv_pwd_error).getVisibility());
        waitFor(() -> lastToast() != null);
        // Posting the same login directly yields the server's message, which must match the toast.
        assertEquals(post("/api/login", Map.of("phone", phone, "pwd", "wrong99")).get("msg").getAsString(), lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // A refused login leaves the stored token empty.
        assertTrue(PesContext.getInstance().getAccessToken().isEmpty());
    }

    // The register and forgot-password links open SignActivity in its two modes.
    @Test
    public void linksOpenSignModes() {
        Activity a = open(LoginActivity.class);
        click(a.findViewById(R.id.tv_register));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), i.getComponent().getClassName());
        // The type extra picks the mode: sign for register, forget_pwd for password reset.
        assertEquals("sign", i.getStringExtra("type"));
        click(a.findViewById(R.id.tv_forget_password));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("forget_pwd", i.getStringExtra("type"));
    }
}
