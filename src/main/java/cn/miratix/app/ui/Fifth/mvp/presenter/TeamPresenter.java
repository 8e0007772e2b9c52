/*
 * Fetches team lists and a team header summary from the server and hands the parsed data to an
 * attached TeamView. Each public method follows one path: it returns early if no view is attached,
 * builds a form map whose values go through Des3Util.encode, shows a loading indicator and posts
 * to one /ZET path through OkHttpUtils. In the callback it reads the body, then switches to
 * AsyncRun.runInMain before touching the view. The three list calls all parse into MyTeamBean and
 * feed setTeamInfo, while proxyTeamTotal parses into ProxyTeamTotal and feeds setProxyTeamTotal.
 * onAttach must run before any request, and onDetach stops late responses from reaching the view.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.ProxyTeamTotal;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.TeamView;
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

public class TeamPresenter extends BasePresenter {

    /**
     * The only view this presenter talks to. It is null until onAttach receives a TeamView and
     * null again after onDetach, and every request method and callback checks it before use.
     */
    protected TeamView teamView;

    @Override
    public void onAttach(IBaseView view) {
        // A view of any other type leaves the field unchanged, so if it was null, every request
        // method returns without sending anything.
        if (view instanceof TeamView)
            teamView = (TeamView) view;
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes in-flight callbacks skip their view calls, because each one
        // rereads the field when it runs.
        if (teamView != null) teamView = null;
    }

    //团队中心
    public void getTeamList(Context context, String userid, int page) {
        // Without a view there is nothing to show loading or results on, so the request is not
        // sent at all.
        if (teamView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(userid));
        // The page number is turned into text before encoding, so page 3 is sent as the encoded
        // form of "3".
        params.put("page", Des3Util.encode(page + ""));

        // Every path below dismisses this indicator once: either on failure, or on response before
        // parsing.
        teamView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/myteam/getDirectPushInfosByUserid", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp delivers callbacks off the main thread, so the view call is wrapped in
                // AsyncRun.runInMain. A failure only removes the loading indicator and shows no
                // error.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView != null) teamView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread, before posting, because reading it
                // is blocking I/O and the text must be a final string to be captured by the
                // Runnable.
                final String str = response.body().string();
                LogUtils.e("获取团队列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the request was in flight;
                        // returning here drops the result.
                        if (teamView == null)
                            return;
                        teamView.dismissLoading();
                        // No status code is checked: any body that parses with a non-null data
                        // list reaches the view, while a body such as {"data":null} only dismisses
                        // loading.
                        MyTeamBean teamResult = JSON.parseObject(str, MyTeamBean.class);
                        if (teamResult != null) {
                            List<MyTeamBean.Data> datas = teamResult.data;
                            if (datas != null) {
                                teamView.setTeamInfo(datas);
                            }
                        }
                    }
                });
            }
        });
    }

    //    直推好友列表
    public void getDirectPushList(Context context, String userid, int page, String type) {
        if (teamView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(userid));
        params.put("page", Des3Util.encode(page + ""));
        params.put("type", Des3Util.encode(type));

        teamView.showLoading("加载中...");
        // Same flow as getTeamList with an extra encoded type value; the result reaches the view
        // through the same setTeamInfo as the team list.
        OkHttpUtils.getInstance().jxswPost("/ZET/proxyTeam/directPushList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView != null) teamView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取团队列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView == null)
                            return;
                        teamView.dismissLoading();
                        MyTeamBean teamResult = JSON.parseObject(str, MyTeamBean.class);
                        if (teamResult != null) {
                            List<MyTeamBean.Data> datas = teamResult.data;
                            if (datas != null) {
                                teamView.setTeamInfo(datas);
                            }
                        }
                    }
                });
            }
        });
    }

    //推荐奖励中心
    public void getPushRewardList(Context context, String userid, int page, String type) {
        if (teamView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(userid));
        params.put("page", Des3Util.encode(page + ""));
        params.put("type", Des3Util.encode(type));

        teamView.showLoading("加载中...");
        // Same request shape as getDirectPushList, differing only in the path, and the result is
        // again delivered through setTeamInfo.
        OkHttpUtils.getInstance().jxswPost("/ZET/proxyTeam/pushRewardList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView != null) teamView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("推荐奖励列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView == null)
                            return;
                        teamView.dismissLoading();
                        MyTeamBean teamResult = JSON.parseObject(str, MyTeamBean.class);
                        if (teamResult != null) {
                            List<MyTeamBean.Data> datas = teamResult.data;
                            if (datas != null) {
                                teamView.setTeamInfo(datas);
                            }
                        }
                    }
                });
            }
        });
    }

    //  代理团队头部信息
    public void proxyTeamTotal(Context context, String userid,
                               String type) {
        if (teamView == null)
            return;
        // Unlike the list calls, no page is sent; the header summary is requested with only userid
        // and type.
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(userid));
        params.put("type", Des3Util.encode(type));

        teamView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/proxyTeam/proxyTeamTotal", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView != null) teamView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("代理团队  头部信息", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (teamView == null)
                            return;
                        teamView.dismissLoading();
                        // The body is parsed into ProxyTeamTotal instead of MyTeamBean. There is
                        // again no status code check: only a non-null object and non-null data
                        // decide whether setProxyTeamTotal runs.
                        ProxyTeamTotal total = JSON.parseObject(str, ProxyTeamTotal.class);
                        if (total != null) {
                            ProxyTeamTotal.DataResult result = total.data;
                            if (result != null) {
                                teamView.setProxyTeamTotal(result);
                            }
                        }
                    }
                });
            }
        });
    }

}
