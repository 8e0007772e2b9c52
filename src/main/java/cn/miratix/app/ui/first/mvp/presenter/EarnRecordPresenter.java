/*
 * Loads earnings records for a member and hands each parsed reply to an EarnRecordView. Every
 * public method checks that a view is attached, shows the loading indicator, builds a map of
 * Des3Util-encoded fields and posts it through OkHttpUtils.jxswPost. The callback reads and logs
 * the body, then through AsyncRun.runInMain dismisses the indicator, parses with JsonUtils.parse
 * and calls a setter only when the data part is present. onAttach and onDetach set and clear the
 * single view reference that these callbacks check, so replies arriving after detach are dropped.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.bean.EarnRecord;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.EarnRecordView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.JsonUtils;
import cn.miratix.app.utils.LogUtils;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Two pairs of requests share a result type and a setter: the detail and today's detail both go to
 * setFEarnRecordDetail, and the record and today's total both go to setFEarnRecord.
 */
public class EarnRecordPresenter extends BasePresenter {
    /**
     * Set only by onAttach with an EarnRecordView and cleared by onDetach; all UI calls go through
     * it after a null check.
     */
    protected EarnRecordView earnRecordView;

    @Override
    public void onAttach(IBaseView view) {
        // Any other view type is ignored, leaving the field as it was, so the request methods stay
        // no-ops until a matching view attaches.
        if (view instanceof EarnRecordView) {
            earnRecordView = (EarnRecordView) view;
        }
    }

    @Override
    public void onDetach() {
        // Pending requests keep running after this, but their callbacks find the field null and
        // return.
        if (earnRecordView != null) {
            earnRecordView = null;
        }
    }


    /**
     * 收益详情
     */
    public void getEarnRecordDetail(final Context context, String memberId, String type, int page) {
        // Without a view nothing is sent, so the loading indicator is never left open with no one
        // to close it.
        if (earnRecordView == null) {
            return;
        }

        // The indicator is shown before the map is built; either callback below closes it.
        earnRecordView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("type", Des3Util.encode(type));
        // The page number is turned into text before encoding, for example page 3 is sent as the
        // encoded form of "3".
        map.put("page", Des3Util.encode(page + ""));

        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getEarnRecordDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the indicator is closed; the view's earlier data stays and no
                // error is shown.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView != null) {
                            earnRecordView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once on the callback thread because ResponseBody.string()
                // consumes it; the Runnable then uses the captured text.
                final String responseText = response.body().string();
                LogUtils.e("收益详情", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView == null) {
                            return;
                        }
                        earnRecordView.dismissLoading();
                        // Parsed with JsonUtils.parse rather than fastjson directly; no code or
                        // message field is examined anywhere in this class.
                        EarnRecordDetail basee = JsonUtils.parse(responseText.toString(), EarnRecordDetail.class);
                        if (basee != null) {
                            EarnRecordDetail.DataResult data = basee.data;
                            // A reply with no data object changes nothing on screen apart from
                            // closing the indicator.
                            if(data!=null){
                                earnRecordView.setFEarnRecordDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取用户日收益记录
     */
    public void getDayEarnRecordDetail(final Context context, String memberId,int page) {
        if (earnRecordView == null) {
            return;
        }

        earnRecordView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        // This request sends no type field, only member and page.
        map.put("page", Des3Util.encode(page + ""));

        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getDayEarnRecordDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView != null) {
                            earnRecordView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("日收益记录", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView == null) {
                            return;
                        }
                        earnRecordView.dismissLoading();
                        // Only this request uses DayEarnRecordDetail and its setter,
                        // setDayEarnRecordDetaill, spelled as the view declares it.
                        DayEarnRecordDetail basee = JsonUtils.parse(responseText.toString(), DayEarnRecordDetail.class);
                        if (basee != null) {
                            DayEarnRecordDetail.DataResult data = basee.data;
                            if (data != null) {
                                earnRecordView.setDayEarnRecordDetaill(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 今日收益
     */
    public void getTodayEarnRecordDetail(final Context context,String memberId, String type,int page) {
        if (earnRecordView == null) {
            return;
        }
        earnRecordView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        map.put("type", Des3Util.encode(type));
        map.put("page", Des3Util.encode(page+""));
        // Differs from getEarnRecordDetail only in the path; the fields sent, the parsed type and
        // the setter are the same.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getTodayEarnRecordDetail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView != null) {
                            earnRecordView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("今日收益", responseText.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView == null) {
                            return;
                        }
                        earnRecordView.dismissLoading();
                        // Because the data reaches setFEarnRecordDetail, it replaces whatever
                        // getEarnRecordDetail last delivered there.
                        EarnRecordDetail basee = JsonUtils.parse(responseText.toString(), EarnRecordDetail.class);
                        if (basee != null) {
                            EarnRecordDetail.DataResult data = basee.data;
                            if(data!=null){
                                earnRecordView.setFEarnRecordDetail(data);
                            }
                        }
                    }
                });
            }
        });
    }



    /**
     * 收益记录
     */
    public void getEarnRecord(final Context context, String memberId) {
        if (earnRecordView == null) {
            return;
        }
        earnRecordView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        // Sends only the member field, with no type or page, so the reply is a single unpaged
        // record.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/getEarnRecord", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView != null) {
                            earnRecordView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("收益详情", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView == null) {
                            return;
                        }
                        earnRecordView.dismissLoading();
                        // Parsed as EarnRecord and passed to setFEarnRecord, the same target that
                        // findTodayTotalEarn uses.
                        EarnRecord basee = JsonUtils.parse(responseText.toString(), EarnRecord.class);
                        if (basee != null) {
                            EarnRecord.DataResult data = basee.data;
                            if(data!=null){
                                earnRecordView.setFEarnRecord(data);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 今日汇总收益
     */
    public void findTodayTotalEarn(final Context context, String memberId) {
        if (earnRecordView == null) {
            return;
        }
        earnRecordView.showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Des3Util.encode(memberId));
        // Same request shape as getEarnRecord, with only the path changed.
        OkHttpUtils.getInstance().jxswPost("/ZET/creditCard/findTodayTotalEarn", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView != null) {
                            earnRecordView.dismissLoading();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                LogUtils.e("今日收益明细", responseText.toString());

                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (earnRecordView == null) {
                            return;
                        }
                        earnRecordView.dismissLoading();
                        // Uses the EarnRecord type and setFEarnRecord too, so whichever of the two
                        // replies arrives last is what the view shows.
                        EarnRecord basee = JsonUtils.parse(responseText.toString(), EarnRecord.class);
                        if (basee != null) {
                            EarnRecord.DataResult data = basee.data;
                            if(data!=null){
                                earnRecordView.setFEarnRecord(data);
                            }
                        }
                    }
                });
            }
        });
    }

}
