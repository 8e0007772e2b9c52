/*
 * Fetches the home-screen data (a page of notices, a page from the hycjList endpoint, coin
 * summaries and banners) and hands each parsed list to the attached MainView. Each request method
 * fills a string map, calls showLoading and posts the map through OkHttpUtils.jxswPost. The OkHttp
 * callback reads and logs the body, then passes the view work to AsyncRun.runInMain. That Runnable
 * re-checks the view, calls dismissLoading, parses the JSON with fastjson and calls one view
 * setter only when both the bean and its data are non-null. The mainView field is the only shared
 * state: onAttach sets it, onDetach clears it, and callbacks that find it null do nothing.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.HomeBannerList;
import cn.miratix.app.bean.HomeCoinList;
import cn.miratix.app.bean.HycjList;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.MainView;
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

public class MainPresenter extends BasePresenter {
    /**
     * Set by onAttach and cleared by onDetach; it is read when a request starts and again inside
     * each posted Runnable, and those Runnables check it for null before use.
     */
    protected MainView mainView;
    @Override
    public void onAttach(IBaseView view) {
        // A view that is not a MainView is ignored, leaving the field as it was.
        if (view instanceof MainView) {
            this.mainView = (MainView) view;
        }

    }

    @Override
    public void onDetach() {
        // Once this is null, responses still in flight find no view and drop their results.
        if (mainView != null) {
            this.mainView = null;

        }
    }

    /**
     * Requests one page of notices. accountId comes from MyApplication.mID, and type, start and
     * limit are each passed through Des3Util.encode as strings; start is turned into text by
     * concatenation, so start 20 is sent as "20". Results reach the view through setMesssageInfo.
     */
    public void getMessgaeList(Context context,int start,String type,String limit){
        // With no view attached the method returns before showLoading, so no request is sent.
        if (mainView == null) {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("accountId",Des3Util.encode(MyApplication.mID));
        map.put("type",Des3Util.encode(type));
        map.put("start",Des3Util.encode(start+""));
        map.put("limit",Des3Util.encode(limit));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/notice/getNoticeList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks on its own threads, so the view is touched only inside
                // the Runnable given to runInMain.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() does the blocking read and consumes the body, which OkHttp allows only
                // once, so it runs here and the captured str is what the Runnable later parses.
                final String str = response.body().string();
                LogUtils.e("获取消息数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the view can be detached between sending the
                        // request and this Runnable running.
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        // A body that parses to null, or a bean whose data is null, changes
                        // nothing on the view beyond dismissLoading.
                        MessageNoticeBean detail = JSON.parseObject(str, MessageNoticeBean.class);
                        if (detail != null){
                            List<MessageNoticeBean.Data> data = detail.data;
                            if (data != null){
                                mainView.setMesssageInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Fetches a page from the hycjList endpoint. page is the only parameter, sent as its encoded
     * decimal string, and the flow mirrors getMessgaeList but ends in setHycjList.
     */
    public void getNotice(Context context,int page){
        if (mainView == null) {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("page",Des3Util.encode(page+""));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/notice/hycjList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取消息数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        HycjList detail = JSON.parseObject(str, HycjList.class);
                        if (detail != null){
                            List<HycjList.Data> data = detail.data;
                            if (data != null){
                                mainView.setHycjList(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Requests the coin list with an empty parameter map. There is no early return here, so a
     * MainView must already be attached before this is called, because showLoading is invoked on
     * it directly.
     */
    public void getHomeCoinList(Context context){
        HashMap<String, String> map = new HashMap<>();
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoHomePage/getHomeCoinList",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("首页币种信息",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        // The list goes to setHomeList only when both the parsed bean and its data
                        // field are non-null.
                        HomeCoinList detail = JSON.parseObject(str.toString(), HomeCoinList.class);
                        if (detail != null){
                            List<HomeCoinList.Data> data = detail.data;
                            if (data != null){
                                mainView.setHomeList(data);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Loads banner entries with an empty map and delivers them through setBannerList. Like
     * getHomeCoinList, it calls showLoading directly and so expects a MainView to be attached
     * first.
     */
    public void getBanners(Context context){
        HashMap<String, String> map = new HashMap<>();
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/banner/getBanners",map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                    }
                });

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("banner图片",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null) {
                            return;
                        }
                        mainView.dismissLoading();
                        HomeBannerList detail = JSON.parseObject(str.toString(), HomeBannerList.class);
                        if (detail != null){
                            List<HomeBannerList.Data> data = detail.data;
                            if (data != null){
                                mainView.setBannerList(data);
                            }
                        }
                    }
                });
            }
        });

    }
}
