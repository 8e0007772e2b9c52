/*
 * Backs a MineFieldView with eight requests against the field endpoints: the user's mill list and
 * one mill's details, the user's invest records in two response shapes, the user's rate orders,
 * the project list, one project's info, and a user's header info. Each method returns early when
 * no view is attached, calls showLoading, builds a string map and posts it with
 * OkHttpUtils.jxswPost. The OkHttp callback reads and logs the body. Then a Runnable given to
 * AsyncRun.runInMain re-checks the view, dismisses loading, parses the JSON with fastjson into the
 * matching bean, and calls one view setter only when the bean and its data are both non-null.
 * Failures only dismiss loading. onAttach and onDetach own the single mineFieldView reference that
 * all of this reads.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public class MineFieldPresenter extends BasePresenter {

    /**
     * Read on the calling thread before each request and again inside each Runnable when the
     * response or failure arrives.
     */
    protected MineFieldView mineFieldView;

    @Override
    public void onAttach(IBaseView view) {
        // Only a MineFieldView is stored; any other view leaves the field as it was.
        if (view instanceof MineFieldView) {
            this.mineFieldView = (MineFieldView) view;
        }
    }

    @Override
    public void onDetach() {
        // After this, any response still in flight finds null and is dropped without touching the
        // view.
        if (mineFieldView != null) {
            this.mineFieldView = null;
        }
    }


    /**
     * Requests a page of the user's mills. userid comes from MyApplication.mID and start is its
     * decimal string, both through Des3Util.encode, and the resulting list goes to
     * setFieldMillList.
     */
    public void getFieldMillList(Context context, int start){
        if (mineFieldView == null) {
            return;
        }
        // showLoading comes before sending, so both the failure branch and the response branch
        // have something to dismiss.
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        map.put("start",Des3Util.encode(start+""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getFieldMillList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp invokes onFailure on its own thread, so the view is touched only through
                // runInMain.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() does a blocking read and consumes the body, so it happens here and the
                // captured str is what the Runnable parses.
                final String str = response.body().string();
                LogUtils.e("获取矿工列表数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked because the view can be detached between sending the request
                        // and this Runnable running.
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        FieldMillList detail = JSON.parseObject(str.toString(), FieldMillList.class);
                        if (detail != null){
                            List<FieldMillList.Data> data = detail.data;
                            if (data != null){
                                mineFieldView.setFieldMillList(data);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Fetches one mill's details. userid is encoded, but millId is put into the map exactly as the
     * caller passes it. A single DataResult object, not a list, goes to setFieldMillLisDetailt.
     */
    public void getFieldMillDetail(Context context, String millId){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        map.put("millId",millId);
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getFieldMillDetail",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("q获取矿工详情",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        FieldMillListDetail detail = JSON.parseObject(str.toString(), FieldMillListDetail.class);
                        // A null bean or null data leaves the view with nothing but the dismissed
                        // loading state.
                        if (detail != null){
                            FieldMillListDetail.DataResult data = detail.data;
                            if (data != null){
                                mineFieldView.setFieldMillLisDetailt(data);
                            }
                        }
                    }
                });
            }
        });

    }

    //我的算力列表 /field/getUserInvestList
    public void getUserInvestList(Context context,int start){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        // Sends only userid and start, with no limit. getUserInvestList2 calls the same endpoint
        // with a different set of keys.
        Map<String,String> map = new HashMap<>();
        map.put("userid",Des3Util.encode(MyApplication.mID));
        map.put("start",Des3Util.encode(start+""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getUserInvestList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取算力列表数据",str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        // Parsed as UserInvestList, whose data is a list, and delivered through
                        // setInvestList.
                        UserInvestList detail = JSON.parseObject(str.toString(), UserInvestList.class);
                        if (detail != null){
                            List<UserInvestList.Data> data = detail.data;
                            if (data != null){
                                mineFieldView.setInvestList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    //我的算力列表 /field/getUserInvestList
    public void getUserInvestList2(Context context,int start){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        // Unlike getUserInvestList, the account goes under accountId and a fixed limit of "10" is
        // added. A call with start 0 therefore sends start "0" and limit "10", each through
        // Des3Util.encode.
        map.put("accountId",Des3Util.encode(MyApplication.mID));
        map.put("start",Des3Util.encode(start+""));
        map.put("limit",Des3Util.encode("10"));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getUserInvestList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取算力列表数据",str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();

                        // The same endpoint's body is read here as UserInvestList2, whose data is
                        // one DataResult passed to setInvest rather than a list.
                        UserInvestList2 detail = JSON.parseObject(str.toString(), UserInvestList2.class);
                        if (detail != null){
                            UserInvestList2.DataResult data = detail.data;
                            if (data != null){
                                mineFieldView.setInvest(data);
                            }
                        }
                    }
                });
            }
        });
    }



    //我的收益列表 /field/getMyFieldRateorder
    public void getMyFieldRateorder(Context context,int start){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        // Rate orders are requested with userid and start, both encoded; the result is a single
        // DataResult object handed to setProfitList.
        map.put("userid",Des3Util.encode(MyApplication.mID));
        map.put("start",Des3Util.encode(start+""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getMyFieldRateorder",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取收益列表数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        MyFieldRateorder detail = JSON.parseObject(str.toString(), MyFieldRateorder.class);
                        if (detail != null){
                            MyFieldRateorder.DataResult data = detail.data;
                            if (data != null){
                                mineFieldView.setProfitList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads a page of projects. start, sent as its encoded decimal string, is the only parameter,
     * and no user id is sent. The parsed list goes to setList.
     */
    public void getList(Context context,int start){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("start",Des3Util.encode(start+""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/getProjectList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机列表数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        // The JSON is parsed into MineField, and its data list is passed on only
                        // when present.
                        MineField detail = JSON.parseObject(str.toString(), MineField.class);
                        if (detail != null){
                            List<MineField.Data> data = detail.data;
                            if (data != null){
                                mineFieldView.setList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches one project's info. projectId is sent as passed in, without Des3Util.encode, and the
     * resulting DataResult goes to setInfo.
     */
    public void getInfo(Context context, String projectId){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("projectId",projectId);

        OkHttpUtils.getInstance().jxswPost("/ZET/field/getProjectInfo",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取矿机详情数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        MineFieldDetail detail = JSON.parseObject(str.toString(), MineFieldDetail.class);
                        if (detail != null){
                            // Unlike the list endpoints, data here is a single object, so the null
                            // check is the only guard before setInfo.
                            MineFieldDetail.DataResult data = detail.data;
                            if (data != null){
                                mineFieldView.setInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches header info for the given user. userId comes from the caller rather than from
     * MyApplication.mID and is sent without encoding. The resulting DataResult goes to
     * setHeadInfo.
     */
    public void getUserFieldInfo(Context context, String userId){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);

        OkHttpUtils.getInstance().jxswPost("/ZET/field/getUserFieldInfo",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read once here; the Runnable parses the captured copy.
                final String str = response.body().string();
                LogUtils.e("获取矿机详情数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();

                        // A MineFieldHeaderInfo with null data leaves the header as it was, apart
                        // from the dismissed loading state.
                        MineFieldHeaderInfo detail = JSON.parseObject(str.toString(), MineFieldHeaderInfo.class);
                        if (detail != null){
                            MineFieldHeaderInfo.DataResult data = detail.data;
                            if (data != null){
                                mineFieldView.setHeadInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }


}
