package cn.miratix.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * Server replies read as beans.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The reply parsed as type; null for empty text or a body that is not JSON, such as an error page.
     */
    public static <T> T parse(String text, Class<T> type) {
        try {
            return JSON.parseObject(text, type);
        } catch (JSONException e) {
            return null;
        }
    }
}
