/*
 * Presenter that fetches a credit-card team's direct-push list and its header totals for a
 * CardDirectPushView. Each request encodes its form values with Des3Util, shows a loading
 * indicator and posts through OkHttpUtils. It then switches back to the main thread with AsyncRun
 * to hide the indicator and pass the parsed data to the view. cardView is the shared state:
 * onAttach sets it and onDetach clears it. Every step checks it again, because a response can
 * arrive after the view has detached.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.CardDirectPushList;
import cn.miratix.app.bean.CardProxyTeamTotal;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.CardDirectPushView;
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

public class CardDirectPushPresenter extends BasePresenter {

    protected CardDirectPushView cardView;

    public CardDirectPushPresenter() {
        this.cardView = cardView;
    }

    @Override
    public void onAttach(IBaseView iBaseView) {
        // A view of another type is ignored and cardView keeps its previous value, so the request
        // methods return early unless a matching view was attached earlier.
        if (iBaseView instanceof CardDirectPushView) {
            cardView = (CardDirectPushView) iBaseView;
        }
    }

    @Override
    public void onDetach() {
        if (cardView != null) {
            cardView = null;
        }
    }


    /**
     * 信用卡 团队直推  列表
     *
     * @param context
     */
    public void getCardDirectPushList(Context context, int page, String type) {
        // Without an attached view there is nowhere to show results, so no request is sent.
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Every value is encoded with Des3Util before sending, including the page number turned
        // into text (page 2 becomes "2"). The user id comes from the global MyApplication.mID.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("page", Des3Util.encode(page + ""));
        map.put("type", Des3Util.encode(type));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/proxyTeam/cardDirectPushList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the loading indicator is hidden; the view gets no list
                // callback and keeps what it showed before.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's callback thread because reading it is blocking
                // I/O. Only the finished string is handed to the main-thread runnable.
                final String body = response.body().string();
                LogUtils.e("信用卡 团队直推列表", body.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        // The view may have detached while the request was in flight; in that case
                        // nothing is touched.
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        CardDirectPushList cardDirectPushList = JSON.parseObject(body.toString(), CardDirectPushList.class);
                        // The list reaches the view only when both the parsed object and its data
                        // are non-null. A null parse result or missing data leaves the view
                        // unchanged.
                        if (cardDirectPushList != null) {
                            List<CardDirectPushList.Data> list = cardDirectPushList.data;
                            if (list != null) {
                                cardView.setCardDirectPushList(list);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 信用卡 VIP 代理 团队 头部信息
     *
     * @param context
     */
    public void getVIPProxy(Context context) {
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/proxyTeam/cardProxyTeamTotal", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("信用卡 代理团队  头部信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        CardProxyTeamTotal cardProxyTeamTotal = JSON.parseObject(body.toString(), CardProxyTeamTotal.class);
                        // Uses the same two-level null check as the list request, but the header
                        // totals are a single DataResult object.
                        if (cardProxyTeamTotal != null) {
                            CardProxyTeamTotal.DataResult data = cardProxyTeamTotal.data;
                            if (data != null) {
                                cardView.setCardProxyTeamTotal(data);
                            }
                        }
                    }
                });
            }
        });

    }
}
