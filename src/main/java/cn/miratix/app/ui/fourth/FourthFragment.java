/*
 * Shows the user's pool dashboard: asset totals, member level, production rate and up to six
 * floating labels, one for each machine type in the pool data. PoolPresenter is attached in
 * onAttachView and asked for fresh data through getMain. setPoolMain fills the views and caches
 * the result in dataResult, which the click handlers later read. Clicks either open other screens
 * or send one of two encrypted POST requests. After a request succeeds, getMain is called again so
 * the screen reloads. The shared translate animation is built in initData and attached to the
 * labels in setPoolMain.
 */
package cn.miratix.app.ui.fourth;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.bean.FishPoolBean;
import cn.miratix.app.bean.MasterOrderDetail;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.bean.TeamIndexPage;
import cn.miratix.app.bean.TextItem;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.activity.BonusWalletActivity;
import cn.miratix.app.ui.fourth.activity.CommunityActivity;
import cn.miratix.app.ui.fourth.activity.MemberLevelActivity;
import cn.miratix.app.ui.fourth.activity.MyFishActivity;
import cn.miratix.app.ui.fourth.activity.SakeQuotaActivity;
import cn.miratix.app.ui.fourth.activity.StaticWalletActivity;
import cn.miratix.app.ui.fourth.activity.TradeHallActivity;
import cn.miratix.app.ui.fourth.mvp.presenter.PoolPresenter;
import cn.miratix.app.ui.fourth.mvp.view.PoolView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;
import cn.miratix.app.widget.TextWall;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FourthFragment extends BaseFragment<PoolPresenter> implements View.OnClickListener, PoolView {
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.ll_member)
    RelativeLayout ll_member;
    @BindView(R.id.ll_static_wallet)
    LinearLayout ll_static_wallet;
    @BindView(R.id.ll_bonus_wallet)
    LinearLayout ll_bonus_wallet;
    @BindView(R.id.ll_quota)
    LinearLayout ll_quota;
    @BindView(R.id.tv_miningassets)
    TextView tv_miningassets;
    @BindView(R.id.tv_staticassets)
    TextView tv_staticassets;
    @BindView(R.id.tv_selllimit)
    TextView tv_selllimit;
    @BindView(R.id.tv_bonusassets)
    TextView tv_bonusassets;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_effiency)
    TextView tv_effiency;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tw_test)
    TextWall tw_test;
    List<TextItem>textItems=new ArrayList<>();
    @BindView(R.id.tv_transaction)
    TextView tv_transaction;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_lease_miner)
    TextView tv_lease_miner;
    /**
     * Drawable loaded in initView; it is given explicit bounds so it can be drawn as a compound
     * drawable on a TextView.
     */
    private Drawable drawableRight2;
    /**
     * Copy of the machine list from the latest setPoolMain call; it is cleared and refilled each
     * time.
     */
    private List<FishPoolBean.DataResult.AllMine> allMiness=new ArrayList<>();
    /**
     * Static, so these animation objects are shared by every instance of this fragment, and the
     * same animation1 object runs on all six fish labels.
     */
    static ScaleAnimation animation;
    static TranslateAnimation animation1;
    @BindView(R.id.tv_fish_one)
    TextView tv_fish_one;
    @BindView(R.id.tv_fish_two)
    TextView tv_fish_two;
    @BindView(R.id.tv_fish_three)
    TextView tv_fish_three;
    @BindView(R.id.tv_fish_four)
    TextView tv_fish_four;
    @BindView(R.id.tv_fish_five)
    TextView tv_fish_five;
    @BindView(R.id.tv_fish_six)
    TextView tv_fish_six;
    /**
     * Null until the first non-null setPoolMain; the name and trade-hall click handlers check it
     * before reading level, status and cost fields.
     */
    private FishPoolBean.DataResult dataResult=null;
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        return View.inflate(getActivity(), R.layout.fragment_fourth,null);
    }

    @Override
    public void initView(View view) {
        drawableRight2 = getResources().getDrawable(R.drawable.fish_minefive);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());

    }

    @Override
    public void notifyData() {
        // Guard so a refresh requested before the presenter exists is skipped instead of throwing.
        if (mPresenter != null) {
            mPresenter.getMain(mActivity);
        }
    }

    @Override
    public PoolPresenter initPresenter() {
        return new PoolPresenter();
    }

    @Override
    public void onAttachView() {
        // Registers this fragment as the PoolView the presenter reports back to.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The data request is sent first; animation1 is built on the next lines, and setPoolMain
        // attaches it to whichever labels it shows.
        mPresenter.getMain(mActivity);
        // The four-float constructor uses absolute pixel offsets: X stays at 50 while Y goes from
        // 50 to 80, so each label bobs 30 px vertically.
        animation1 = new TranslateAnimation(50,50,50,80);//这个是针对X轴，Y轴方向动画
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
//设置动画执行的时间（完成一次动画的时间）
        animation1.setDuration(1000);

        // Together with the next three lines: hold the end position, repeat forever and reverse
        // each cycle. That gives 1 s down and 1 s back up, slowing toward each end.
        animation1.setFillAfter(true);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setInterpolator(new DecelerateInterpolator());
        // All labels start hidden; setPoolMain reveals only those whose machine type appears in
        // the data.
        tv_fish_one.setVisibility(View.INVISIBLE);
        tv_fish_two.setVisibility(View.INVISIBLE);
        tv_fish_three.setVisibility(View.INVISIBLE);
        tv_fish_four.setVisibility(View.INVISIBLE);
        tv_fish_five.setVisibility(View.INVISIBLE);
        tv_fish_six.setVisibility(View.INVISIBLE);
    }

    /**
     * ButterKnife routes taps on these ids here; ll_member is bound but not listed, so it has no
     * click handling in this method.
     */
    @OnClick({R.id.tv_get, R.id.tv_name, R.id.tv_transaction, R.id.tv_community, R.id.ll_bonus_wallet, R.id.ll_static_wallet, R.id.tv_release, R.id.tv_lease_miner, R.id.ll_quota})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get:
            // Type "1" is sent for the collect-all button, while tv_release sends "0"; both use
            // the same endpoint and response handling.
            releaseMiningAsset("1");//矿池一键收
                break;
            case R.id.tv_name:
                //等级参数
                if (dataResult!=null)
                startActivity(new Intent(mActivity, MemberLevelActivity.class).putExtra("level",dataResult.lv));
                break;
            case R.id.tv_release:
                releaseMiningAsset("0");
                break;
            case R.id.tv_transaction://交易大厅
                // Trade-hall rules: openStatus "1" means the market is open. ctcActivate "0" means
                // not yet activated, so a dialog quoting coinNum is shown and openTrade runs only
                // on confirm. Any other ctcActivate value opens the hall directly, and a closed
                // market shows a toast.
                if (dataResult==null)return;
                if (dataResult.openStatus.equals("1")){
                    if (dataResult.ctcActivate.equals("0")){
                        new DefaultHintDialog(mActivity).showHintDialog2("取消", "确定", "", "激活交易大厅功能需要消耗"+dataResult.coinNum+"，确定开启吗？", new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                openTrade();
                            }
                        });
                    }else {
                        startActivity(new Intent(mActivity,TradeHallActivity.class));
                    }
                }else {
                    ToastUtils.showToast(mActivity,"暂未开放币币交易市场");
                }
                break;
            case R.id.ll_bonus_wallet://分红钱包
                startActivity(new Intent(mActivity, BonusWalletActivity.class));
                break;
            case R.id.ll_quota://酒令额度
                // The quota screen is opened with the integer extra "type" set to 1.
                startActivity(new Intent(mActivity, SakeQuotaActivity.class).putExtra("type",1));
                break;
            case R.id.tv_community://社区
                startActivity(new Intent(mActivity, CommunityActivity.class));
                break;

            case R.id.ll_static_wallet://静态钱包
                startActivity(new Intent(mActivity, StaticWalletActivity.class));
                break;

            case R.id.tv_lease_miner://租赁矿机
                startActivity(new Intent(mActivity, MyFishActivity.class));
                break;
        }
    }
    /**
     * Posts the user id and the release type, each passed through Des3Util.encode, and shows a
     * loading indicator until the call ends. On an IO failure the indicator is dismissed on the
     * main thread and no message is shown. On a response the body is parsed as BaseModel, and code
     * 0 triggers a data reload.
     */
    private void releaseMiningAsset(String type) {
        Map<String, String> par = new HashMap<>();
        par.put("userid", Des3Util.encode(MyApplication.mID));
        par.put("type", Des3Util.encode(type));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/assets/releaseMiningAssets", par, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                // The body is read once on the callback thread, and the resulting string is
                // captured by the main-thread runnable that parses it.
                String str = response.body().string();
                LogUtils.e("一键收矿", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);
                        if (baseModel != null) {
                            // Only code 0 reloads the pool data, but the server message is toasted
                            // for any model that parsed, so failures still show their text.
                            if (baseModel.getCode() == 0) {
                                mPresenter.getMain(mActivity);
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }
    /**
     * Same request and response flow as releaseMiningAsset, sending only an encoded "accountId" to
     * the activation endpoint. On success getMain runs again, so the next trade-hall tap reads the
     * updated ctcActivate.
     */
    private void openTrade() {
        Map<String, String> par = new HashMap<>();
        par.put("accountId", Des3Util.encode(MyApplication.mID));
        showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/ettpool/ctcActivate", par, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dismissLoading();
                String str = response.body().string();
                LogUtils.e("激活交易", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseModel baseModel = JSON.parseObject(str.toString(), BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.getCode() == 0) {
                                mPresenter.getMain(mActivity);
                            }
                            ToastUtils.showToast(mActivity, baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setPoolMain(FishPoolBean.DataResult data) {
        // A null result is ignored, leaving the previous display and dataResult as they were.
        if (data != null) {
            dataResult=data;
            tv_name.setText(data.nickName);
            tv_miningassets.setText("鱼池资产："+data.miningassets);
            tv_staticassets.setText(data.staticassets);
            tv_selllimit.setText(data.selllimit);
            tv_bonusassets.setText(data.bonusassets);
            tv_effiency.setText("产鱼效率:"+data.effiency+"/h");
            String level=data.lv;
            // Level codes map to labels: "0" and "1" both show the ordinary label, and "2" through
            // "6" show VIP1 to VIP5. For example, lv "3" gives "VIP2". Any other code leaves the
            // previous text in place.
            if (level.equals("0")){
                tv_level.setText("普通");
            }else if (level.equals("1")){
                tv_level.setText("普通");
            }else if (level.equals("2")){
                tv_level.setText("VIP1");
            }else if (level.equals("3")){
                tv_level.setText("VIP2");
            }else if (level.equals("4")){
                tv_level.setText("VIP3");
            }else if (level.equals("5")){
                tv_level.setText("VIP4");
            }else if (level.equals("6")){
                tv_level.setText("VIP5");
            }

            // The list is copied and then walked entry by entry. Types "1" to "6" each fill, show
            // and animate their own label, and other types are skipped. A label shown by an
            // earlier call stays visible when its type is missing from a later non-empty list.
            // Only the empty-list branch below hides labels.
            allMiness.clear();
            List<FishPoolBean.DataResult.AllMine> allMine = data.allMine;
            if (allMine != null && allMine.size() > 0) {
                allMiness.addAll(allMine);
                if (allMiness.size()>0){
                    for (int i = 0; i < allMiness.size(); i++) {
                        String machineType=allMiness.get(i).machinetype;
                        if (machineType.equals("1")){
                            // The text is number and currencyname joined with no separator; number
                            // "12" with currencyname "X" gives "12X".
                            tv_fish_one.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_one.setVisibility(View.VISIBLE);
                            // Every label gets the same animation object, so all visible labels
                            // move in step.
                            tv_fish_one.setAnimation(animation1);
                        }else if (machineType.equals("2")){
                            tv_fish_two.setVisibility(View.VISIBLE);
                            tv_fish_two.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_two.setAnimation(animation1);

                        }else if (machineType.equals("3")){
                            tv_fish_three.setVisibility(View.VISIBLE);
                            tv_fish_three.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_three.setAnimation(animation1);
                            
                        }else if (machineType.equals("4")){
                            tv_fish_four.setVisibility(View.VISIBLE);
                            tv_fish_four.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_four.setAnimation(animation1);
                        }else if (machineType.equals("5")){
                            tv_fish_five.setVisibility(View.VISIBLE);
                            tv_fish_five.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_five.setAnimation(animation1);
                            
                        }else if (machineType.equals("6")){
                            tv_fish_six.setVisibility(View.VISIBLE);
                            tv_fish_six.setText(allMiness.get(i).number+allMiness.get(i).currencyname);
                            tv_fish_six.setAnimation(animation1);
                            
                        }
                    }
                }

            } else {
                // Reached when allMine is null or empty. fillAfter is turned off on the shared
                // animation, then each label's animation is cleared and the label hidden. Each of
                // these steps is queued to the main thread through AsyncRun.
                animation1.setFillAfter(false);
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_one.clearAnimation();
                        tv_fish_one.setVisibility(View.INVISIBLE);
                    }
                });
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_two.clearAnimation();
                        tv_fish_two.setVisibility(View.INVISIBLE);
                    }
                });
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_three.clearAnimation();
                        tv_fish_three.setVisibility(View.INVISIBLE);
                    }
                });
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_four.clearAnimation();
                        tv_fish_four.setVisibility(View.INVISIBLE);
                    }
                });
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_five.clearAnimation();
                        tv_fish_five.setVisibility(View.INVISIBLE);
                    }
                });
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        tv_fish_six.clearAnimation();
                        tv_fish_six.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

    }

    /**
     * This fragment renders only the main pool data, so this and the following PoolView callbacks
     * are left empty.
     */
    @Override
    public void setCommunityPeople(List<CommunityPeople.Data> data) {

    }

    @Override
    public void setTeamInfo(List<MyTeamBean.Data> data) {

    }

    @Override
    public void setPoolTeam(TeamIndexPage.DataResult data) {

    }

    @Override
    public void setMasterOrderDetail(MasterOrderDetail.DataResult data) {

    }

    @Override
    public void setUserOtcSlaveOrders(List<UserOtcSlaveOrders.Data> data) {

    }

    @Override
    public void setherMine(String msg) {
        // The message is ignored; the callback only reloads the pool data.
        mPresenter.getMain(mActivity);
    }
}
