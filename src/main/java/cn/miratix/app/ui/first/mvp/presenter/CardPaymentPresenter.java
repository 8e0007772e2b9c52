/*
 * Presenter for a CardView that loads notices, the credit-card home list, the home header and a
 * member's bank card list. Every method follows one pattern: return early without a view, build a
 * form map, show the loading indicator and post via OkHttpUtils. The body is then read on the
 * callback thread. On the main thread the method hides the indicator, parses with fastjson and
 * passes non-null data to the view. cardView comes from the constructor or onAttach and is cleared
 * by onDetach, which is why each callback checks it again.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.bean.CreditPageIndex;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.CardView;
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

public class CardPaymentPresenter extends BasePresenter {

    protected CardView cardView;

    public CardPaymentPresenter(CardView cardView) {
        // The view can be supplied here directly, so requests work even before onAttach runs.
        this.cardView = cardView;
    }

    @Override
    public void onAttach(IBaseView iBaseView) {
        // Only a CardView replaces the field; any other IBaseView leaves the current view in
        // place.
        if (iBaseView instanceof CardView) {
            cardView = (CardView) iBaseView;
        }
    }

    @Override
    public void onDetach() {
        if (cardView != null) {
            // Clearing the reference lets pending callbacks detect the detach and skip the view; a
            // later onAttach can set it again.
            cardView = null;
        }
    }

    /**
     * 获取消息列表数据
     *
     * @param context
     */
    public void getMessgaeList(Context context, int start, String type, String limit) {
        // With no attached view, no request is made and no loading indicator is shown.
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Paging uses start plus limit. start is converted to text (0 becomes "0"), while limit is
        // already a String. All four values, including the account id from MyApplication.mID, are
        // Des3Util-encoded.
        map.put("accountId", Des3Util.encode(MyApplication.mID));
        map.put("type", Des3Util.encode(type));
        map.put("start", Des3Util.encode(start + ""));
        map.put("limit", Des3Util.encode(limit));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/notice/getNoticeList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only hides the indicator; no error reaches the view.
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("获取消息数据", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        // Parsed from the raw body; setMesssageInfo is called only when the bean
                        // and its data list are both non-null.
                        MessageNoticeBean messageNoticeBean = JSON.parseObject(body, MessageNoticeBean.class);
                        if (messageNoticeBean != null) {
                            List<MessageNoticeBean.Data> list = messageNoticeBean.data;
                            if (list != null) {
                                cardView.setMesssageInfo(list);
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * 获取信用卡首页数据
     *
     * @param context
     */
    public void getCardHome(Context context, String tmbMemberId) {
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the member id is sent, encoded like the other values.
        map.put("tmbMemberId", Des3Util.encode(tmbMemberId));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/getMemberBillDayCreditCardList", map, new Callback() {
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
                LogUtils.e("获取信用卡首页数据", body.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        // getCardHome and getMemberBankCardList both end in setCardList, so if
                        // both are in flight, the one that answers last decides what the view
                        // shows.
                        CardList cardList = JSON.parseObject(body.toString(), CardList.class);
                        if (cardList != null) {
                            List<CardList.Data> list = cardList.data;
                            if (list != null) {
                                cardView.setCardList(list);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 信用卡 首页 头部数据
     * @param context
     */
    public void creditPageIndex (Context context) {
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Uses the logged-in user's id from MyApplication.mID rather than a member id passed in by
        // the caller.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/creditPageIndex", map, new Callback() {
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
                // Logged under the same tag as getCardHome, so the two bodies look alike in the
                // log.
                LogUtils.e("获取信用卡首页数据", body.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        CreditPageIndex creditPageIndex = JSON.parseObject(body.toString(), CreditPageIndex.class);
                        if (creditPageIndex != null) {
                            CreditPageIndex.DataResult dataResult = creditPageIndex.data;
                            // The header arrives as one DataResult object and goes to
                            // setCreditPageIndex only when present.
                            if (dataResult != null) {
                                cardView.setCreditPageIndex(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     * 获取用户银行卡列表
     * @param context
     * @param tmbMemberId
     * @param start
     * @param bankType
     */
    public void getMemberBankCardList (Context context, String tmbMemberId,int start,String bankType) {
        if (cardView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Unlike the other requests here, these four values are sent as plain text without
        // Des3Util.encode. The page size is fixed at 50, so start is the only paging input.
        map.put("tmbMemberId", tmbMemberId);
        map.put("start", start+"");
        map.put("limit", "50");
        map.put("bankType", bankType);
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/getMemberBankCardList", map, new Callback() {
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
                LogUtils.e("用户银行卡列表", body.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        // The response has the same CardList shape as the home list and is
                        // delivered to the view the same way.
                        CardList cardList = JSON.parseObject(body.toString(), CardList.class);
                        if (cardList != null) {
                            List<CardList.Data> list = cardList.data;
                            if (list != null) {
                                cardView.setCardList(list);
                            }
                        }
                    }
                });
            }
        });
    }



}
