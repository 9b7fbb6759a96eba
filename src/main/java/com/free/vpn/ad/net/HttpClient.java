/*
 * Sends config requests. request works out the data type from the callback's class, runs post on a
 * pool thread, and posts the answer back through the main looper, or one built from a thrown
 * exception. post writes the params as the JSON body, answers a non-200 status with its code and
 * reason, and otherwise parses the body as ApiResponse of that type.
 */
package com.free.vpn.ad.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.free.vpn.core.callback.ApiResponse;
import com.free.vpn.core.callback.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Posts a request's params as JSON off the main thread and reads the {code, message, data} body
 * with Gson, data as the callback's type argument. onResponse runs on the main thread exactly once
 * for every outcome: a network error, a bad status or an unreadable body comes as a failed
 * ApiResponse with its message.
 */
public class HttpClient {
    private static final int TIMEOUT_MS = 15000;
    /**
     * One client for the app; getInstance ignores the context and is synchronized so that two
     * first calls make only one.
     */
    private static HttpClient instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) instance = new HttpClient();
        return instance;
    }

    public <T> void request(String url, Map<String, Object> params, ResponseCallback<T> callback) {
        // Takes the type argument of the first interface the callback's class names, so an
        // anonymous ResponseCallback<CloudConfigResponse> gives CloudConfigResponse; a lambda's
        // class names no type argument, and then the cast throws here, on the caller's thread,
        // before anything is sent.
        Type dataType = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        Type type = TypeToken.getParameterized(ApiResponse.class, dataType).getType();
        executor.execute(() -> {
            ApiResponse<T> response;
            try {
                response = post(url, params, type);
            } catch (Exception e) {
                // Any exception, a Gson syntax error from a malformed body included, becomes code
                // -1 with the exception's text, which is not 0 and so never counts as success.
                response = new ApiResponse<>(-1, e.toString());
            }
            ApiResponse<T> result = response;
            mainHandler.post(() -> callback.onResponse(result));
        });
    }

    private <T> ApiResponse<T> post(String url, Map<String, Object> params, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the writer finishes the body before the status is read below.
            try (Writer out = new OutputStreamWriter(connection.getOutputStream(), UTF_8)) {
                gson.toJson(params, out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new ApiResponse<>(connection.getResponseCode(), connection.getResponseMessage());
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), UTF_8)) {
                ApiResponse<T> response = gson.fromJson(in, type);
                return response != null ? response : new ApiResponse<>(-1, "empty body");
            }
        } finally {
            connection.disconnect();
        }
    }
}
