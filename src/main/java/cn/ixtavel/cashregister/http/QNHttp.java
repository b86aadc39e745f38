package cn.ixtavel.cashregister.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.PreferenceUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one way to talk to the cloud server (asynchronous OkHttp + Gson).
 * <pre>
 * QNHttp.request(String path, Object body, Type resultType, CommonListener listener, String httpTag)
 * </pre>
 * <ul>
 * <li>path: e.g. "/order/seat", appended to {@link #getServerAddress()} (setting "server_address",
 * e.g. "http://127.0.0.1:8123").</li>
 * <li>body: null sends a GET; a String is sent as it is (JSON); anything else is sent as
 * Gson JSON in a POST.</li>
 * <li>resultType: the class (or a TypeToken type) the JSON answer is read into.</li>
 * <li>listener: called once on the main thread with the answer, or with null on any failure (no
 * server address, network error, HTTP status other than 2xx, unreadable answer). Never called
 * for a request cancelled through its tag.</li>
 * <li>httpTag: from {@link #getHttpTag()} (may be null); {@link #cancel(String)} stops every
 * request made with it.</li>
 * </ul>
 */
public class QNHttp {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final AtomicLong TAG_COUNT = new AtomicLong();
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;

    /**
     * A fresh tag for cancellable requests.
     */
    public static String getHttpTag() {
        return "http_" + TAG_COUNT.incrementAndGet();
    }

    /**
     * Cancels every queued or running request made with this tag.
     */
    public static void cancel(String tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The cloud server's address from the "server_address" setting; "" when not set.
     */
    public static String getServerAddress() {
        return PreferenceUtils.getInstance(GlobalContext.getInstance()).get("server_address");
    }

    public static <T> void request(String path, Object body, final Type resultType,
                                   final CommonListener<T> listener, String httpTag) {
        String address = getServerAddress();
        Request.Builder builder;
        try {
            if (TextUtils.isEmpty(address)) {
                throw new IOException("no server address");
            }
            builder = new Request.Builder().url(address + path).tag(httpTag);
        } catch (Exception e) {
            deliver(listener, null);
            return;
        }
        if (body != null) {
            String json = body instanceof String ? (String) body : GSON.toJson(body);
            builder.post(RequestBody.create(JSON, json));
        }
        getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(listener, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                try {
                    if (response.isSuccessful()) {
                        result = GSON.fromJson(response.body().string(), resultType);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(listener, result);
                }
            }
        });
    }

    private static <T> void deliver(final CommonListener<T> listener, final T result) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.response(result);
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
