/*
 * Covers the verification hub: which step icons show done or pending, which taps open a step form,
 * when the loan button appears, and the reload and close events. It also provides doSteps, which
 * other tests use to mark steps done straight at the backend, so screens opened afterwards see
 * those flags without going through the forms.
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

import com.google.gson.JsonObject;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.ui.activity.BankInformationActivity;
import com.sybetro.winvay.ui.activity.BasicInformationActivity;
import com.sybetro.winvay.ui.activity.ContactInformationActivity;
import com.sybetro.winvay.ui.activity.InformationActivity;
import com.sybetro.winvay.ui.activity.JobInformationActivity;
import com.sybetro.winvay.ui.activity.LoanActivity;
import com.sybetro.winvay.ui.activity.VerificationCarrierActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class InformationTest extends AppTestBase {

    /**
     * Each row describes one form step: the endpoint name first, then the field names doSteps
     * fills. Row s-1 belongs to step s, and step five has no row because it goes through the OTP
     * calls instead.
     */
    private static final String[][] STEPS = {
            {"subBasicInfo", "name", "idCard", "gender", "birthDate", "cardFrontUrl", "cardBackUrl", "selfUrl"},
            {"subContactInfo", "relationshipOne", "nameOne", "phoneOne", "relationshipTwo", "nameTwo", "phoneTwo"},
            {"getSubWorkInfo", "workName", "workTel", "address", "socialStatus", "position", "monthlyIncome", "time",
                    "workingYears", "industry"},
            {"getSubBankInfo", "bankName", "userName", "cardId"}};
    /**
     * The five arrays below are indexed alike, with entry i describing step i+1: its tile, its
     * icon view, the done and pending icon resources, and the screen a pending tap opens.
     */
    private static final int[] STEP_IDS = {R.id.step_one, R.id.step_two, R.id.step_three, R.id.step_four, R.id.step_five};
    private static final int[] ICONS = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five};
    private static final int[] DONE = {R.mipmap.ic_info_ver, R.mipmap.ic_contact_ver, R.mipmap.ic_job_ver,
            R.mipmap.ic_bank_ver, R.mipmap.ic_authorized_ver};
    private static final int[] NOT = {R.mipmap.ic_info_not, R.mipmap.ic_contact_not, R.mipmap.ic_job_not,
            R.mipmap.ic_bank_not, R.mipmap.ic_authorized_not};
    private static final Class<?>[] SCREENS = {BasicInformationActivity.class, ContactInformationActivity.class,
            JobInformationActivity.class, BankInformationActivity.class, VerificationCarrierActivity.class};

    /** Test set-up: completes verification steps (1..5) of the logged-in user directly at the backend. */
    static void doSteps(int... steps) {
        String token = PesContext.getInstance().getAccessToken(), phone = PesContext.getInstance().getPhone();
        for (int s : steps) {
            JsonObject r;
            if (s == 5) {
                // Step five first asks for an OTP and then finishes with the code the test server
                // last texted to that phone, so the two posts must run in this order.
                post("/api/SubOperatorGetOtp1", Map.of("userId", token, "phone", phone, "company", "vietnamoible"));
                r = post("/api/SubOperatorFinish", Map.of("userId", token, "phone", phone, "company", "vietnamoible",
                        "otp", server.lastSms(phone)));
            } else {
                Map<String, String> body = new HashMap<>(Map.of("userId", token));
                for (int k = 1; k < STEPS[s - 1].length; k++) {
                    // Every field is set to "1" except the first field of step four, so doSteps(4)
                    // posts bankName VCB, userName 1 and cardId 1 to /api/getSubBankInfo.
                    body.put(STEPS[s - 1][k], k == 1 && s == 4 ? "VCB" : "1");
                }
                r = post("/api/" + STEPS[s - 1][0], body);
            }
            // Any nonzero code fails the set-up, with the whole response as the failure message.
            assertEquals(r.toString(), 0, r.get("code").getAsInt());
        }
    }

    private static int icon(Activity a, int i) {
        // Reads which resource the icon's background was created from, so it can be compared with
        // the done and pending mipmaps.
        return shadowOf(a.findViewById(ICONS[i]).getBackground()).getCreatedFromResId();
    }

    /**
     * Needs one flag per step; passing fewer than five throws an index error.
     */
    private static void assertIcons(Activity a, boolean... done) {
        for (int i = 0; i < 5; i++) {
            assertEquals("step " + (i + 1), done[i] ? DONE[i] : NOT[i], icon(a, i));
        }
    }

    /** Flags drive the icons, pending steps open their forms, done ones ignore taps, event 104 reloads. */
    @Test
    public void flagsShowIconsAndOnlyPendingStepsOpenTheirForms() {
        loggedInUser();
        InformationActivity hub = open(InformationActivity.class);
        settle();
        assertIcons(hub, false, false, false, false, false);
        for (int i = 0; i < 5; i++) {
            click(hub.findViewById(STEP_IDS[i]));
            // Taking the started intent also removes it, so each pass checks only the screen its
            // own tap opened.
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
        }
        assertEquals(View.GONE, hub.findViewById(R.id.to_loan).getVisibility());

        doSteps(1, 3);
        EventBus.getDefault().post(new MessageEvent(104, ""));
        waitFor(() -> icon(hub, 0) == DONE[0]);
        assertIcons(hub, true, false, true, false, false);
        click(hub.findViewById(R.id.step_one));
        click(hub.findViewById(R.id.step_three));
        // The queue was emptied above, so null here proves that neither done tile started
        // anything.
        assertNull(shadowOf(hub).getNextStartedActivity());
        click(hub.findViewById(R.id.step_four));
        assertEquals(BankInformationActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, hub.findViewById(R.id.to_loan).getVisibility());
    }

    /** All five done shows the loan button, which opens LoanActivity; event 105 closes the hub. */
    @Test
    public void allStepsDoneShowLoanButtonAndEvent105ClosesHub() {
        loggedInUser();
        doSteps(1, 2, 3, 4, 5);
        InformationActivity hub = open(InformationActivity.class);
        View toLoan = hub.findViewById(R.id.to_loan);
        // The button appears only after the hub's answer shows all five flags done.
        waitFor(() -> toLoan.getVisibility() == View.VISIBLE);
        assertIcons(hub, true, true, true, true, true);
        click(hub.findViewById(R.id.step_five));
        assertNull(shadowOf(hub).getNextStartedActivity());
        click(toLoan);
        assertEquals(LoanActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(hub.isFinishing());
        EventBus.getDefault().post(new MessageEvent(105, ""));
        settle();
        assertTrue(hub.isFinishing());
    }
}
