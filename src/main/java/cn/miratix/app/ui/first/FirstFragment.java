/*
 * Builds the home screen: it inflates the layout, passes ll_bar2 to ImmersiveStatusBar, and wires
 * pull-to-refresh and load-more, an auto-playing banner of three bundled images, and a set of
 * entry views that either open other activities or show a "not yet available" toast. Paging state
 * lives in page and list. refresh resets both and loadMore advances page, and each then calls
 * getData. Both gestures end their animation on a fixed one-second timer, separate from any data
 * arrival. The banner's MyLoader passes the bundled image resource ids to Glide.
 */
package cn.miratix.app.ui.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.widget.pager.UPMarqueeView;
import cn.miratix.app.R;
import cn.miratix.app.adapter.HashListAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.UnitBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.activity.InviteFriendActivity;
import cn.miratix.app.ui.Fifth.activity.RotationActivity;
import cn.miratix.app.ui.Fifth.activity.TrusteeshipAccountActivity;
import cn.miratix.app.ui.first.activity.MineFieldActivity;
import cn.miratix.app.ui.first.activity.QuickBuyActivity;
import cn.miratix.app.ui.first.activity.TPlanActivity;
import cn.miratix.app.utils.ImmersiveStatusBar;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment implements View.OnClickListener, OnListItemClickListener{

    /**
     * Zero-based page index. refresh sets it back to 0 and each loadMore adds one, so after a
     * refresh and two load-mores it is 2.
     */
    private int page=0;
    /**
     * Cleared only by refresh, which restarts page numbering at the same time so the two stay in
     * step.
     */
    private List<UnitBean> list = new ArrayList<>();
    private HashListAdapter adapter;

    //顶部滚动图片 start
    @BindView(R.id.up_main_message)
    UPMarqueeView up_main_message;
    /**
     * Banner captions, rebuilt in InitBanner with exactly one entry per image.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Drawable resource ids shown by the banner; each id reaches MyLoader as the path it hands to
     * Glide.
     */
    private List<Integer> mImgList = new ArrayList<>();
    /**
     * Auto-playing banner, fully configured in InitBanner before start is called.
     */
    @BindView(R.id.home_play_banner)
    Banner home_play_banner;
    //顶部滚动图片 end

    @BindView(R.id.ll_bar2)
    LinearLayout ll_bar2;
    @BindView(R.id.ll_tplan)
    LinearLayout ll_tplan;//t计划

    @BindView(R.id.ll_quuick_buy)
    LinearLayout ll_quuick_buy;//快买

    @BindView(R.id.ll_mine_feild)
    LinearLayout ll_mine_feild;//我的矿场

    @BindView(R.id.ll_ai)
    LinearLayout ll_ai;//智能量化

    @BindView(R.id.ll_ybb)
    LinearLayout ll_ybb;

    @BindView(R.id.ll_cloud)
    LinearLayout ll_cloud;//矿云

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_invite)
    ImageView tv_invite;

    @BindView(R.id.tv_hq)
    TextView tv_hq;

    @BindView(R.id.tv_help_info)
    TextView tv_help_info;
    /**
     * Four currency entries: entries 1 and 3 send an identical intent, and entry 2 sends its extra
     * with a different type; see onClick.
     */
    @BindView(R.id.ll_select_currency1)
    LinearLayout ll_select_currency1;
    @BindView(R.id.ll_select_currency2)
    LinearLayout ll_select_currency2;
    @BindView(R.id.ll_select_currency3)
    LinearLayout ll_select_currency3;
    @BindView(R.id.ll_select_currency4)
    LinearLayout ll_select_currency4;

    /**
     * Inflates fragment_first with no parent view, so the root's layout parameters are not
     * resolved against a container at this point.
     */
    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.fragment_first, null);
    }

    @Override
    public void initView(View layout) {

    }

    /**
     * Wires both refresh listeners, triggers the first load, then sets up the list layout and the
     * banner. Every bound view is dereferenced here, so view injection must already have happened.
     */
    @Override
    public void initData() {
        ImmersiveStatusBar.initStateInFragment1(this,ll_bar2);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
                // The no-argument Handler binds to the calling thread's looper, and the spinner is
                // dismissed 1000 ms later, independent of when loading completes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Same pattern as refresh: advance the page, then end the footer animation after a fixed
        // 1000 ms.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        getData();
        // With vertical scrolling turned off, the list does not consume vertical drags, so the
        // surrounding layout handles scrolling and the refresh and load-more gestures.
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        InitBanner();
    }

    /**
     * Clearing list and resetting page before getData makes the next fetch start from the first
     * page; for example, a page value of 3 goes back to 0.
     */
    public void refresh(){
        list.clear();
        page=0;
        getData();
    }

    /**
     * Increments before fetching, so the first load-more after a refresh requests page 1.
     */
    public void loadMore(){
        page++;
        getData();
    }

    /**
     * 初始化顶部banner
     */
    private void InitBanner() {
        // The three drawables are added without clearing mImgList first, so each call appends
        // another three ids.
        mImgList.add(R.drawable.home_banner_blue);
        mImgList.add(R.drawable.home_banner_orange);
        mImgList.add(R.drawable.home_banner_skyblue);

        // Titles are cleared and regenerated from the image count; with three images the loop
        // yields captions numbered 0, 1 and 2.
        mTitleList.clear();
        for(int i=0; i<mImgList.size(); i++){
            mTitleList.add("第"+i+"张图片");
        }

        home_play_banner.setBannerStyle(1);
        // The loader and images are set before start so that the banner can render the resource
        // ids in mImgList.
        home_play_banner.setImageLoader(new MyLoader());
        home_play_banner.setBannerTitles(mTitleList);
        home_play_banner.setImages(mImgList);
        home_play_banner.setBannerAnimation(Transformer.Default);
        // Auto-play advances one slide every 2000 ms, as set by setDelayTime.
        home_play_banner.isAutoPlay(true);
        home_play_banner.setDelayTime(2000);
        home_play_banner.setIndicatorGravity(6);
        home_play_banner.start();
        home_play_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @OnClick({R.id.ll_tplan,R.id.ll_quuick_buy,R.id.ll_mine_feild,R.id.ll_ai,R.id.ll_ybb,R.id.ll_cloud,R.id.tv_invite
    ,R.id.tv_hq,R.id.tv_help_info,R.id.ll_select_currency1,R.id.ll_select_currency2,R.id.ll_select_currency3,R.id.ll_select_currency4})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_tplan:
                startActivity(new Intent(mActivity,TPlanActivity.class));
                break;
            case R.id.ll_quuick_buy:
                startActivity(new Intent(mActivity,QuickBuyActivity.class));
                break;
            case R.id.ll_mine_feild:
                startActivity(new Intent(mActivity, MineFieldActivity.class));
                break;
            case R.id.ll_ai:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.ll_ybb:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.ll_cloud:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_invite:
                startActivity(new Intent(mActivity,InviteFriendActivity.class));
                break;
            case R.id.tv_hq:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.tv_help_info:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            case R.id.ll_select_currency1:
                // type is passed as the int 1; ll_select_currency3 sends this exact intent, so the
                // two entries open the same screen in the same state.
                startActivity(new Intent(mActivity,TrusteeshipAccountActivity.class).putExtra("type",1));
                break;
            case R.id.ll_select_currency2:
                // Here type is the String "0", unlike the int used for TrusteeshipAccountActivity,
                // so RotationActivity must read it with a String getter.
                startActivity(new Intent(mActivity, RotationActivity.class).putExtra("type","0"));
                break;
            case R.id.ll_select_currency3:
                startActivity(new Intent(mActivity,TrusteeshipAccountActivity.class).putExtra("type",1));
                break;
            case R.id.ll_select_currency4:
                ToastUtils.showToast(mActivity,"暂未开放");
                break;
            default:
                break;
        }
    }

    /**
     * Glide-backed banner image loader. path is whatever mImgList holds, here Integer drawable
     * ids, which Glide loads as local resources.
     */
    public class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load(path).into(imageView);
        }

    }

    private void initdata() {
    }

    private void getData() {
    }

    @Override
    public void onItemClick(View view, int pos) {
    }
}
