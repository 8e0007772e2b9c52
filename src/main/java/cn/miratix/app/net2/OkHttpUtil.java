/*
 * Builds a multipart form POST from a map of fields and files and sends it to the configured
 * server on the client shared with OkHttpUtils. The response text or the failure is handed to a
 * CallBack on the main thread.
 */
package cn.miratix.app.net2;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import cn.appoa.aframework.utils.AsyncRun;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart uploads. The URL's path goes to the app's server; the callback runs on the main thread.
 */
public class OkHttpUtil {

    private static OkHttpUtil instance;

    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    /**
     * Sends the String values as fields and the File values as files; a null value is left out.
     */
    public void uploadFile(String url, Map<String, Object> params, final CallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            // A File becomes a file part named by its own file name and typed
            // application/octet-stream; any other non-null value is sent as its toString() text.
            if (value instanceof File) {
                File file = (File) value;
                body.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (value != null) {
                body.addFormDataPart(e.getKey(), value.toString());
            }
        }
        // A parseable absolute URL keeps only its encoded path, without host or query, and
        // server.url is put in front of it; a string OkHttp can't parse, such as a bare "/ZET/up",
        // is appended whole.
        HttpUrl parsed = HttpUrl.parse(url);
        String target = OkHttpUtils.setting("server.url") + (parsed == null ? url : parsed.encodedPath());
        Request request = new Request.Builder().url(target).post(body.build()).build();
        // Using OkHttpUtils's client means its timeouts apply and a non-2xx status arrives in
        // onFailure as an IOException.
        OkHttpUtils.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully here on OkHttp's thread, since string() blocks; only the
                // text crosses to the main thread.
                final String str = response.body().string();
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(str);
                    }
                });
            }
        });
    }
}
