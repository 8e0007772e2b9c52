/*
 * Loads the current user's invest records and energy records, and requests project info, for a
 * MineFieldEnergyView. Every method follows one pattern: return if no view is attached, call
 * showLoading, post a parameter map through OkHttpUtils.jxswPost, then do the view work in a
 * Runnable passed to AsyncRun.runInMain. On a response the raw body is logged and parsed with
 * fastjson. The first two methods hand the bean's data to the view when it is present; on failure
 * only dismissLoading runs. The mineFieldView field, set by onAttach and cleared by onDetach, is
 * the one piece of shared state. Each Runnable re-checks it, so results that arrive after detach
 * are dropped.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.EnergyList;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.MineFieldEnergyView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public class MineFieldEnergyPresenter extends BasePresenter {

    /**
     * Non-null only between onAttach and onDetach.
     */
    protected MineFieldEnergyView mineFieldView;

    @Override
    public void onAttach(IBaseView view) {
        // Views of any other type are ignored, leaving the field as it was; if it was null, later
        // requests return before sending anything.
        if (view instanceof MineFieldEnergyView) {
            this.mineFieldView = (MineFieldEnergyView) view;
        }
    }

    @Override
    public void onDetach() {
        // After clearing, callbacks still in flight see null and skip the view entirely.
        if (mineFieldView != null) {
            this.mineFieldView = null;
        }
    }



    //我的算力列表 /field/getUserInvestList
    public void getUserInvestList(Context context, int start){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        // userid is taken from MyApplication.mID and start is sent as its decimal string (start 10
        // becomes "10"), both through Des3Util.encode. No limit is sent, unlike getEnergyList.
        Map<String,String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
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
                // string() performs the blocking read and consumes the body, so it runs in the
                // callback and the captured result is what the Runnable parses.
                final String str = response.body().string();
                LogUtils.e("获取算力列表数据",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the request ran; in that case the
                        // result is discarded.
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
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

    //我的电费列表 /field/energyList
    public void getEnergyList(Context context,int start,int limit){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        // accountId, start and limit are each encoded. limit arrives as an int and is converted
        // like start, so start 0 and limit 20 are sent as "0" and "20".
        Map<String,String> map = new HashMap<>();
        map.put("accountId",Des3Util.encode(MyApplication.mID));
        map.put("start",Des3Util.encode(start+""));
        map.put("limit",Des3Util.encode(limit+""));
        OkHttpUtils.getInstance().jxswPost("/ZET/field/energyList",map, new Callback() {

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
                LogUtils.e("获取电费列表",str.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mineFieldView == null) {
                            return;
                        }
                        mineFieldView.dismissLoading();
                        EnergyList detail = JSON.parseObject(str.toString(), EnergyList.class);
                        if (detail != null){
                            List<EnergyList.Data> data = detail.data;
                            if (data != null){
                                // Reached only when both the EnergyList bean and its data list are
                                // non-null.
                                mineFieldView.seEnergyList(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests project info for projectId. The id goes into the map exactly as the caller passes
     * it, without Des3Util.encode, unlike the account fields above.
     */
    public void getInfo(Context context, String projectId){
        if (mineFieldView == null) {
            return;
        }
        mineFieldView.showLoading("加载中...");
        Map<String,String> map = new HashMap<>();
        // No account id is sent with this request; the project id is its only parameter.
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
                        // dismissLoading runs before parsing, so the indicator is cleared whatever
                        // the body contains.
                        mineFieldView.dismissLoading();
                        MineFieldDetail detail = JSON.parseObject(str.toString(), MineFieldDetail.class);
                        if (detail != null){
                            MineFieldDetail.DataResult data = detail.data;
                        }
                    }
                });
            }
        });
    }




}
