/*
 * Turns each named backend call into an asynchronous OkHttp POST and maps the reply to the
 * caller's ResultCallback. Public methods only name their endpoint. post builds the request and
 * the shared client runs it off the main thread. onResponse then either reports a failure or reads
 * the body. deliverBody checks the callback's generic superclass: a typed ResultCallback<T> gets
 * the body parsed as ApiResult<T>, and a raw one gets the body text and its code. Every outcome is
 * posted to mainHandler.
 */
package com.sybetro.winvay.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's backend calls. Each method POSTs its JSON to BASE + "/api/" + method name and hands the
 * answer to the callback on the main thread.
 */
public class AppApi {

    /**
     * Content type of every request; the caller supplies the JSON text.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * volatile, so the double-checked initialisation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AppApi INSTANCE;

    /**
     * One client is shared by all calls, which also shares its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static AppApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {
            synchronized (AppApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppApi();
                }
            }
        }
        return INSTANCE;
    }

    private AppApi() {
    }

    /**
     * The server's address, read on every call so that it can be set after start.
     */
    private static String baseUrl() {
        return System.getProperty("winvay.baseUrl", "http://127.0.0.1:8080");
    }

    /**
     * Sends the SMS code (raw answer: the body string, carrying code, msg and mag).
     */
    public void getVerificationCode(String json, ResultCallback callback) {
        // The callback's type decides the form of the answer: a raw ResultCallback receives the
        // body string described above.
        post("getVerificationCode", json, callback);
    }

    /**
     * Registers a user.
     */
    public void sign(String json, ResultCallback callback) {
        post("sign", json, callback);
    }

    /**
     * Logs in.
     */
    public void login(String json, ResultCallback callback) {
        post("login", json, callback);
    }

    /**
     * Resets the password with an SMS code.
     */
    public void changePwd(String json, ResultCallback callback) {
        post("changePwd", json, callback);
    }

    /**
     * Latest app version.
     */
    public void checkUpdates(String json, ResultCallback callback) {
        post("checkUpdates", json, callback);
    }

    /**
     * Dictionary entries of a parentCode.
     */
    public void getDictionaryList(String json, ResultCallback callback) {
        post("getDictionaryList", json, callback);
    }

    /**
     * Announcements.
     */
    public void getAnnouncement(String json, ResultCallback callback) {
        post("getAnnouncement", json, callback);
    }

    /**
     * Home screen data (loan status).
     */
    public void getHomeIfo(String json, ResultCallback callback) {
        // The path segment is getHomeIfo exactly as written; changing the spelling would call a
        // different endpoint.
        post("getHomeIfo", json, callback);
    }

    /**
     * Verification step flags.
     */
    public void getInformation(String json, ResultCallback callback) {
        post("getInformation", json, callback);
    }

    /**
     * Reports the time spent on a verification step.
     */
    public void UpDataStep(String json, ResultCallback callback) {
        post("UpDataStep", json, callback);
    }

    /**
     * Submits the basic information.
     */
    public void subBasicInfo(String json, ResultCallback callback) {
        post("subBasicInfo", json, callback);
    }

    /**
     * Submits the contacts.
     */
    public void subContactInfo(String json, ResultCallback callback) {
        post("subContactInfo", json, callback);
    }

    /**
     * Submits the job information.
     */
    public void getSubWorkInfo(String json, ResultCallback callback) {
        post("getSubWorkInfo", json, callback);
    }

    /**
     * Carrier: sends the first OTP.
     */
    public void SubOperatorGetOtp1(String json, ResultCallback callback) {
        post("SubOperatorGetOtp1", json, callback);
    }

    /**
     * Carrier: checks the first OTP.
     */
    public void SubOperatorGetOtp2(String json, ResultCallback callback) {
        post("SubOperatorGetOtp2", json, callback);
    }

    /**
     * Carrier: finishes the carrier verification.
     */
    public void SubOperatorFinish(String json, ResultCallback callback) {
        post("SubOperatorFinish", json, callback);
    }

    /**
     * Which payout sections are required and shown.
     */
    public void getBankStatusInfo(String json, ResultCallback callback) {
        post("getBankStatusInfo", json, callback);
    }

    /**
     * The stored payout details.
     */
    public void getQueryBankInfo(String json, ResultCallback callback) {
        post("getQueryBankInfo", json, callback);
    }

    /**
     * Submits the payout details (verification step).
     */
    public void getSubBankInfo(String json, ResultCallback callback) {
        post("getSubBankInfo", json, callback);
    }

    /**
     * Changes the payout details.
     */
    public void getUploadBankInfo(String json, ResultCallback callback) {
        post("getUploadBankInfo", json, callback);
    }

    /**
     * Loan options and costs.
     */
    public void getLoanInfo(String json, ResultCallback callback) {
        post("getLoanInfo", json, callback);
    }

