/*
 * Fetches pool, team, reward and OTC order data from the server for a PoolView and pushes parsed
 * results back into it. Each public method follows the same path: return early if no view is
 * attached, build a parameter map whose values all go through Des3Util.encode, show a loading
 * indicator, and post with OkHttpUtils.jxswPost. The callback then reads the body as a string,
 * logs it and switches to the main thread via AsyncRun.runInMain, where fastjson parses it and the
 * data field goes to a matching setter. The only shared state is poolView, set by onAttach and
 * cleared by onDetach, so calls only do work between those two.
 */
package cn.miratix.app.ui.fourth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Each call builds a fresh parameter map and callback; the only field read across calls is
 * poolView.
 */
public class PoolPresenter extends BasePresenter {

    /**
     * The attached view, or null before onAttach with a PoolView and after onDetach; every
     * callback rechecks it because the response can arrive after the screen has detached.
     */
    protected PoolView poolView;

    /**
     * Only a PoolView is kept; attaching any other IBaseView leaves poolView unchanged, so an
     * earlier PoolView stays bound.
     */
    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof PoolView) {
            poolView = (PoolView) view;
        }
    }

    /**
     * Clearing the reference makes later callbacks skip their view updates and makes new request
     * methods return before sending anything.
     */
    @Override
    public void onDetach() {
        if (poolView != null) {
            poolView = null;
        }
    }
    /**
     * Loads the pool home data for the logged-in user, identified by MyApplication.mID; the
     * context argument is not read.
     */
    public void getMain(Context context) {
        // Without an attached view there is nowhere to show loading or results, so no request is
        // sent.
        if (poolView == null) {
            return;
        }

        String url = "/ZET/ettpool/getMain";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(MyApplication.mID));

        // The indicator is dismissed on both the failure and the success path below.
        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only hides the loading indicator; no setter is called, so the
                // view keeps whatever it showed before.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback's thread, and captured as a final string
                // so the main-thread runnable can use it; OkHttp response bodies can only be
                // consumed once.
                final String json = response.body().string();
                LogUtils.e("鱼池首页", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached between sending and this runnable
                        // running, so the check must come before any view call.
                        if (poolView == null) {
                            return;
                        }
                        poolView.dismissLoading();
                        FishPoolBean fishPoolBean = JSON.parseObject(json.toString(), FishPoolBean.class);
                        // Nothing is pushed to the view when the JSON parses to null or its data
                        // field is absent, so the screen is left as it was.
                        if (fishPoolBean != null) {
                            FishPoolBean.DataResult data = fishPoolBean.data;
                            if (data != null) {
                                poolView.setPoolMain(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads one page of direct-referral team entries for the user whose id is passed in, rather
     * than for MyApplication.mID.
     */
    public void getTeamList(Context context, String id, int page) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/myteam/getDirectPushInfosByUserid";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(id));
        // The page number is turned into a string before encoding, so page 2 is sent as the
        // encoded form of "2".
        params.put("page", Des3Util.encode("" + page));

        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("获取团队列表", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView == null) {
                            return;
                        }
                        poolView.dismissLoading();
                        // An empty data list is still passed to setTeamInfo; only a null list is
                        // skipped.
                        MyTeamBean team = JSON.parseObject(json, MyTeamBean.class);
                        if (team != null) {
                            List<MyTeamBean.Data> data = team.data;
                            if (data != null) {
                                poolView.setTeamInfo(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads the team index for the current user, sending its id under the key accountId instead of
     * userid.
     */
    public void teamIndexPage(Context context) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/myteam/teamIndexPage";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accountId", Des3Util.encode(MyApplication.mID));

        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("我的团队", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Here the JSON is parsed before the view is checked, and the view is only
                        // consulted when data is non-null.
                        TeamIndexPage teamIndexPage = JSON.parseObject(json.toString(), TeamIndexPage.class);
                        if (teamIndexPage != null ) {
                            TeamIndexPage.DataResult data = teamIndexPage.data;
                            if (data != null) {
                                if (poolView == null) {
                                    return;
                                }
                                poolView.setPoolTeam(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads a master order and the slave orders under it for orderid; both orderid and type are
     * sent encoded exactly as given, without checks.
     */
    public void getMasterOrderDetail(Context context, String orderid, String type) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/otc/getOppoDetail";
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderid", Des3Util.encode(orderid));
        params.put("type", Des3Util.encode(type));

        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("TC获取主单和主单下的随单详情", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView == null) {
                            return;
                        }
                        poolView.dismissLoading();
                        MasterOrderDetail masterOrderDetail = JSON.parseObject(json.toString(), MasterOrderDetail.class);
                        if (masterOrderDetail != null) {
                            MasterOrderDetail.DataResult data = masterOrderDetail.data;
                            if (data != null) {
                                poolView.setMasterOrderDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads one page of reward records of the given type for the current user; the result list
     * goes to setCommunityPeople.
     */
    public void rewardsDetail(Context context, String type, int page) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/myteam/rewardsDetail";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        params.put("type", Des3Util.encode(type));
        // Three parameters are sent: accountId from MyApplication.mID, type as passed, and page as
        // a string, so page 0 becomes the encoded "0".
        params.put("page", Des3Util.encode("" + page));

        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("我的团队", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView == null) {
                            return;
                        }
                        poolView.dismissLoading();
                        CommunityPeople communityPeople = JSON.parseObject(json.toString(), CommunityPeople.class);
                        if (communityPeople != null) {
                            List<CommunityPeople.Data> data = communityPeople.data;
                            if (data != null) {
                                poolView.setCommunityPeople(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Lists the current user's OTC slave orders from an offset; the type argument is sent under
     * the key querytype.
     */
    public void getUserOtcSlaveOrders(Context context, int start, int type) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/otc/getUserOtcSlaveOrders";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        // Numbers are converted with string concatenation before encoding, so start 20 and type 1
        // become the encoded strings "20" and "1".
        params.put("start", Des3Util.encode("" + start));
        params.put("querytype", Des3Util.encode("" + type));

        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("查询所有随单", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView == null) {
                            return;
                        }
                        poolView.dismissLoading();
                        UserOtcSlaveOrders userOtcSlaveOrders = JSON.parseObject(json.toString(), UserOtcSlaveOrders.class);
                        if (userOtcSlaveOrders != null) {
                            List<UserOtcSlaveOrders.Data> data = userOtcSlaveOrders.data;
                            if (data != null) {
                                poolView.setUserOtcSlaveOrders(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Sends the collect request for the current user with a fixed mids value and reports the
     * server message as a toast.
     */
    public void gatherMine(Context context) {
        if (poolView == null) {
            return;
        }

        String url = "/ZET/ettpool/gatherMine";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("mids", Des3Util.encode("1"));
        poolView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("一键收矿", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other callbacks, this one does not return when the view is
                        // gone; it still parses the reply so the toast below can show.
                        if (poolView != null) {
                            poolView.dismissLoading();
                        }
                        BaseModel baseModel = JSON.parseObject(json.toString(), BaseModel.class);
                        if (baseModel != null) {
                            // Only code 0 updates the view, via setherMine("0"); any other code
                            // leaves the view unchanged.
                            if (baseModel.getCode() == 0) {
                                if (poolView != null) {
                                    poolView.setherMine("0");
                                }
                            }
                            // The toast is shown for any parsed reply, whatever its code, using
                            // the context passed to gatherMine rather than the view.
                            ToastUtils.showToast(context, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }
}
