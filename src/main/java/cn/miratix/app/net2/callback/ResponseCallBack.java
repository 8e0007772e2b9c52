/*
 * Callback for an OkHttp request that gets either the Throwable of a failure or the Response.
 */
package cn.miratix.app.net2.callback;

import okhttp3.Response;

public interface ResponseCallBack {

    void onFailure(Throwable t);

    void onSuccess(Response response);
}
