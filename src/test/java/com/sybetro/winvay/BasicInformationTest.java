/*
 * Drives the basic information step: fields are filled one at a time, and before each one a submit
 * must show the message for that missing field, in form order. Photos are then fed through the
 * picture selector's result listener, and each upload is fetched back from the server's file path.
 * The next photo error is checked after each, and only the final submit sets isCard and updates
 * the hub.
 */
package com.sybetro.winvay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class BasicInformationTest extends StepTestBase {

    @Test // every missing field stops submit with its own message; pickers, photos via OSS -> isCard = 1
    public void basicInformationFromHub() throws Exception {
        Activity a = step(R.id.step_one);
        submitShows(a, R.id.submit, R.string.basic_info_name);
        type(a, R.id.et_name, "Nguyen Van A");
        submitShows(a, R.id.submit, R.string.basic_info_id_card);
        type(a, R.id.et_IDcard, "012345678");
        submitShows(a, R.id.submit, R.string.basic_info_gender);
        // Index 1 of the gender picker is "Nữ", and the chosen label is copied into
        // ed_birth_gender.
        assertEquals("Nữ", pick(a, R.id.frame_birth_gender, 1));
        assertEquals("Nữ", text(a.findViewById(R.id.ed_birth_gender)));
        submitShows(a, R.id.submit, R.string.basic_info_birth_date);
        click(a.findViewById(R.id.frame_birth_date));
        pickYear(a.getWindow().getDecorView(), 1990, "Confirm");
        // pickYear fixes only the year, so only the "1990-" prefix is checked.
        assertTrue(text(a.findViewById(R.id.ed_birth_date)).startsWith("1990-"));
        submitShows(a, R.id.submit, R.string.basic_info_education);
        String edu = pick(a, R.id.frame_birth_education, 0);
        assertEquals(edu, text(a.findViewById(R.id.ed_birth_education)));
        submitShows(a, R.id.submit, R.string.basic_info_marriage);
        pick(a, R.id.frame_marriage_status, 1);
        submitShows(a, R.id.submit, R.string.basic_info_region);
        pick(a, R.id.frame_region, 0);
        submitShows(a, R.id.submit, R.string.basic_info_county);
        type(a, R.id.et_county, "Ba Dinh");
        submitShows(a, R.id.submit, R.string.basic_info_district);
        type(a, R.id.et_district, "Kim Ma");
        submitShows(a, R.id.submit, R.string.basic_info_address);
        type(a, R.id.et_Address, "1 Kim Ma");
        submitShows(a, R.id.submit, R.string.basic_info_email);
        type(a, R.id.et_Email, "a@example.com");
        submitShows(a, R.id.submit, R.string.l_card_front_error);
        // With no photos yet, the self-photo error view is already shown next to the front-card
        // message.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_self_photo_error).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] taps = {R.id.add_card_photo, R.id.add_back_card_photo, R.id.add_self_photo};
        int[] images = {R.id.img_card_photo, R.id.img_back_card_photo, R.id.img_self_photo};
        // Parallel arrays: tap i fills image i, and errors[i] is the message once photos 0 to i
        // exist, so front leads to the back-card error, back to the self-photo error, and 0 after
        // the last means no check.
        int[] errors = {R.string.l_card_back_error, R.string.l_self_photo_error, 0};
        for (int i = 0; i < 3; i++) {
            // The token in the file name keeps each test's uploads apart on the shared server.
            String name = "id" + i + "-" + token + ".jpg";
            File f = new File(a.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageView image = a.findViewById(images[i]);
            // The placeholder drawable is kept so the wait below can tell when the loaded photo
            // replaces it.
            Object placeholder = image.getDrawable();
            // Advancing Robolectric's clock a second before each tap keeps the taps apart for the
            // double-tap guard that AppTestBase resets.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(a.findViewById(taps[i]));
            LocalMedia photo = new LocalMedia();
            photo.setRealPath(f.getAbsolutePath());
            photo.setFileName(name);
            ArrayList<LocalMedia> result = new ArrayList<>(List.of(photo));
            // Calls the selector's result listener directly with the written file, as a finished
            // pick would.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
            waitFor(() -> image.getDrawable() != placeholder);
            byte[] stored = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create("http://127.0.0.1:" + server.port() + "/winvay-files/" + name)).build(),
                    HttpResponse.BodyHandlers.ofByteArray()).body();
            // The stored file must start with the two bytes every JPEG begins with, like the one
            // written above.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{stored[0], stored[1]});
            if (errors[i] != 0) {
                submitShows(a, R.id.submit, errors[i]);
            }
        }
        // Fields and photos alone leave isCard at 0; only the accepted final submit sets it to 1.
        assertEquals(0, flag("isCard"));
        click(a.findViewById(R.id.submit));
        waitFor(a::isFinishing);
        assertEquals(1, flag("isCard"));
        hubShows(R.id.tv_one, R.mipmap.ic_info_ver);
    }
}
