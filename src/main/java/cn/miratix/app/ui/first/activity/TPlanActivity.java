/*
 * Shows the T plan screen. initData asks the presenter for the plan overview and the ranking list,
 * and the TPlanView callbacks setHomeData and setRankinrList fill the text views, the plan list
 * and the ranking list. setHomeData compares the server time with two windows, one for tv_turn and
 * one for the matching plan's tv_duizhuang. Inside its window a button is enabled and a closing
 * countdown runs; before the window opens, a countdown runs until it does. Pressing tv_turn sends
 * a release request and reloads the screen on success, and an OrderState event with state 30
 * reloads it too.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmAdapter;
import cn.appoa.aframework.adapter.ZmHolder;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.appoa.aframework.widget.noscroll.NoScrollListView;
import cn.miratix.app.R;
import cn.miratix.app.adapter.TodayBuyListAdapter;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.TPlanPressenter;
import cn.miratix.app.ui.first.mvp.view.TPlanView;
import cn.miratix.app.utils.DateUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.widget.SnapUpCountDownTimerRedView;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * T计划
 */
public class TPlanActivity extends BaseActivity<TPlanPressenter> implements OnListItemClickListener, View.OnClickListener, TPlanView {
    @BindView(R.id.tv_ConsumeNumAll)
    TextView tv_ConsumeNumAll;
    @BindView(R.id.tv_inConsumeNumDay)
    TextView tv_inConsumeNumDay;
    @BindView(R.id.tv_unConsumeNumAll)
    TextView tv_unConsumeNumAll;
    @BindView(R.id.tv_inConsumeNum)
    TextView tv_inConsumeNum;
    @BindView(R.id.tv_unConsumeNum)
    TextView tv_unConsumeNum;
    @BindView(R.id.tv_unConsumeNumCNY)
    TextView tv_unConsumeNumCNY;
    @BindView(R.id.pb_progress)//进度加载
    ProgressBar pb_progress;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_ConsumeNumAll1)
    TextView tv_ConsumeNumAll1;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_rewards)
    TextView tv_rewards;
    @BindView(R.id.tv_collisionRate1)
    TextView tv_collisionRate1;
    @BindView(R.id.tv_collisionRate2)
    TextView tv_collisionRate2;

    @BindView(R.id.tv_collisionRate3)
    TextView tv_collisionRate3;
    @BindView(R.id.tv_releaseNum)
    TextView tv_releaseNum;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_duizhuang)
    TextView tv_duizhuang;
    @BindView(R.id.tv_turn)
    TextView tv_turn;
    @BindView(R.id.tv_textname)
    TextView tv_textname;
    /**
     * Bound to the R.id.tv_amountdetail view even though the field is named tv_progesssValue; the
     * rows built in setHomeData use their own views with similar names.
     */
    @BindView(R.id.tv_amountdetail)
    TextView tv_progesssValue;
    @BindView(R.id.iv_imgovall)
    ImageView iv_imgovall;
    @BindView(R.id.ll_countDown)
    LinearLayout ll_countDown;
    /**
     * countDownTimerView times tv_duizhuang and countDownTimerView1 times tv_turn; each is used
     * first for the wait until its window opens and then for the wait until it closes.
     */
    @BindView(R.id.countDownTimerView)
    SnapUpCountDownTimerRedView countDownTimerView;
    @BindView(R.id.countDownTimerView1)
    SnapUpCountDownTimerRedView countDownTimerView1;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.textView_time_shengxu)
    TextView textView_time_shengxu;



   @BindView(R.id.rv_list)
   RecyclerView rv_list;
    /**
     * Rebuilt on each ranking load; list holds only the entries after the top three.
     */
    private TodayBuyListAdapter adapter;
    private List<RankingListBean.Data> list = new ArrayList<>();

    /**
     * Called when any countdown finishes; it is the only code shown that changes isOnclik.
     */
    private void setChangeBtn() {
        isOnclik = false;
    }

    private boolean isOnclik = true;

    @Override
    public TPlanPressenter initPresenter() {
        return new TPlanPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(TPlanActivity.this);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_t_plan);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // The menu text opens BlockDetailsdActivity; the back image uses the default title bar
        // behaviour.
        return new DefaultTitlebar.Builder(this).setTitle("T计划").setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("区块明细")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {

                        startActivity(new Intent(mActivity, BlockDetailsdActivity.class));
                    }
                })
                .create();
    }

    /**
     * Latest non-null overview from setHomeData; it is null until the first one arrives, which is
     * why the tv_duizhuang click is guarded.
     */
    private TPlanDataBean.DataResult dataBean;

    @Override
    public void initData() {
        // Both buttons are switched off before each reload, so they stay inactive until
        // setHomeData has checked the new time windows. tv_turn is blocked through clickable while
        // tv_duizhuang uses enabled, and the later code keeps that split.
        tv_turn.setClickable(false);
        tv_duizhuang.setEnabled(false);
        mPresenter.getTDetail(mActivity);// T计划的总览
        mPresenter.getRankingList(mActivity, 0);// 获取榜单列表

    }

    @OnClick({R.id.tv_record, R.id.tv_duizhuang, R.id.tv_turn})
    @Override
    public void onClick(View v) {
        // Bound through @OnClick for the three ids; other views never reach this switch.
        switch (v.getId()) {
            case R.id.tv_record:
                startActivity(new Intent(mActivity, CollideRecordActivity.class));
                break;
            case R.id.tv_duizhuang:
                if (dataBean == null) return;

                // The plan id of the current overview goes to BuyImmediatelyActivity under the key
                // "planid".
                startActivity(new Intent(mActivity, BuyImmediatelyActivity.class).putExtra("planid", dataBean.planId));

                break;
            case R.id.tv_turn:
                commit();
                break;
        }
    }

    /**
     * Sends the release request on tv_turn. The loading dialog is dismissed on both failure and
     * response, and views are only touched inside AsyncRun.runInMain.
     */
    private void commit() {
        showLoading("加载中...");
        Map<String, String> params = new HashMap<>();
        // The account id is encoded with Des3Util before it goes into the form parameters.
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/releasePlan", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity, "网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before the hop to the main thread,
                // because the Runnable only captures the resulting string.
                final String body = response.body().string();
                LogUtils.e("进入节点）", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        BaseModel model = JSON.parseObject(body.toString(), BaseModel.class);
                        // A null parse result only dismisses the dialog. Otherwise the server
                        // message is always shown, and code 0 also reloads both the overview and
                        // the ranking.
                        if (model != null) {
                            if (model.getCode() == 0) {
                                initData();
                            }
                            ToastUtils.showToast(mActivity, model.getMessage());
                        }
                    }
                });
            }
        });
    }


    @Override
    public void setHomeData(TPlanDataBean.DataResult bean) {
        if (bean != null) {
            dataBean = bean;
            tv_ConsumeNumAll.setText(bean.ConsumeNumAll);
            tv_ConsumeNumAll1.setText(bean.ConsumeNumAll);
            tv_inConsumeNumDay.setText(bean.inConsumeNumDay);
            tv_unConsumeNumAll.setText(bean.unConsumeNumAll);
            tv_inConsumeNum.setText(bean.inConsumeNum);
            tv_unConsumeNum.setText(bean.unConsumeNum);
            tv_unConsumeNumCNY.setText("≈" + StringUtil.autoAppendZero(bean.unConsumeNumCNY, 1) + "CNY");
            tv_rewards.setText("对撞锁定" + bean.rewards);
            tv_releaseNum.setText(bean.releaseNum);

            // An empty releaseNum is treated as nothing released, so the convert button stays
            // disabled while the collide button and the plan list below are still refreshed.
            //：  释放的ett>0才能做 转化
            if (!TextUtils.isEmpty(bean.releaseNum) && Double.parseDouble(bean.releaseNum) > 0) {
                String curr = dataBean.serverDate;
                String earlier = dataBean.releaseBeginDate;
                String later = dataBean.releaseEndDate;


                // The three parsed times are compared, and their differences are passed to the
                // countdown, as millisecond values.
                long current = DateUtils.dateToHoa(curr);
                long endCurr = DateUtils.dateToHoa(later);
                long startCurr = DateUtils.dateToHoa(earlier);

                // 倒计时时长需再减去8小时
                // 当前时间在转化时间内
                if (current <= endCurr && current >= startCurr) {
                    countDownTimerView1.setVisibility(View.GONE);
                    tv_turn.setClickable(true);
                    tv_turn.setTextColor(mActivity.getResources().getColor(R.color.blue));
                    tv_turn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_soild_stoke_blue_12dp));
                    countDown1(mActivity, endCurr - current - 8 * 60 * 60 * 1000);
                } else if (current < startCurr) {
                    /*释放时间没到*/
                    countDownTimerView1.setVisibility(View.VISIBLE);
                    tv_turn.setClickable(false);
                    tv_turn.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                    tv_turn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_soild_stoke_gray_12dp));
                    // The wait until the window opens is formatted and then split into three
                    // colon-separated integer fields for setTime.
                    String formatHoutMintemix4 = DateUtils.getFormatHoutMintemix4(DateUtils.ms2DateOnlyDay(startCurr - current - 8 * 60 * 60 * 1000));

                    String[] split = formatHoutMintemix4.split(":");
                    if (split.length > 0) {
                        countDownTimerView1.setTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]))
                                .setOnCountDownTimerListener(new SnapUpCountDownTimerRedView.OnCountDownTimerListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    // When the opening countdown ends, tv_turn becomes active with
                                    // the blue style, and the same timer view is then reused for
                                    // the closing countdown.
                                    @Override
                                    public void onComplete() {
                                        countDownTimerView1.setVisibility(View.GONE);
                                        tv_turn.setClickable(true);
                                        tv_turn.setTextColor(mActivity.getResources().getColor(R.color.blue));
                                        tv_turn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_soild_stoke_blue_12dp));
                                        setChangeBtn();
                                        // The view zeroes its time after onComplete returns, so the
                                        // countdown to the window end starts after that.
                                        countDownTimerView1.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The wait has just ended at startCurr, so the
                                                // closing countdown covers the whole window length
                                                // minus the same offset instead of endCurr minus
                                                // current.
                                                countDown1(mActivity, endCurr - startCurr - 8 * 60 * 60 * 1000);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onStop() {

                                    }
                                }).start();
                    }
                }
            } else {
                //：   释放了Ett 并且规定转化的时间内 才能点击
                countDownTimerView1.setVisibility(View.GONE);
                tv_turn.setClickable(false);
                tv_turn.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                tv_turn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_soild_stoke_gray_12dp));
            }

            // Only the plan whose planId matches the overview's planId drives tv_duizhuang. If
            // several plans match, each one reruns the checks and the last match decides.
            List<TPlanDataBean.DataResult.PlanList> planLists = bean.list;
            if (planLists.size() > 0) {

                for (int i = 0; i < planLists.size(); i++) {
                    if (dataBean.planId.equals(planLists.get(i).planId)) {
                        String curr = planLists.get(i).serverDate;
                        String earlier = planLists.get(i).nextConsumeDate;
                        String later = planLists.get(i).endConsumeDate;

                        long current = DateUtils.dateToHoa(curr);
                        long endCurr = DateUtils.dateToHoa(later);
                        long startCurr = DateUtils.dateToHoa(earlier);
                        // 当前时间在对账时间内
                        if (current <= endCurr && current >= startCurr) {
                            ll_countDown.setVisibility(View.GONE);
                            tv_duizhuang.setEnabled(true);
                            countDown(mActivity, endCurr - current - 8 * 60 * 60 * 1000);
                        } else if (current < startCurr) {
                            ll_countDown.setVisibility(View.VISIBLE);
                            tv_duizhuang.setEnabled(false);
                            String formatHoutMintemix4 = DateUtils.getFormatHoutMintemix4(DateUtils.ms2DateOnlyDay(startCurr - current - 8 * 60 * 60 * 1000));
                            Log.e("获取转换对撞时间11111", formatHoutMintemix4 + "");
                            String[] split = formatHoutMintemix4.split(":");
                            if (split.length > 0) {
                                countDownTimerView.setTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]))
                                        .setOnCountDownTimerListener(new SnapUpCountDownTimerRedView.OnCountDownTimerListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onComplete() {
                                                ll_countDown.setVisibility(View.GONE);
                                                tv_duizhuang.setEnabled(true);
                                                setChangeBtn();
                                                // The view zeroes its time after onComplete returns, so
                                                // the countdown to the window end starts after that.
                                                countDownTimerView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        countDown(mActivity, endCurr - startCurr - 8 * 60 * 60 * 1000);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onStop() {

                                            }
                                        }).start();
                            }
                            /*对账时间已过*/
                        } else {
                            // Once the window has passed, the countdown is hidden and tv_duizhuang
                            // stays disabled.
                            ll_countDown.setVisibility(View.GONE);
                            tv_duizhuang.setEnabled(false);
                        }
                    }
                }

                // A new adapter is set on every overview, so the rows always show the latest plan
                // list.
                if (planLists != null && planLists.size() > 0) {
                    listView.setAdapter(new ZmAdapter<TPlanDataBean.DataResult.PlanList>(mActivity, planLists, R.layout.item_collide_list) {
                        @Override
                        public void init(ZmHolder holder, TPlanDataBean.DataResult.PlanList bean, int position) {
                            TextView i_tv_costRate = (TextView) holder.getView(R.id.tv_costRate);
                            ProgressBar i_pb_progress = (ProgressBar) holder.getView(R.id.pb_progress);
                            TextView i_tv_progesssValue = (TextView) holder.getView(R.id.tv_progesssValue);
                            ImageView i_iv_imgovall = (ImageView) holder.getView(R.id.iv_imgovall);
                            TextView name = (TextView) holder.getView(R.id.tv_textname);//xx万/枚


                            if (bean != null) {

                                i_tv_costRate.setText(bean.costRate);
                                // The cast applies to the parsed double before the integer
                                // division; consumeNum "125000.5" gives 125000 / 10000 = 12, shown
                                // as "12万/枚".
                                name.setText((int) Double.parseDouble(bean.consumeNum) / 10000 + "万/枚");
                                // unConsumeRate is a fraction turned into a truncated percent;
                                // "0.456" gives 45.6, stored as 45.
                                int percent = (int) (Float.parseFloat(bean.unConsumeRate) * 100);

                                int measuredWidth = i_pb_progress.getWidth();
                                i_pb_progress.setProgress(percent);
                                int widthPixels = getWindowManager().getDefaultDisplay().getWidth();
                                RelativeLayout.LayoutParams batteryParams1 = (RelativeLayout.LayoutParams) i_tv_progesssValue.getLayoutParams();
                                RelativeLayout.LayoutParams batteryParams2 = (RelativeLayout.LayoutParams) i_iv_imgovall.getLayoutParams();

                                // The value is read back from the ProgressBar, so a percent
                                // outside the bar's range is clamped before it is used for the
                                // margin and the label.
                                int progress = i_pb_progress.getProgress();
                                int measuredWidth1 = i_tv_progesssValue.getWidth();
                                //设置背景距离左边的视图
                                int leftMargin = (widthPixels - AtyUtils.dip2px(mActivity, 175)) * progress / 100;
                                batteryParams1.leftMargin = leftMargin;

                                // The oval image sits 12dp to the right of the label, so at a
                                // density of 3 it is 249 + 36 = 285 px.
                                batteryParams2.leftMargin = leftMargin + AtyUtils.dip2px(mActivity, 12);
                                i_tv_progesssValue.setText(new StringBuffer().append(i_pb_progress.getProgress()).append("%"));
                                i_tv_progesssValue.setLayoutParams(batteryParams1);//设置离左边的距离
                                i_iv_imgovall.setLayoutParams(batteryParams2);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs the closing countdown for tv_duizhuang from l milliseconds, formatted into the three
     * fields for setTime; when it finishes, tv_duizhuang is disabled again.
     */
    public void countDown(Context mActivity, long l) {

        String formatHoutMintemix4 = DateUtils.getFormatHoutMintemix4(DateUtils.ms2DateOnlyDay(l));
        Log.e("获取转换对撞时间11111", formatHoutMintemix4 + "");
        String[] split = formatHoutMintemix4.split(":");

        if (split.length > 0) {
            countDownTimerView.setTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]))
                    .setOnCountDownTimerListener(new SnapUpCountDownTimerRedView.OnCountDownTimerListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {
                            tv_duizhuang.setEnabled(false);
                            setChangeBtn();
                        }

                        @Override
                        public void onStop() {

                        }
                    }).start();
        }
    }

    /**
     * Same as countDown but for tv_turn on countDownTimerView1; when it finishes, the button is
     * made non-clickable and shown gray.
     */
    public void countDown1(Context mActivity, long l) {
        String formatHoutMintemix4 = DateUtils.getFormatHoutMintemix4(DateUtils.ms2DateOnlyDay(l));
        String[] split = formatHoutMintemix4.split(":");
        if (split.length > 0) {
            countDownTimerView1.setTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]))
                    .setOnCountDownTimerListener(new SnapUpCountDownTimerRedView.OnCountDownTimerListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {
                            tv_turn.setClickable(false);
                            tv_turn.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                            tv_turn.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_soild_stoke_gray_12dp));
                            setChangeBtn();
                        }

                        @Override
                        public void onStop() {

                        }
                    }).start();
        }
    }

    /**
     * rankingList holds at most the first three entries for the fixed podium views, and
     * rankingList1 holds the rest for the RecyclerView.
     */
    private List<RankingListBean.Data> rankingList = new ArrayList<>();
    private List<RankingListBean.Data> rankingList1 = new ArrayList<>();

    @Override
    public void setRankinrList(List<RankingListBean.Data> lists) {
        // A null or empty result leaves the previous ranking on screen, because nothing is
        // cleared.
        if (lists != null && lists.size() > 0) {
            // 重新加载时清空上次的榜单
            rankingList.clear();
            rankingList1.clear();
            list.clear();
            // Entries are added while fewer than three are held; with five entries, indices 0 to 2
            // go to the podium and 3 to 4 go to rankingList1.
            for (int i = 0; i < lists.size(); i++) {
                if (rankingList.size() < 3) {
                    rankingList.add(lists.get(i));
                }
            }
            if (lists.size() > 3) {
                for (int i = 3; i < lists.size(); i++) {
                    rankingList1.add(lists.get(i));
                }
            }

            // Each podium slot is only filled if that many entries exist, so with two entries the
            // third slot keeps its old text.
            if (rankingList.size() > 0) {
                tv_name1.setText(rankingList.get(0).name);
                tv_num1.setText(rankingList.get(0).num + rankingList.get(0).coinName);
                tv_collisionRate1.setText(rankingList.get(0).collisionRate);

                if (rankingList.size() > 1) {
                    tv_name2.setText(rankingList.get(1).name);
                    tv_num2.setText(rankingList.get(1).num + rankingList.get(1).coinName);
                    tv_collisionRate2.setText(rankingList.get(1).collisionRate);
                }

                if (rankingList.size() > 2) {
                    tv_name3.setText(rankingList.get(2).name);
                    tv_num3.setText(rankingList.get(2).num + rankingList.get(2).coinName);
                    tv_collisionRate3.setText(rankingList.get(2).collisionRate);
                }
            }
            list.addAll(rankingList1);
            // This activity is passed as the item listener, and its onItemClick ignores clicks.
            adapter = new TodayBuyListAdapter(mActivity, list, R.layout.item_rank_list, this);
            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(adapter);
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }
    @Subscribe
    public void updateUserState(OrderState bus) {
        if (bus != null) {
            if (bus.state == 30) {
                initData();
            }
        }

    }

    @Override
    public void setPlanToOrder(PlanToOrderBean.DataResult dataResult) {

    }

    @Override
    public void setOrderList(List<CollideRecordListBean.Data> list) {

    }

    @Override
    public void setBlockDetailList(BlocksDetailListBean.DataResult dataResult) {

    }

    @Override
    public void setCollideRecordDetail(CollideRecordDetailBean.DataResult dataResult) {

    }

    @Override
    public void onItemClick(View v, int position) {

    }

}
