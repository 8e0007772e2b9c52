/*
 * Shows an agent-upgrade screen that switches one set of views between three offers (ranks '4',
 * '3' and '2') and submits the chosen rank through ProxyUpRankPresenrer. initData starts on the
 * rank '2' page, wires up the region dialog and asks the presenter for the rank list. The
 * presenter's answer arrives through setProxyRankList, which caches the list in rankLists. The
 * arrow branches of onClick read and rewrite the shared currentPage and rankType, toggle which
 * detail blocks are visible, and refill the price, name and income texts from rankLists. tv_commit
 * sends rankType with the phone and region text, and commitSuccess closes the screen on a
 * non-empty reply.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

public class UpgradevAgentActivity extends BaseActivity<ProxyUpRankPresenrer> implements View.OnClickListener, ProxyUpRankView {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_area_msg)
    LinearLayout ll_area_msg;
    @BindView(R.id.ll_city_msg)
    LinearLayout ll_city_msg;
    @BindView(R.id.ll_province_msg)
    LinearLayout ll_province_msg;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_select_city)
    TextView tv_select_city;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_price)
    TextView iv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_city_info1)
    TextView tv_city_info1;
    @BindView(R.id.tv_city_info2)
    TextView tv_city_info2;
    @BindView(R.id.tv_area_info1)
    TextView tv_area_info1;
    @BindView(R.id.tv_area_info2)
    TextView tv_area_info2;
    @BindView(R.id.tv_province_info1)
    TextView tv_province_info1;
    @BindView(R.id.tv_province_info2)
    TextView tv_province_info2;
    @BindView(R.id.tv_province_info3)
    TextView tv_province_info3;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_select_city)
    LinearLayout ll_select_city;

    /**
     * Created in initData. Its listener writes the chosen region into tv_select_city, and that
     * text is what tv_commit submits.
     */
    private AreaWheelDialog2 areaDialog;
    /**
     * The three pager pages, all inflated from R.layout.ll_layout.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Page token read by both arrows. '0' and '2' both mean the city page: '0' when it was reached
     * from the area end, '2' when reached from the province end. '1' means either end page, and
     * the two ends are told apart only by which arrow is visible. initData replaces this initial
     * value with '1'.
     */
    private String currentPage = "2";
    private String ProvinceId = "";
    private String CityId = "";
    /**
     * Rank whose cost and rates are shown and which tv_commit submits: '4' on the province page,
     * '3' on the city page and '2' on the area page. Only '4' requires a phone and a region.
     */
    private String rankType = "2"; //升级代理类型
    /**
     * Cache filled by setProxyRankList. Entries are matched against rankType by their rank string.
     */
    private List<ProxyRankList.DataResult.RankList> rankLists = new ArrayList<>();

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
        // Starts on the rank '2' area page, which is the right-hand end, so the right arrow is
        // hidden below and only iv_left can move away.
        currentPage = "1";
        rankType = "2";
        iv_right.setVisibility(View.GONE);

        areaDialog = new AreaWheelDialog2(mActivity);
        areaDialog.setOnAddressAreaListener(new AreaWheelDialog2.OnGetAddressAreaListener() {
            @Override
            public void onGetAddressArea(String provinceCode, String cityCode, String province, String city) {
                // Like the label, these fields keep the names from the last two parameters. The
                // code parameters are not stored.
                ProvinceId = province;
                CityId = city;
                // AreaWheelDialog2 passes the names in the last two places, so the label shows the
                // province and city names joined, and tv_commit submits this label text as the region.
                tv_select_city.setText(province + city);
            }
        });

        //获取代理等级列表
        mPresenter.getProxyRankList(mActivity);

        // The pages are inflated with no parent and handed to the ViewPager through ZmViewAdapter.
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.ll_layout, null);
        View view2 = LayoutInflater.from(mActivity).inflate(R.layout.ll_layout, null);
        View view3 = LayoutInflater.from(mActivity).inflate(R.layout.ll_layout, null);
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewpager.setAdapter(new ZmViewAdapter(viewList));
    }


    /**
     * Each arrow branch sets visibility, then currentPage and rankType, then refreshes the texts
     * from the rankLists entry of that rank. rankType must be assigned before its loop runs.
     */
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_select_city, R.id.tv_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Pages '0' and '2' lead to the province page, and page '1' leads to the city
                // page.
                if (currentPage.equals("0") || currentPage.equals("2")) {
                    tv_commit.setText("提交申请");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.GONE);
                    ll_province_msg.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_select_city.setVisibility(View.VISIBLE);
                    // Hiding iv_left leaves iv_right as the only way off this page, which is what
                    // lets currentPage '1' stand for the province page here. iv_right keeps the
                    // visibility the city page gave it.
                    iv_left.setVisibility(View.INVISIBLE);
                    currentPage = "1";
                    rankType = "4";

                    // rankLists stays empty until setProxyRankList stores a non-empty list. If
                    // no entry has this rank, the previous page's
                    // price, name and texts stay on screen. If several match, the last one wins.
                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            // Rates are fractions scaled to percent by hand. For example, an fr3
                            // of '0.5' gives 50.0, so the text ends in '50.0%'. parseDouble throws
                            // on a null or non-numeric rate string.
                            tv_province_info1.setText("1.省级运营商发展市级代理可得收益：" + rankLists.get(i).ma3 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr3) * 100 + "%");
                            tv_province_info2.setText("2.省级运营商发展区代理可得收益" + rankLists.get(i).ma2 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr2) * 100 + "%");
                            // Only this line passes the scaled fr1 through
                            // StringUtil.autoAppendZero with 2 before adding the percent sign.
                            tv_province_info3.setText("2.省级运营商发展VIP用户可得收益：激活码" + rankLists.get(i).ma1 + "ZET/个，分润结算" + StringUtil.autoAppendZero((Double.parseDouble(rankLists.get(i).fr1) * 100) + "", 2) + "%");
                        }
                    }
                } else if (currentPage.equals("1")) {
                    tv_commit.setText("开通市级代理");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.VISIBLE);
                    ll_province_msg.setVisibility(View.GONE);
                    ll_select_city.setVisibility(View.GONE);
                    // '0' marks the city page reached from the area end. From here, iv_left leads
                    // on to the province page and iv_right leads back to the area page.
                    currentPage = "0";
                    rankType = "3";

                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            tv_city_info1.setText("1.市级代理发展区合伙人可得收益：升级费" + rankLists.get(i).ma3 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr3) * 100 + "%");
                            tv_city_info2.setText("2.市级代理发展VIP用户可得收益：激活码" + rankLists.get(i).ma1 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr1) * 100 + "%");
                        }
                    }
                }
                break;
            case R.id.iv_right:
                // Page '1' leads to the city page, and pages '2' and '0' lead to the area page.
                if (currentPage.equals("1")) {
                    tv_commit.setText("开通市级代理");
                    ll_area_msg.setVisibility(View.GONE);
                    ll_city_msg.setVisibility(View.VISIBLE);
                    ll_province_msg.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.GONE);
                    ll_select_city.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    iv_left.setVisibility(View.VISIBLE);
                    // '2' marks the city page reached from the province end. Both arrows then act
                    // as they do for '0'.
                    currentPage = "2";
                    rankType = "3";

                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            tv_city_info1.setText("1.市级代理发展区合伙人可得收益：升级费" + rankLists.get(i).ma3 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr3) * 100 + "%");
                            tv_city_info2.setText("2.市级代理发展VIP用户可得收益：激活码" + rankLists.get(i).ma1 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr1) * 100 + "%");
                        }
                    }
                } else if (currentPage.equals("2") || currentPage.equals("0")) {
                    // This fixed label is overwritten by the name of the matching rank '2' entry
                    // in the loop below, if such an entry exists.
                    tv_type.setText("县级代理");
                    tv_commit.setText("开通县级代理");
                    ll_area_msg.setVisibility(View.VISIBLE);
                    ll_city_msg.setVisibility(View.GONE);
                    ll_province_msg.setVisibility(View.GONE);
                    ll_phone.setVisibility(View.GONE);
                    // The right arrow is hidden at this end, so while currentPage is '1' only
                    // iv_left acts, and it leads to the city page.
                    iv_right.setVisibility(View.INVISIBLE);
                    iv_left.setVisibility(View.VISIBLE);
                    ll_select_city.setVisibility(View.GONE);
                    currentPage = "1";
                    rankType = "2";

                    for (int i = 0; i < rankLists.size(); i++) {
                        if (rankLists.get(i).rank.equals(rankType)) {
                            iv_price.setText(rankLists.get(i).cost);
                            tv_type.setText(rankLists.get(i).name);
                            tv_quantity.setText("激活码：" + rankLists.get(i).quantity + "个");
                            tv_area_info1.setText("1.区合伙人发展VIP用户可得收益：激活码" + rankLists.get(i).ma2 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr2) * 100 + "%");
                            // fr0 is scaled in the same way: '0.25' would show as 25.0%.
                            tv_area_info2.setText("2.已发展VIP用户分享可得收益：码收益" + rankLists.get(i).ma0 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr0) * 100 + "%");
                        }
                    }
                }
                break;
            case R.id.ll_select_city:
                // areaDialog is assigned in initData, so this only guards clicks that arrive
                // before it.
                if (areaDialog != null) {
                    areaDialog.showDialog();
                }
                break;
            case R.id.tv_commit:
                // Both values are read for every rank, but only rank '4' insists on them. Ranks
                // '3' and '2' submit whatever the fields hold, which may be empty.
                String phone = AtyUtils.getText(et_phone);
                String region = AtyUtils.getText(tv_select_city);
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
                // The rank sent is the one for the page currently shown, because each arrow branch
                // reassigns rankType.
                mPresenter.proxyUpRank(mActivity, MyApplication.mID, rankType, phone, region);
                break;
        }
    }

    @Override
    public void setVIPProxy(VIPProxy.DataResult data) {

    }

    @Override
    public void commitSuccess(String success) {
        // A null or empty reply leaves the screen open. Any other text closes it.
        if (!TextUtils.isEmpty(success)) {
            finish();
        }
    }

    @Override
    public void setProxyRankList(ProxyRankList.DataResult result) {
        // A null result changes nothing on screen.
        if (result != null) {
            tv_phone.setText(result.rankPhone);
            List<ProxyRankList.DataResult.RankList> list = result.list;
            // Only a non-empty list replaces the cache, so an empty or missing list keeps the
            // previous entries for the arrows to use.
            if (list != null && list.size() > 0) {
                rankLists = list;
            }

            // The loop only runs when list is non-empty, and in that case rankLists was just set
            // to the same list, so list.get(i) and rankLists.get(i) are the same entry. It fills
            // the area texts, which match the rank '2' page that initData selects.
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.get(i).rank.equals(rankType)) {
                    iv_price.setText(list.get(i).cost);
                    tv_type.setText(list.get(i).name);
                    tv_quantity.setText("激活码：" + list.get(i).quantity + "个");
                    // ma2 is shown as received. fr2 is parsed and multiplied by 100, just as the
                    // rates are in onClick.
                    tv_area_info1.setText("1.区合伙人发展VIP用户可得收益：激活码" + rankLists.get(i).ma2 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr2) * 100 + "%");
                    tv_area_info2.setText("2.已发展VIP用户分享可得收益：码收益" + rankLists.get(i).ma0 + "ZET/个，分润结算" + Double.parseDouble(rankLists.get(i).fr0) * 100 + "%");
                }
            }
        }
    }
}
