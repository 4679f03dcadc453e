/*
 * Robolectric tests for SignActivity in its register and forgot-password modes, reached through
 * the type extra or from the launcher. sendCode asks the server for an SMS code and returns it;
 * fill types all four fields; confirm submits and waits for a started screen or a toast; started
 * reports which screen came next. Toasts are reset before each request, so lastToast reflects only
 * that request. Outcomes are also checked on the server, by logging in or by repeating the sign
 * call to read its message.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.LauncherActivity;
import com.sybetro.winvay.ui.activity.SignActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SignTest extends AppTestBase {

    /**
     * The type extra chooses the mode: sign to register, or forget_pwd to reset a password.
     */
    private Activity sign(String type) {
        return open(SignActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("type", type));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void fill(Activity a, String phone, String code, String pwd, String pwd1) {
        type(a, R.id.edit_mobile_number, phone);
        type(a, R.id.ed_ver_code, code);
        type(a, R.id.edit_password, pwd);
        type(a, R.id.edit_confirm_password, pwd1);
    }

    /**
     * Waits for both the SMS on the server and the app's toast, so the code exists and the request
     * has finished before the test goes on.
     */
    private static String sendCode(Activity a, String phone) {
        type(a, R.id.edit_mobile_number, phone);
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_send_ver_code));
        waitFor(() -> server.lastSms(phone) != null && lastToast() != null);
        return server.lastSms(phone);
    }

    private static void confirm(Activity a) {
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_confirm));
        // Either outcome ends the wait: a new screen on success, or a toast on a refusal.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null || lastToast() != null);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call for the same start
     * gives null.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    // Register from the launcher with the SMS code -> main screen, token saved, launcher closed by 103.
    @Test
    public void registerFromLauncher() {
        Activity launcher = open(LauncherActivity.class);
        click(launcher.findViewById(R.id.tv_sign));
        Activity sign = next(launcher);
        String phone = newPhone();
        String code = sendCode(sign, phone);
        fill(sign, phone, code, "secret1", "secret1");
        confirm(sign);
        assertEquals(MainActivity.class.getName(), started(sign));
        // Logging in through the API reveals the user's userId, which must equal the token the app
        // stored.
        JsonObject login = post("/api/login", Map.of("phone", phone, "pwd", "secret1"));
        assertEquals(login.getAsJsonObject("data").get("userId").getAsString(), PesContext.getInstance().getAccessToken());
        assertEquals(phone, PesContext.getInstance().getPhone());
        assertTrue(sign.isFinishing());
        assertTrue(launcher.isFinishing());
    }

    // Reset the password with the SMS code; the server then accepts only the new one.
    @Test
    public void resetPassword() {
        String phone = newPhone();
        register(phone, "secret1");
        Activity sign = sign("forget_pwd");
        String code = sendCode(sign, phone);
        fill(sign, phone, code, "newpass2", "newpass2");
        confirm(sign);
        assertEquals(MainActivity.class.getName(), started(sign));
        assertEquals(0, post("/api/login", Map.of("phone", phone, "pwd", "newpass2")).get("code").getAsInt());
        // Code 1 for the old password shows the reset replaced it rather than adding a second
        // valid one.
        assertEquals(1, post("/api/login", Map.of("phone", phone, "pwd", "secret1")).get("code").getAsInt());
        assertFalse(PesContext.getInstance().getAccessToken().isEmpty());
    }

    // Field checks: each bad field shows its error and no request leaves (no code sent, no server answer).
    @Test
    public void fieldChecksBlockRequests() {
        Activity sign = sign("sign");
        // Each pair holds a bad phone and the name of the string its error should show: an empty
        // phone, 7 digits, and 9 digits with no leading 0.
        String[][] phones = {{"", "a11"}, {"0912345", "a12"}, {"912345678", "a13"}};
        for (String[] c : phones) {
            type(sign, R.id.edit_mobile_number, c[0]);
            click(sign.findViewById(R.id.tv_send_ver_code));
            fill(sign, c[0], "1234", "secret1", "secret1");
            click(sign.findViewById(R.id.tv_confirm));
            // Looks the message up by resource name; an unknown name gives id 0, and getString
            // then throws.
            int id = sign.getResources().getIdentifier(c[1], "string", sign.getPackageName());
            assertEquals(sign.getString(id), text(sign.findViewById(R.id.tv_mobile_number_error)));
            assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_mobile_number_error).getVisibility());
            // No SMS stored for that phone proves the send click stopped before reaching the
            // server.
            assertNull(server.lastSms(c[0]));
        }
        // A valid new phone keeps the phone error hidden, so each case below tests only the one
        // field it breaks.
        String phone = newPhone();
        // The cases are a 5-character password, mismatched passwords, a 3-digit code and a code
        // containing a letter; the last column is the error view that must show.
        Object[][] cases = {
                {"1234", "12345", "12345", R.id.tv_pwd_error},
                {"1234", "secret1", "secret2", R.id.tv_confirm_pwd_error},
                {"123", "secret1", "secret1", R.id.tv_ver_code_error},
                {"12a4", "secret1", "secret1", R.id.tv_ver_code_error}};
        for (Object[] c : cases) {
            fill(sign, phone, (String) c[0], (String) c[1], (String) c[2]);
            click(sign.findViewById(R.id.tv_confirm));
            assertEquals(View.GONE, sign.findViewById(R.id.tv_mobile_number_error).getVisibility());
            assertEquals(View.VISIBLE, sign.findViewById((int) c[3]).getVisibility());
        }
        // After settling, no toast and no started screen show that none of the clicks above sent a
        // request.
        settle();
        assertNull(lastToast());
        assertNull(started(sign));
    }

    // Server refusals (taken phone, wrong code) show the server's own message and stay on the screen.
    @Test
    public void serverRefusalShowsItsMessage() {
        String taken = newPhone();
        register(taken, "secret1");
        Activity sign = sign("sign");
        String code = sendCode(sign, taken);
        fill(sign, taken, code, "secret1", "secret1");
        confirm(sign);
        // Repeating the refused call directly returns the server's message text to compare with
        // the toast; the phone is still taken, so the reply is the same refusal.
        String msg = post("/api/sign", Map.of("phone", taken, "pwd", "secret1", "pwd1", "secret1", "otpCode", code)).get("msg").getAsString();
        assertEquals(msg, lastToast());

        String phone = newPhone();
        String good = sendCode(sign, phone);
        // Chooses a code that is sure to differ from the real one.
        String wrong = good.equals("0000") ? "1111" : "0000";
        fill(sign, phone, wrong, "secret1", "secret1");
        confirm(sign);
        msg = post("/api/sign", Map.of("phone", phone, "pwd", "secret1", "pwd1", "secret1", "otpCode", wrong)).get("msg").getAsString();
        assertEquals(msg, lastToast());
        assertNotNull(msg);
        assertNull(started(sign));
        assertFalse(sign.isFinishing());
    }
}
