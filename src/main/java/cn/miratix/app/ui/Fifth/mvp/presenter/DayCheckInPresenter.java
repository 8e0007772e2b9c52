/*
 * Handles daily sign-in. userSign posts the user id to the sign-up endpoint and, on code 0,
 * broadcasts UserState(5) and notifies the view, while getCheckInRecord loads one page of sign
 * records into the view. The attached DayCheckInoView is kept in dayCheckView, set by onAttach and
 * cleared by onDetach. Each view call is behind a null check, because replies can arrive after the
 * view detaches.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.DayCheckInRecordBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.view.DayCheckInoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zm.bus.event.BusProvider;

/**
 * 每日签到
 */

public class DayCheckInPresenter extends BasePresenter{

    /**
     * Null until a DayCheckInoView is attached and again after onDetach; a view of any other type
     * leaves it unchanged.
     */
    protected DayCheckInoView dayCheckView;

    public DayCheckInPresenter(){
        dayCheckView = this.dayCheckView;
    }
    @Override
    public void onAttach(IBaseView view) {
        if(view instanceof DayCheckInoView){
            dayCheckView = (DayCheckInoView)view;
        }
    }

    @Override
    public void onDetach() {
        if(dayCheckView!=null){
            dayCheckView = null;
        }
    }

    //用户签到
    public void userSign(final Context context){
        // No loading indicator is shown before this request, but both callbacks still dismiss one.
        final Map<String,String> params = new HashMap<>();
        params.put("userid",Des3Util.encode(MyApplication.mID));

        OkHttpUtils.getInstance().jxswPost("/ZET/membercenter/signUp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if(dayCheckView!=null){
                            dayCheckView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Copied to a local so that the null check and the dismissLoading call see the
                // same view, even if onDetach clears the field in between.
                DayCheckInoView view = dayCheckView;
                if(view!=null){
                    view.dismissLoading();
                }
                final String body = response.body().string();
                LogUtils.e("用户签到", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {

                        BaseModel baseModel = JSON.parseObject(body,BaseModel.class);
                        if(baseModel!=null){
                            // Only code 0 has any effect: it posts UserState(5) whether or not a
                            // view is attached, calls signSuccess("1") if one is, and shows the
                            // server message. A non-zero code shows no toast at all, unlike the
                            // certificate flow in AutherInfoPresenter.
                            if(baseModel.getCode()==0){
                                BusProvider.getInstance().post(new UserState(5));
                                if(dayCheckView!=null){
                                    dayCheckView.signSuccess("1");
                                }
                                ToastUtils.showToast(context,baseModel.getMessage());
                            }
                        }
                    }

                });
            }
        });
    }

    //获取签到记录
    public void getCheckInRecord(final Context context,int page){
        // Returns before any request when no view is attached.
        if (dayCheckView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        // The page number is turned into its decimal string before Des3Util.encode; for example,
        // page 3 is sent as the encoded form of "3".
        params.put("page", Des3Util.encode(page+""));
        dayCheckView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/membercenter/getAccountSignRecord", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if(dayCheckView!=null){
                            dayCheckView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                DayCheckInoView view = dayCheckView;
                if(view!=null){
                    view.dismissLoading();
                }
                final String body = response.body().string();
                LogUtils.e("获取签到记录", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {

                        DayCheckInRecordBean dayCheckin = JSON.parseObject(body,DayCheckInRecordBean.class);
                        if(dayCheckin!=null){
                            List<DayCheckInRecordBean.Data> listData = dayCheckin.data;
                            // The list is passed on only when it is non-null and a view is still
                            // attached; the response code is not checked.
                            if(listData!=null && dayCheckView!=null){
                                dayCheckView.setSignRecordo(listData);
                            }

                        }
                    }

                });
            }
        });

    }
}
