// Stand-in for the base library's OkhttpManager: async POST answered on the main thread.
package com.yc.basis.http;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpManager {
    private static final OkhttpManager instance = new OkhttpManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OkhttpManager getInstance() {
        return instance;
    }

    public void post(String url, RequestBody body, BaseCallbackString cb) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> cb.failure("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                int code = response.code();
                String message = response.message().isEmpty() ? text : response.message();
                handler.post(() -> {
                    if (!response.isSuccessful()) {
                        cb.failure(String.valueOf(code), code + " " + message);
                        return;
                    }
                    try {
                        cb.success(text);
                    } catch (JSONException e) {
                        cb.failure("-2", e.getMessage());
                    }
                });
            }
        });
    }
}
