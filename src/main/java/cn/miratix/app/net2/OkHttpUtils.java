package cn.miratix.app.net2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form requests to the app's server. The callback runs on OkHttp's thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;
    private static Properties settings;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // An error status (an error page, not the server's JSON) reaches the callback's
            // onFailure, as a network failure does, instead of being parsed.
            .addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                return response;
            })
            .build();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * A setting from server.properties, or the system property of the same name.
     */
    public static synchronized String setting(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = OkHttpUtils.class.getClassLoader().getResourceAsStream("server.properties")) {
                settings.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return settings.getProperty(key);
    }

    OkHttpClient client() {
        return client;
    }

    /**
     * Posts the map as form fields to path on the server; values are sent as given.
     */
    public void jxswPost(String path, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(setting("server.url") + path).post(body.build()).build();
        client.newCall(request).enqueue(callback);
    }
}
