package cn.miratix.app.net2;

/**
 * Result of {@link OkHttpUtil#uploadFile}: the raw response body as a String, or the failure;
 * both on the main thread.
 */
public interface CallBack {

    void onSuccess(Object result);

    void onFailed(Exception e);
}
