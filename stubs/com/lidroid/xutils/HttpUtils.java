// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends the request through OkHttp (multipart when it
// carries a file, a form otherwise) and reports the body to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing here, while xUtils 2 returns an HttpHandler that can cancel the request; and
     * only onSuccess or onFailure is ever called, never the onStart or onLoading progress
     * callbacks that xUtils 2 also makes.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        Request request = new Request.Builder().url(url).method(method.name(), body(params)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(new HttpException(e), e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text;
                try {
                    text = response.body().string();
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess(new ResponseInfo<String>(text));
                        } else {
                            callBack.onFailure(new HttpException("HTTP " + code), text);
                        }
                    }
                });
            }
        });
    }

    private static RequestBody body(RequestParams params) {
        boolean hasFile = false;
        for (RequestParams.Part part : params.getParts()) {
            hasFile |= part.file != null;
        }
        if (!hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (RequestParams.Part part : params.getParts()) {
                form.add(part.name, part.value == null ? "" : part.value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (RequestParams.Part part : params.getParts()) {
            if (part.file != null) {
                multipart.addFormDataPart(part.name, part.file.getName(),
                        RequestBody.create(MediaType.parse(part.mimeType), part.file));
            } else {
                multipart.addFormDataPart(part.name, part.value == null ? "" : part.value);
            }
        }
        return multipart.build();
    }
}
