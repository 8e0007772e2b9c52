/*
 * Loads project lists, home asset or earnings lists, order records, per-order earnings and project
 * details for the current account. Each result is passed to one setter on the attached
 * CloudProjectView. Each method builds Des3Util-encoded parameters, shows loading and posts
 * through OkHttpUtils.jxswPost; all except getCloudProjectInfo also send accountId from
 * MyApplication.mID and a limit of "10". Replies are read on the callback thread, then parsed with
 * JsonUtils.parse and delivered on the main thread through AsyncRun.runInMain once mainView is
 * confirmed non-null. The request methods call mainView.showLoading without a null check, so a
 * view must be attached before any of them is called.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.JsonUtils;
import cn.miratix.app.utils.LogUtils;


import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CloudProjectPresenter extends BasePresenter {

    /**
     * Set by onAttach and cleared by onDetach. The callbacks test it before use, but the request
     * methods use it directly.
     */
    protected CloudProjectView mainView;

    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof CloudProjectView) {
            mainView = (CloudProjectView) view;
        }
    }

    @Override
    public void onDetach() {
        if (mainView != null) {
            mainView = null;
        }
    }

    //获取用户算力项目列表
    public void getCloudProjecList(final Context context, String type, int start) {

        // start is sent as decimal text and limit is fixed at "10", e.g. start 10 sends "10" for
        // both before encoding. type is encoded as given.
        Map<String, String> param = new HashMap<String, String>();
        param.put("accountId", Des3Util.encode(MyApplication.mID));
        param.put("type", Des3Util.encode(type));
        param.put("start", Des3Util.encode(start + ""));
        param.put("limit", Des3Util.encode("10"));

        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/cloudProjectList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) mainView.dismissLoading();
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("运算力列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();

                        // If the parse result or its data is null, the callback ends with loading
                        // already dismissed, and setCloudProject is not called.
                        CloudPowerBean cloudPowerBean = JsonUtils.parse(responseStr.toString(), CloudPowerBean.class);
                        if (cloudPowerBean == null)
                            return;
                        // The project result is a single DataResult object, not a list.
                        CloudPowerBean.DataResult data = cloudPowerBean.data;
                        if (data != null) {
                            mainView.setCloudProject(data);
                        }

                    }
                });


            }
        });

    }


    //获取首页项目资产列表
    public void getHomeAssetscList(final Context context, String type, int start, int num) {

        Map<String, String> param = new HashMap<String, String>();
        param.put("accountId", Des3Util.encode(MyApplication.mID));
        param.put("type", Des3Util.encode(type));
        param.put("start", Des3Util.encode(start + ""));
        param.put("limit", Des3Util.encode("10"));

        // num selects the endpoint: 1 selects the assets detail path and 2 selects the earnings
        // detail path. Only these two values assign a path.
        String url = "";
        switch (num) {
            case 1:
                url = "/ZET/cloudHash/cloudHomeAssetsDetail";
                break;

            case 2:
                url = "/ZET/cloudHash/cloudHomeEarnDetail";
                break;
        }

        mainView.showLoading("加载中...");
        // jxswPost receives whatever url holds after the switch.
        OkHttpUtils.getInstance().jxswPost(url, param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) mainView.dismissLoading();
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("获取收益质押列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();


                        // Both endpoints are parsed into the same CloudPowerEarn list and
                        // delivered to setCloudPowerEarn, so the setter alone does not show which
                        // num was used.
                        CloudPowerEarn cloudPowerEarn = JsonUtils.parse(responseStr.toString(), CloudPowerEarn.class);
                        if (cloudPowerEarn == null)
                            return;
                        List<CloudPowerEarn.Data> data = cloudPowerEarn.data;
                        if (data != null) {
                            mainView.setCloudPowerEarn(data);
                        }

                    }
                });


            }
        });

    }


    //订单记录
    public void getcloudOrderListt(final Context context, String type, int start) {

        // Uses the same account, type and paging parameters as getCloudProjecList, with limit
        // fixed at "10", and delivers order records to setCloudOrderList.
        Map<String, String> param = new HashMap<String, String>();
        param.put("accountId", Des3Util.encode(MyApplication.mID));
        param.put("type", Des3Util.encode(type));
        param.put("start", Des3Util.encode(start + ""));
        param.put("limit", Des3Util.encode("10"));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/cloudOrderList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) mainView.dismissLoading();
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("订单列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                        CloudPowerOrderRecord cloudPowerOrderRecord = JsonUtils.parse(responseStr.toString(), CloudPowerOrderRecord.class);
                        if (cloudPowerOrderRecord == null)
                            return;
                        List<CloudPowerOrderRecord.Data> data = cloudPowerOrderRecord.data;
                        if (data != null) {
                            mainView.setCloudOrderList(data);
                        }

                    }
                });


            }
        });

    }


    //订单收益
    public void getEnergyList(final Context context, String type, String cloudOrderId, int start) {

        // cloudOrderId limits the earnings to one order, in addition to the account, type and
        // paging parameters.
        Map<String, String> param = new HashMap<String, String>();
        param.put("accountId", Des3Util.encode(MyApplication.mID));
        param.put("type", Des3Util.encode(type));
        param.put("cloudOrderId", Des3Util.encode(cloudOrderId));
        param.put("start", Des3Util.encode(start + ""));
        param.put("limit", Des3Util.encode("10"));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/energyList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) mainView.dismissLoading();
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("订单收益", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                        EnergyListrBean energyListrBean = JsonUtils.parse(responseStr.toString(), EnergyListrBean.class);
                        if (energyListrBean == null)
                            return;
                        // Earnings arrive as a single DataResult object, not a list, and go to
                        // setEnergyList.
                        EnergyListrBean.DataResult data = energyListrBean.data;
                        if (data != null) {
                            mainView.setEnergyList(data);
                        }

                    }
                });


            }
        });

    }

    //项目详情
    public void getCloudProjectInfo(final Context context, String projectId, String type) {

        // Only projectId and type are sent, with no accountId, start or limit.
        Map<String, String> param = new HashMap<String, String>();
        param.put("projectId", Des3Util.encode(projectId));
        param.put("type", Des3Util.encode(type));
        mainView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/cloudProjectInfo", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView != null) mainView.dismissLoading();
                    }

                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("项目详情", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mainView == null)
                            return;
                        mainView.dismissLoading();
                        // The body is passed to JsonUtils.parse as it is. Delivery to
                        // setCloudPowerInfo requires both the parsed bean and its data to be
                        // non-null.
                        CloudPowerInfoBean cloudPowerInfoBean = JsonUtils.parse(responseStr, CloudPowerInfoBean.class);
                        if (cloudPowerInfoBean == null)
                            return;
                        CloudPowerInfoBean.DataResult data = cloudPowerInfoBean.data;
                        if (data != null) {
                            mainView.setCloudPowerInfo(data);
                        }
                    }
                });
            }
        });

    }

}
