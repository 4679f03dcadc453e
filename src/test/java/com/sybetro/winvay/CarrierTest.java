/*
 * Tests the carrier step: a "vietnamoible" pick needs one SMS code, any other carrier needs a
 * second code on VerificationTwoActivity, and either way yyshang becomes 1 and the verification
 * and carrier screens finish.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class CarrierTest extends StepTestBase {

    /**
     * Set by verification to the number it typed; the tests read that number's SMS codes through
     * it.
     */
    private String phone;

    private Activity verification(Activity carrier, int button) {
        click(carrier.findViewById(button));
        Activity v = next(carrier);
        phone = newPhone();
        type(v, R.id.edit_mobile_number, phone);
        click(v.findViewById(R.id.tv_send_code));
        // Waits until the server holds an SMS for the number; settle then lets the app handle the
        // answer before the button lock is checked.
        waitFor(() -> server.lastSms(phone) != null);
        settle();
        // a sent code keeps the resend button locked for the countdown
        assertFalse(v.findViewById(R.id.tv_send_code).isClickable());
        return v;
    }

    @Test // "vietnamoible": one SMS code finishes the step; a wrong code shows the server's refusal
    public void vietnamobileOneCode() {
        Activity c = step(R.id.step_five);
        Activity v = verification(c, R.id.tv_Vietnamobile_click);
        String code = server.lastSms(phone);
        // Any code but the real one: "1111" when the real code is "0000", otherwise "0000".
        type(v, R.id.ed_ver_code, code.equals("0000") ? "1111" : "0000");
        click(v.findViewById(R.id.tv_confirm));
        waitFor(() -> "The verification code is wrong".equals(lastToast()));
        // A refused code keeps the screen open and the flag at 0.
        assertFalse(v.isFinishing());
        assertEquals(0, flag("yyshang"));
        type(v, R.id.ed_ver_code, code);
        click(v.findViewById(R.id.tv_confirm));
        waitFor(v::isFinishing);
        assertTrue(c.isFinishing());
        assertEquals(1, flag("yyshang"));
        hubShows(R.id.tv_five, R.mipmap.ic_authorized_ver);
    }

    @Test // other carriers: code 1 opens VerificationTwoActivity (with event 109), code 2 finishes; 108/107 close the earlier screens
    public void otherCarrierTwoCodes() {
        Activity c = step(R.id.step_five);
        Activity v = verification(c, R.id.tv_viettel_click);
        String first = server.lastSms(phone);
        type(v, R.id.ed_ver_code, first);
        click(v.findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);
        Activity two = next(v);
        assertEquals(phone, text(two.findViewById(R.id.edit_mobile_number)));
        assertEquals(0, flag("yyshang"));
        type(two, R.id.ed_ver_code, server.lastSms(phone));
        click(two.findViewById(R.id.tv_confirm));
        waitFor(two::isFinishing);
        // the step time counts from the first screen's start (300 ms or more before the first code)
        waitFor(() -> lastSent("UpDataStep") != null);
        assertTrue(Long.parseLong(lastSent("UpDataStep").get("stepTime").getAsString()) >= 300);
        assertTrue(v.isFinishing());
        assertTrue(c.isFinishing());
        assertEquals(1, flag("yyshang"));
        hubShows(R.id.tv_five, R.mipmap.ic_authorized_ver);
    }
}
