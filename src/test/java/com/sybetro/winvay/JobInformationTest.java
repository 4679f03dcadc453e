/*
 * Fills the job step from the hub with typed fields, four dictionary pickers and a start date,
 * then expects the iswork flag to go from 0 to 1 and the hub icon to switch.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JobInformationTest extends StepTestBase {

    @Test // typed fields, four dictionary pickers, start date dialog (missing -> its message) -> iswork = 1
    public void jobInformationFromHub() {
        Activity a = step(R.id.step_three);
        type(a, R.id.et_company_name, "Winvay Co");
        type(a, R.id.et_company_phone, "02437654321");
        type(a, R.id.et_company_address, "2 Hang Bai");
        type(a, R.id.et_company_position, "Clerk");
        String status = pick(a, R.id.frame_social_status, 0);
        assertEquals(status, text(a.findViewById(R.id.ed_social_status)));
        pick(a, R.id.frame_birth_salary, 1);
        pick(a, R.id.frame_working_years, 0);
        pick(a, R.id.frame_job, 0);
        // With everything but the date filled, submitting shows the date-missing message.
        submitShows(a, R.id.submit_job, R.string.a129);
        click(a.findViewById(R.id.frame_date));
        pickYear(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2015, "Sure");
        // Only the year is chosen in the dialog, so only the "2015-" prefix is fixed; month and
        // day follow the dialog's defaults.
        assertEquals("2015-", text(a.findViewById(R.id.ed_date)).substring(0, 5));
        assertEquals(0, flag("iswork"));
        click(a.findViewById(R.id.submit_job));
        waitFor(a::isFinishing);
        assertEquals(1, flag("iswork"));
        hubShows(R.id.tv_three, R.mipmap.ic_job_ver);
    }
}
