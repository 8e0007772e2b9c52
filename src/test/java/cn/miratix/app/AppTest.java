package cn.miratix.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Base of the app's tests: the backend stand-in on a free port of this machine, the app pointed
 * at it, and a driver that runs the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    protected AppDriver app;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        backend.start();
        System.setProperty("server.url", "http://127.0.0.1:" + backend.port());
        app = new AppDriver();
    }

    /** Posts plain fields to the stand-in, as another client of it would. */
    protected JSONObject post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** The userid of the seed account with that phone (password a123456), as log-in answers it. */
    protected String userid(String phone) throws IOException {
        return post("/ZET/account/login", "name", phone, "type", "1", "userinput", "a123456")
                .getJSONObject("data").getString("userid");
    }

    @After
    public void stopBackend() {
        app.closeAll();
        System.clearProperty("server.url");
        backend.stop();
    }
}
