/*
 * Shows the agent ranks a user can upgrade to as a three-page pager: page 0 province (rank "4"),
 * page 1 city (rank "3") and page 2 county (rank "2"). The rank list comes back through
 * setProxyRankList, which builds one pager page per entry and fills the county texts. Arrow clicks
 * and swipes both go through onClick, which keeps rankType and currentPage in step with the page
 * shown. onClick also switches the visible info panels and fills price, quantity and income lines
 * for the matching rank. Commit sends rankType with phone and region to the presenter, and a
 * non-empty status closes the screen.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmViewAdapter;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ProxyRankList;
import cn.miratix.app.bean.VIPProxy;
import cn.miratix.app.dialog.AreaWheelDialog2;
import cn.miratix.app.ui.first.mvp.presenter.ProxyUpRankPresenrer;
import cn.miratix.app.ui.first.mvp.view.ProxyUpRankView;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级代理
 */

public class UpgradevAgentActivity1 extends BaseActivity<ProxyUpRankPresenrer>
        implements View.OnClickListener, ProxyUpRankView {
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_price)
    TextView iv_price;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    /**
     * Income lines for the county rank; visible only while page 2 is shown.
     */
    @BindView(R.id.ll_area_msg)
    LinearLayout ll_area_msg;
    @BindView(R.id.tv_area_info1)
    TextView tv_area_info1;
    @BindView(R.id.tv_area_info2)
    TextView tv_area_info2;
    /**
     * Income lines for the city rank; visible only while page 1 is shown.
     */
    @BindView(R.id.ll_city_msg)
    LinearLayout ll_city_msg;
    @BindView(R.id.tv_city_info1)
    TextView tv_city_info1;
    @BindView(R.id.tv_city_info2)
    TextView tv_city_info2;
    /**
     * Income lines for the province rank, together with the phone and region inputs; visible only
     * while page 0 is shown.
     */
    @BindView(R.id.ll_province_msg)
    LinearLayout ll_province_msg;
    @BindView(R.id.tv_province_info1)
    TextView tv_province_info1;
    @BindView(R.id.tv_province_info2)
    TextView tv_province_info2;
    @BindView(R.id.tv_province_info3)
    TextView tv_province_info3;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Read on commit; only the province rank requires it to be non-empty.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Clicking this opens areaDialog; its text becomes the region sent on commit.
     */
    @BindView(R.id.ll_select_city)
    LinearLayout ll_select_city;
    @BindView(R.id.tv_select_city)
    TextView tv_select_city;


    /**
     * Stays null until a non-empty list arrives, and both arrow branches break out while it is
     * null, so arrows do nothing before loading.
     */
    private List<ProxyRankList.DataResult.RankList> rankLists;//获取到的代理等级收益信息
    /**
     * Not a pager index. It is "1" on either end page (province or county) and "0" or "2" on the
     * city page, depending on the arrow that led there. On an end page only one arrow is visible,
     * so that arrow alone decides the direction. initData overwrites the initial "2" with "1".
     */
    private String currentPage = "2";

    private AreaWheelDialog2 areaDialog;

    private String ProvinceId = "";
    private String CityId = "";

    /**
     * Also the value sent on commit and the value onPageSelected checks to decide whether a swipe
     * still needs the arrow logic.
     */
    private String rankType = "2";//当前选中的代理等级：2县级 3市级 4省级

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_upgrade_agent);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("升级代理")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public ProxyUpRankPresenrer initPresenter() {
        return new ProxyUpRankPresenrer();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }


    @Override
    public void initData() {
        // Matches the page the pager opens on, page 2 (county), where currentPage "1" with only
        // the left arrow usable means "go to city".
        currentPage = "1";
        rankType = "2";
        // County is the rightmost page, so there is no right arrow.
        iv_right.setVisibility(View.GONE);

        //地址选择弹出框
        areaDialog = new AreaWheelDialog2(mActivity);
        areaDialog.setOnAddressAreaListener(new AreaWheelDialog2.OnGetAddressAreaListener() {
            @Override
            public void onGetAddressArea(String provinceCode, String cityCode, String province
                    , String city) {
                //获取选择框传递的市（区）和省信息
                ProvinceId = province;//省
                CityId = city;//市
                // The region sent on commit is read back from this text, so it is the province and
                // city strings joined with no separator.
                tv_select_city.setText(province + city);
            }
        });
        // setProxyRankList, the view callback, fills the pager with the answer; until then
        // rankLists is null.
        mPresenter.getProxyRankList(mActivity);

        // A swipe to a page whose rank is not chosen yet goes through the arrow that leads there,
        // so rankType, currentPage and the texts follow the page shown. A swipe moves one page,
        // so province and county are reached from the city page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("获取下标", position + "....");
                // Trace, starting on county (rankType "2", currentPage "1"): swiping to page 1
                // calls onClick(iv_right), which takes the currentPage "1" branch and sets
                // rankType "3" with currentPage "2". Swiping on to page 0 calls onClick(iv_left),
                // which takes the "2" branch and sets rankType "4" with currentPage "1".
                switch (position) {
                    case 0:
                        // When an arrow click already set rankType before moving the pager, this
                        // check fails and onClick is not entered a second time.
                        if (!rankType.equals("4")) onClick(iv_left);
                        tv_commit.setText("提交申请");
                        ll_area_msg.setVisibility(View.GONE);
                        ll_city_msg.setVisibility(View.GONE);
                        ll_province_msg.setVisibility(View.VISIBLE);
                        ll_phone.setVisibility(View.VISIBLE);
                        ll_select_city.setVisibility(View.VISIBLE);
                        iv_left.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        if (!rankType.equals("3")) onClick(iv_right);
                        tv_commit.setText("开通市级代理");
                        ll_area_msg.setVisibility(View.GONE);
                        ll_city_msg.setVisibility(View.VISIBLE);
                        ll_phone.setVisibility(View.GONE);
                        iv_right.setVisibility(View.VISIBLE);
                        iv_left.setVisibility(View.VISIBLE);

                        ll_province_msg.setVisibility(View.GONE);
                        ll_select_city.setVisibility(View.GONE);

                        break;
                    case 2:
                        // From the city page currentPage is "0" or "2", both of which the right
                        // arrow maps to county.
                        if (!rankType.equals("2")) onClick(iv_right);
                        tv_type.setText("县级代理");
                        tv_commit.setText("开通县级代理");
                        ll_area_msg.setVisibility(View.VISIBLE);
                        ll_city_msg.setVisibility(View.GONE);
                        ll_province_msg.setVisibility(View.GONE);
                        //phone
                        ll_phone.setVisibility(View.GONE);
                        iv_right.setVisibility(View.INVISIBLE);
                        iv_left.setVisibility(View.VISIBLE);

                        ll_select_city.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Arrow branches first set the visible panels, then currentPage and rankType, then copy fields
     * from every rankLists entry whose rank matches, and finally move the pager.
     */
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.tv_commit, R.id.ll_select_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_city:
                if (areaDialog != null)
                    areaDialog.showDialog();
                break;
            case R.id.iv_left://往左走
                if (rankLists == null) break;
                // From the city page, go one more step left to province,
                // rank "4".
                if (currentPage.equals("0") || currentPage.equals("2")) {
                    tv_commit.setText("提交申请");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.GONE);
                    ll_province_msg.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_select_city.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.INVISIBLE);
                    currentPage = "1";//currentPage记录左右方向下标
                    rankType = "4";//rankType记录当前选中的代理商类型
                    // Each entry whose rank equals "4" overwrites the texts, so a duplicate rank
                    // leaves the last one shown. A null or non-numeric fr value makes
                    // Double.parseDouble throw.
                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type1.setText(rankLists.get(i).name);
                            tv_type.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            // The share is shown as a percent: fr3 "0.5" gives 50.0, which is
                            // turned into a string and passed through StringUtil.autoAppendZero
                            // with 2.
                            tv_province_info1.setText("1." +
                                    "省级运营商发展市级代理可得收益：" + rankLists.get(i).ma3 +
                                    "ZET/个，分润结算" + StringUtil.autoAppendZero((Double.parseDouble(rankLists.get(i).fr3) * 100) + "", 2) + "%");
                            tv_province_info2.setText("2.省级运营商发展区代理可得收益" +
                                    rankLists.get(i).ma2 + "ZET/个，分润结算" +
                                    (Double.parseDouble(rankLists.get(i).fr2) * 100) + "%");
                            tv_province_info3.setText("3.省级运营商发展VIP用户可得收益：激活码" +
                                    rankLists.get(i).ma1 + "ZET/个，分润结算" +
                                    StringUtil.autoAppendZero(
                                            ((Double.parseDouble(rankLists.get(i).fr1) * 100) + ""), 2) + "%");
                        }
                    }
                    // rankType is already "4" when the pager moves, so onPageSelected(0) skips
                    // onClick and only repeats the province layout.
                    viewpager.setCurrentItem(0);
                    // Page i of the pager is labelled with list entry i's name in
                    // setProxyRankList, so this picks the label by page position and not by the
                    // matched rank.
                    tv_type1.setText(rankLists.get(0).name);

                } else if (currentPage.equals("1")) {
                    tv_commit.setText("开通市级代理");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.VISIBLE);

                    ll_province_msg.setVisibility(View.GONE);
                    ll_select_city.setVisibility(View.GONE);

                    currentPage = "0";//currentPage记录左右方向下标
                    rankType = "3";//rankType记录当前选中的代理商类型
                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_type1.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            // The fee (ma3) and the commission share (fr3) are shown as in the
                            // right-arrow branch.
                            tv_city_info1.setText("1." + "市级代理发展区合伙人可得收益：" +
                                    "升级费" + rankLists.get(i).ma3 + "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr3) * 100) + "%");
                            tv_city_info2.setText("2.市级代理发展VIP用户可得收益：激活码" + rankLists.get(i).ma1 +
                                    "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr1) * 100) + "%");
                        }
                    }
                    // rankType is "3" before the move, so onPageSelected(1) does not call onClick
                    // again.
                    viewpager.setCurrentItem(1);
                    tv_type1.setText(rankLists.get(1).name);

                }
                break;
            case R.id.iv_right://往右走
                if (rankLists == null) break;
                // Province to city, the only move possible from page 0 because the left arrow is
                // hidden there; currentPage "2" then lets either arrow continue.
                if (currentPage.equals("1")) {
                    tv_commit.setText("开通市级代理");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.VISIBLE);
                    ll_province_msg.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.GONE);

                    ll_select_city.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.VISIBLE);

                    currentPage = "2";
                    rankType = "3";
                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_type1.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            tv_city_info1.setText("1." + "市级代理发展区合伙人可得收益：" +
                                    "升级费" + rankLists.get(i).ma3 + "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr3) * 100) + "%");
                            tv_city_info2.setText("2." + "市级代理发展VIP用户可得收益：激活码" + rankLists.get(i).ma1 +
                                    "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr1) * 100) + "%");
                        }
                    }
                    viewpager.setCurrentItem(1);
                    tv_type1.setText(rankLists.get(1).name);

                } else if (currentPage.equals("2") || currentPage.equals("0")) {
                    tv_type.setText("县级代理");
                    tv_commit.setText("开通县级代理");
                    ll_area_msg.setVisibility(View.VISIBLE);
                    ll_city_msg.setVisibility(View.GONE);
                    ll_province_msg.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.GONE);

                    ll_select_city.setVisibility(View.GONE);
                    iv_right.setVisibility(View.INVISIBLE);
                    iv_left.setVisibility(View.VISIBLE);

                    currentPage = "1";
                    // County uses fr2/ma2 and fr0/ma0; the city texts use the 3 and 1 fields, and
                    // the province texts use 3, 2 and 1.
                    rankType = "2";
                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_type1.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            tv_area_info1.setText("1." + "区合伙人发展VIP用户可得收益：激活码" + rankLists.get(i).ma2 +
                                    "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr2) * 100) + "%");
                            tv_area_info2.setText("2." + "已发展VIP用户分享可得收益：码收益" + rankLists.get(i).ma0 +
                                    "ZET/个，分润结算" + (Double.parseDouble(rankLists.get(i).fr0) * 100) + "%");
                        }
                    }
                    // With rankType already "2", onPageSelected(2) only lays out the county page.
                    viewpager.setCurrentItem(2);
                    tv_type1.setText(rankLists.get(2).name);
                }
                break;
            case R.id.tv_commit:
                String phone = AtyUtils.getText(et_phone);
                String region = AtyUtils.getText(tv_select_city);
                //提交申请//开通市级//开通县级
                if (rankType.equals("4")) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(mActivity, "请输入常用手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(region)) {
                        ToastUtils.showToast(mActivity, "请选择地区");
                        return;
                    }
                }
                // The user id comes from MyApplication.mID; the outcome arrives in commitSuccess.
                mPresenter.proxyUpRank(mActivity, MyApplication.mID, rankType, phone, region);
                break;
        }
    }

    @Override
    public void commitSuccess(String status) {
        // The screen stays open on an empty or null status, so the user can retry.
        if (!TextUtils.isEmpty(status))
            finish();
    }

    //加载成功
    @Override
    public void setProxyRankList(ProxyRankList.DataResult rankList) {
        // A null result changes nothing, and a later arrow click still finds rankLists null.
        if (rankList != null) {
            tv_phone.setText(rankList.rankPhone);
            List<ProxyRankList.DataResult.RankList> list = rankList.list;
            if (list != null && list.size() > 0) {
                // An empty list does not replace rankLists, so earlier data, if any, stays in use.
                // An empty list still gets past the null check below, so the pager is built with
                // no pages.
                rankLists = list;
            }
            if (list == null) return;
            //初始化第一个
            for (int i = 0; i < list.size(); i++) {
                // rankType is "2" on first load, so this fills the county texts shown on the
                // opening page. rankLists and list are the same object here, because the loop only
                // runs for a non-empty list.
                if (list.get(i).rank.equals(rankType)) {
                    iv_price.setText(list.get(i).cost);
                    tv_type.setText(list.get(i).name);
                    tv_quantity.setText("激活码：" + list.get(i).quantity + "个");
                    tv_area_info1.setText("1." + "区合伙人发展VIP用户可得收益：激活码" + rankLists.get(i).ma2 + "ZET/个，分润结算" +
                            (Double.parseDouble(rankLists.get(i).fr2) * 100) + "%");
                    tv_area_info2.setText("2." + "已发展VIP用户分享可得收益：码收益" + rankLists.get(i).ma0 + "ZET/个，分润结算" +
                            (Double.parseDouble(rankLists.get(i).fr0) * 100) + "%");

                }
            }

            // One pager page per list entry, in list order. That order is what ties page 0 to
            // province, page 1 to city and page 2 to county. The local tv_type1 hides the bound
            // field of the same name.
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.ll_layout, null);
                TextView tv_type1 = view.findViewById(R.id.tv_type1);
                tv_type1.setText(list.get(i).name);
                // viewList is a field and is never cleared, so a second call appends a second set
                // of pages.
                viewList.add(view);
            }
            viewpager.setAdapter(new ZmViewAdapter(viewList));
            // Opens on county, which matches rankType "2" and currentPage "1" set in initData.
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * Backing list for the pager adapter, filled only in setProxyRankList.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Left empty; this screen uses only the rank list callback.
     */
    @Override
    public void setVIPProxy(VIPProxy.DataResult proxy) {

    }
}
