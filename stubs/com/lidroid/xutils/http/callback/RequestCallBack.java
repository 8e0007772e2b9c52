// Stand-in for xUtils 2 (com.lidroid.xutils.http.callback.RequestCallBack): told on the main thread how a
// request ended.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** msg is the response body for an HTTP error status, else the exception's message. */
    public abstract void onFailure(HttpException error, String msg);
}
