/*
 * Loads the list of one-click collection records and the details of one record for the current
 * member, and hands them to the attached FindRecordsView. Both requests take memberId from
 * MyApplication.memberId, encode their parameters with Des3Util.encode, show loading and post
 * through OkHttpUtils.jxswPost. The response body is read on the callback thread. Parsing and
 * delivery then run on the main thread through AsyncRun.runInMain after mainView is checked again.
 * onDetach clears mainView, so responses that arrive later are dropped.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.FindRecordDetail;
import cn.miratix.app.bean.FindRecords;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.FindRecordsView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CardRecordsPresenter extends BasePresenter {
    /**
     * Null when no FindRecordsView is attached. In that case each request returns before sending,
     * and each callback drops its result.
     */
    protected FindRecordsView mainView;
    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof FindRecordsView) {
            mainView = (FindRecordsView) view;
        }
    }

    @Override
    public void onDetach() {
        if (mainView != null) {
            mainView = null;
        }
    }


    //一键收款收款记录列表
    public void findRecords(final Context context, int start,String limit) {
        if (mainView == null)
            return;

        // start is sent as decimal text and limit is sent as given, e.g. start 20 with limit "10"
        // sends "20" and "10" before encoding.
        Map<String, String> param = new HashMap<String, String>();
        param.put("memberId", Des3Util.encode(MyApplication.memberId));
        param.put("start", Des3Util.encode(start+""));
        param.put("limit", Des3Util.encode(limit));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberNoCardRecords/findRecords", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before switching threads because it can be consumed only once
                // and the read blocks.
                final String responseStr = response.body().string();
                LogUtils.e("一键收款收款记录列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                        // If the parse result or its data list is null, setFindRecords is not
                        // called, and only loading is dismissed.
                        FindRecords findRecords = JSON.parseObject(responseStr, FindRecords.class);
                        if (findRecords == null)
                            return;

                        List<FindRecords.Data> data = findRecords.data;
                        if (data != null)
                            mainView.setFindRecords(data);
                    }
                });
            }
        });
    }


    //一键收款收款记录详情
    public void findRecordDetail(final Context context, String recordId) {
        if (mainView == null)
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("memberId", Des3Util.encode(MyApplication.memberId));
        // The record is identified by recordId together with the member's id, and the reply
        // carries a single DataResult rather than a list.
        param.put("recordId", Des3Util.encode(recordId));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberNoCardRecords/findRecordDetail", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("一键收款收款记录详情", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {

                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                        // setFindRecordDetail is called only when both the parsed object and its
                        // data are non-null; a failed request only dismisses loading.
                        FindRecordDetail findRecordDetail = JSON.parseObject(responseStr, FindRecordDetail.class);
                        if (findRecordDetail == null)
                            return;

                        FindRecordDetail.DataResult data = findRecordDetail.data;
                        if (data != null)
                            mainView.setFindRecordDetail(data);
                    }
                });
            }
        });
    }

}