    /**
     * Applies for a loan.
     */
    public void applyLoan(String json, ResultCallback callback) {
        post("applyLoan", json, callback);
    }

    /**
     * Repayment data.
     */
    public void getRepaymentInfo(String json, ResultCallback callback) {
        post("getRepaymentInfo", json, callback);
    }

    /**
     * Repayment request (fawry / kiosk payment code, paymob payment page).
     */
    public void getRepaymentRequest(String json, ResultCallback callback) {
        post("getRepaymentRequest", json, callback);
    }

    /**
     * Submits a payment voucher.
     */
    public void getPaymentVoucher(String json, ResultCallback callback) {
        post("getPaymentVoucher", json, callback);
    }

    /**
     * App configuration (OSS upload target).
     */
    public void getConfigInfo(String json, ResultCallback callback) {
        post("getConfigInfo", json, callback);
    }

    /**
     * Loan history.
     */
    public void getLoanHistory(String json, ResultCallback callback) {
        post("getLoanHistory", json, callback);
    }

    /**
     * Contact channels.
     */
    public void getContactUs(String json, ResultCallback callback) {
        post("getContactUs", json, callback);
    }

    /**
     * Personal information.
     */
    public void getPersonalInfo(String json, ResultCallback callback) {
        post("getPersonalInfo", json, callback);
    }

    private void post(String name, String json, ResultCallback callback) {
        // RequestBody.create encodes the JSON text with the UTF-8 charset declared in JSON.
        Request request = new Request.Builder()
                .url(baseUrl() + "/api/" + name)
                .post(RequestBody.create(json, JSON))
                .build();
        // enqueue returns at once and runs the call on OkHttp's threads, so every public method
        // returns before any answer arrives.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation failures end here.
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A non-2xx status becomes an IOException such as "HTTP 500 Internal Server
                    // Error" and never reaches the parser.
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    // An absent body becomes "". A typed callback then gets the "Empty response"
                    // error, and a raw one gets a parse error.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverError(callback, e);
                    return;
                } finally {
                    // Closes the response on every path, including the HTTP-error return, so the
                    // body must be read before this.
                    response.close();
                }
                // Parsing runs on the OkHttp thread after the response is closed; only the final
                // callback moves to the main thread.
                deliverBody(callback, body);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverBody(ResultCallback callback, String body) {
        // An anonymous subclass such as new ResultCallback<CheckUpdatesModel>() {} keeps
        // CheckUpdatesModel at runtime in its generic superclass. A raw subclass yields null.
        Type dataType = dataType(callback.getClass());
        if (dataType == null) {
            String code;
            try {
                // On the raw path the body must be a JSON object; any other shape or malformed
                // text throws and is reported through onError.
                JsonElement element = JsonParser.parseString(body);
                JsonObject object = element.getAsJsonObject();
                // Read as a string, so a numeric 0 arrives as "0"; a missing or null code gives
                // null.
                code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsString() : null;
            } catch (RuntimeException e) {
                deliverError(callback, e);
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The body string takes the place of an ApiResult, so a raw callback must
                    // treat its first argument as a String.
                    callback.onSuccess(body, code);
                }
            });
            return;
        }
        ApiResult result;
        try {
            // Builds the runtime type ApiResult<T>, for example ApiResult<CheckUpdatesModel>, so
            // Gson fills data with that class instead of a map.
            result = gson.fromJson(body, TypeToken.getParameterized(ApiResult.class, dataType).getType());
        } catch (RuntimeException e) {
            deliverError(callback, e);
            return;
        }
        // Gson returns null rather than throwing for empty input, so this check turns an empty
        // body into an error.
        if (result == null) {
            deliverError(callback, new IOException("Empty response"));
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The second argument repeats result.code, so callers can test the code directly.
                callback.onSuccess(result, result.code);
            }
        });
    }

    private void deliverError(ResultCallback callback, Throwable e) {
        // When an exception has no message, its simple class name is used, so onError never gets
        // null text.
        String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted in the same way as successes, so onError also runs on the main thread.
                callback.onError(e, message);
            }
        });
    }

    /**
     * The T of the callback's ResultCallback<T> superclass, or null for a raw callback.
     */
    private static Type dataType(Class<?> clazz) {
        // Walks up the superclass chain. Example: for B extends A and A extends
        // ResultCallback<LoginModel>, B's generic superclass is plain A, so the loop moves to A
        // and returns LoginModel.
        while (clazz != null && clazz != ResultCallback.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ResultCallback.class) {
                // Takes the first type argument, the T of ResultCallback<T>.
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            clazz = clazz.getSuperclass();
        }
        // Reached for a raw subclass or for ResultCallback itself, which sends deliverBody down
        // the raw-text path.
        return null;
    }
}
