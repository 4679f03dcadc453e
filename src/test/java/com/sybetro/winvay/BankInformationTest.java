/*
 * Drives the bank step from the hub: once the server's bank status has settled the layout, each
 * submit with a field still missing must show that field's message, and a full submit finishes the
 * screen and sets isbank. UpdatePayInfoActivity then shows the saved values, and a changed bank
 * and card number are sent and read back from the server.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.sybetro.winvay.ui.activity.UpdatePayInfoActivity;

import org.junit.Test;

import java.util.Map;

public class BankInformationTest extends StepTestBase {

    @Test // sections shown and required as the server's bank status says -> isbank = 1; then changed in UpdatePayInfoActivity
    public void bankInformationFromHubThenChanged() {
        Activity a = step(R.id.step_four);
        // The sections depend on the server's answer, so the test waits until other_layout is gone
        // before checking the wallet section.
        waitFor(() -> a.findViewById(R.id.other_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wallet_method_layout).getVisibility());
        submitShows(a, R.id.submit_wallet, R.string.a154);
        String bank = pick(a, R.id.frame_bank_name, 0);
        submitShows(a, R.id.submit_wallet, R.string.a72);
        type(a, R.id.et_name, "Nguyen Van A");
        submitShows(a, R.id.submit_wallet, R.string.a143);
        type(a, R.id.et_bank_number, "9704000011112222");
        String wallet = pick(a, R.id.frame_wallet_method, 0);
        type(a, R.id.et_wallet_number, "0901234567");
        click(a.findViewById(R.id.submit_wallet));
        waitFor(a::isFinishing);
        assertEquals(1, flag("isbank"));
        hubShows(R.id.tv_four, R.mipmap.ic_bank_ver);

        UpdatePayInfoActivity.toActivity(hub);
        Activity u = next(hub);
        // The update screen loads saved data asynchronously; the card number appearing shows it
        // has arrived.
        waitFor(() -> text(u.findViewById(R.id.et_bank_number)).equals("9704000011112222"));
        assertEquals(bank, text(u.findViewById(R.id.ed_bank_name)));
        assertEquals(wallet, text(u.findViewById(R.id.ed_wallet_method)));
        assertEquals("Nguyen Van A", text(u.findViewById(R.id.et_name)));
        String newBank = pick(u, R.id.frame_bank_name, 1);
        type(u, R.id.et_bank_number, "9704999988887777");
        click(u.findViewById(R.id.submit_wallet));
        waitFor(u::isFinishing);
        // the picked bank goes out as its dictionary code, not the name shown
        String code = post("/api/getDictionaryList", Map.of("parentCode", "BANK")).getAsJsonObject("data")
                .getAsJsonArray("list").get(1).getAsJsonObject().get("code").getAsString();
        assertEquals(code, lastSent("getUploadBankInfo").get("bankName").getAsString());
        // Read back from the server, bankName holds the shown name of the picked bank, while the
        // wallet fields keep their first-step values.
        JsonObject q = post("/api/getQueryBankInfo", Map.of("userId", token)).getAsJsonObject("data");
        assertEquals(newBank, q.get("bankName").getAsString());
        assertEquals("9704999988887777", q.get("cardNo").getAsString());
        assertEquals(wallet, q.get("walletmethod").getAsString());
        assertEquals("0901234567", q.get("walletnumber").getAsString());
    }
}
