/*
 * Class set-up starts the BackendServer at most once per JVM and sets winvay.baseUrl to its port.
 * Per-test set-up clears the static singletons, rebinds PesContext to the new Application, resets
 * the picture selector's tap guard and wraps AppApi's OkHttp client so each JSON body the app
 * sends is kept by call name. Screens come from open and next, which record their controllers for
 * closeScreens, and waitFor or settle let asynchronous answers land.
 */
package com.sybetro.winvay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.utils.DoubleUtils;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.mmkv.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okio.Buffer;

import stub.backend.BackendServer;

/**
 * Shared set-up of the app's tests: one backend stand-in on a free port for the whole run, the app
 * pointed at it, the app's singletons bound to this test's application, and helpers to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static and started only while null, so every test class in a run shares one server and the
     * users and SMS codes it holds.
     */
    protected static BackendServer server;
    /**
     * Seeded from System.nanoTime, so numbers differ between runs; newPhone increments it before
     * each use.
     */
    private static int phoneSeq = (int) (System.nanoTime() % 9000);
    /**
     * Every activity built through open, so closeScreens can take each through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** The last JSON body the app sent to each backend call. */
    private static final Map<String, JsonObject> sent = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("winvay.baseUrl", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void bindSingletons() throws Exception {
        // Robolectric gives every test a new Application, while static singletons survive.
        setStatic(PesContext.class, "mContext", null);
        setStatic(PreferencesUtils.class, "INSTANCE", null);
        PesContext.init(RuntimeEnvironment.getApplication());
        // PictureSelector's double-tap guard keeps its last tap time, while Robolectric's clock restarts.
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        // Cleared per test so lastSent never returns a body from an earlier test.
        sent.clear();
        // AppApi's client gets an interceptor that keeps each request body for lastSent.
        Field client = AppApi.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient c = (OkHttpClient) client.get(AppApi.getInstance());
        // AppApi's instance outlives the test, so the interceptor is added only while the client
        // has none; otherwise every test would stack another one.
        if (c.interceptors().isEmpty()) {
            client.set(AppApi.getInstance(), c.newBuilder().addInterceptor(chain -> {
                // The body is copied into a Buffer, parsed as a JSON object and stored under the
                // second path segment, e.g. /api/getUploadBankInfo is kept as "getUploadBankInfo";
                // the request then proceeds unchanged.
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.put(chain.request().url().pathSegments().get(1), JsonParser.parseString(body.readUtf8()).getAsJsonObject());
                return chain.proceed(chain.request());
            }).build());
        }
    }

    /** The last body the app sent to the backend call named (e.g. "getUploadBankInfo"). */
    protected static JsonObject lastSent(String call) {
        // Null when the app has not made that call since this test's set-up.
        return sent.get(call);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Drops EventBus's static caches so they don't carry into the next test.
        EventBus.clearCaches();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared by that exact class, and a wrong name throws
        // NoSuchFieldException, failing set-up; the null receiver works because the fields are
        // static.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A phone number no other test uses: leading 0, ten digits. */
    protected static String newPhone() {
        // Evaluated as (++phoneSeq * 7919) % 100000000, padded to eight digits after "09":
        // phoneSeq 1000 becomes 1001, 1001 * 7919 = 7926919, giving "0907926919".
        return String.format("09%08d", ++phoneSeq * 7919 % 100000000);
    }

    /** Calls the backend directly (as the back office or another client would) and returns its envelope. */
    protected static JsonObject post(String path, Map<String, ?> body) {
        // Uses the JDK's HttpClient, not the app's OkHttp client, so these calls never appear in
        // lastSent; any failure becomes an AssertionError, so callers need no throws clause.
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(body))).build();
            String text = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            return new Gson().fromJson(text, JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers phone with password through the backend and returns its token. */
    protected static String register(String phone, String pwd) {
        post("/api/getVerificationCode", Map.of("phone", phone));
        // The OTP is the code the server recorded for the phone, and the password goes in both pwd
        // and pwd1; the returned data.userId is what callers store as the access token.
        JsonObject r = post("/api/sign", Map.of("phone", phone, "pwd", pwd, "pwd1", pwd, "otpCode", server.lastSms(phone)));
        return r.getAsJsonObject("data").get("userId").getAsString();
    }

    /** Registers a new user and logs the app in as it. */
    protected String loggedInUser() {
        // Registers a number from newPhone, then stores token and phone in PesContext so screens
        // opened afterwards act as that user.
        String phone = newPhone();
        PesContext.getInstance().setAccessToken(register(phone, "secret1"));
        PesContext.getInstance().setPhone(phone);
        return phone;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Opens the screen the given one started last. */
    protected Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened by next once; the intent is reused with its extras and must name a component
        // class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started by " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The main looper is idled before each check so results posted from OkHttp threads get
        // delivered; checks repeat every 20 ms for up to 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server's answers have been handled: no request of the app is left in flight. */
    protected static void settle() {
        try {
            // A fixed 300 ms pause, then one idle of the main looper: answers arriving later are
            // not waited for.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** utilcode's ToastUtils builds its own view: the text is in android.R.id.message. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view is read through android.R.id.message; otherwise ShadowToast's
        // recorded text is used, and null means no toast was shown yet.
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(android.R.id.message);
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View v) {
        // The looper is idled after performClick so work the click posted has run before the
        // caller asserts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(TextView v) {
        return v.getText().toString();
    }
}
