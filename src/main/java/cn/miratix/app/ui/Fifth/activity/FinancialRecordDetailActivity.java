/*
 * Shows the details of one account transaction. initIntent reads the type label and currency name,
 * and initData asks UserAccountPresenter.oneDealDetail for the record, passing the id, method and
 * guess extras encoded with Des3Util. The presenter returns the result through setDetail, which
 * fills the views and shows the wallet address, fee, real quantity and remark rows only for the 提币
 * type. The other UserAccountView callbacks do nothing on this screen.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.bean.OneDealDetail;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserAccountPresenter;
import cn.miratix.app.ui.Fifth.mvp.view.UserAccountView;
import cn.miratix.app.utils.Des3Util;

import java.util.Map;

/**
 * Description: 交易明细详情
 */
public class FinancialRecordDetailActivity extends BaseActivity<UserAccountPresenter> implements UserAccountView {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_statusStr)
    TextView tv_statusStr;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_showquantity)
    TextView tv_showquantity;
    @BindView(R.id.tv_realquantity)
    TextView tv_realquantity;
    @BindView(R.id.tv_walleturl)
    TextView tv_walleturl;
    @BindView(R.id.ll_walleturl)
    LinearLayout ll_walleturl;
    @BindView(R.id.ll_sxf)
    LinearLayout ll_sxf;
    @BindView(R.id.ll_realquantity)
    LinearLayout ll_realquantity;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_reamrk)
    TextView tv_reamrk;
    @BindView(R.id.tv_sxf)
    TextView tv_sxf;
    /**
     * Read from the intent but not used elsewhere in this class.
     */
    private int type = 0;
    private String method = "";
    private String typeStr = "";
    /**
     * Appended to every amount shown; a missing extra leaves it null.
     */
    private String currencyName = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_rinancial_record_detail);
    }

    @Override
    public void initIntent(Intent intent) {
        // The title built in initTitlebar relies on these fields having been read from the intent
        // first.
        type = intent.getIntExtra("type", 0);
        typeStr = intent.getStringExtra("typeStr");
        currencyName = intent.getStringExtra("currencyName");
    }

    @Override
    public BaseTitlebar initTitlebar() {
        // For example, a typeStr of "充币" gives the title "充币详情"; an empty or null typeStr gives
        // "详情".
        String title = "详情";
        if (!TextUtils.isEmpty(typeStr)) {
            title = typeStr + "详情";
        }
        return new DefaultTitlebar.Builder(this).setTitle(title).setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public UserAccountPresenter initPresenter() {
        return new UserAccountPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // method is kept in a field, while id and guess are used only for this request.
        if (getIntent() != null) {
            String id = getIntent().getStringExtra("id");
            String guess = getIntent().getStringExtra("guess");
            method = getIntent().getStringExtra("method");
            // Each argument is encoded separately; a missing extra passes null to Des3Util.encode.
            mPresenter.oneDealDetail(mActivity, Des3Util.encode(id), Des3Util.encode(method), Des3Util.encode(guess));
        }
    }

    /**
     * Unused callbacks of the shared view interface are left empty.
     */
    @Override
    public void setList(MyAssetsBean.DataResult data) {

    }

    @Override
    public void setCurrencyList(OneCurrencyList.DataResult data) {

    }

    @Override
    public void setDetail(OneDealDetail.DataResult data) {
        // A null result leaves the layout's defaults in place.
        if (data != null) {
            tv_type.setText(data.typeStr);
            tv_statusStr.setText(data.statusStr);
            tv_time.setText(data.sj);
            // String concatenation turns a null value or null currency into the text "null".
            tv_showquantity.setText(data.showquantity + currencyName);
            // The comparison is on the type label from the response, not on the type extra; any
            // other label keeps these four rows in their layout state.
            if (!TextUtils.isEmpty(data.typeStr) && data.typeStr.equals("提币")) { //提币
                ll_walleturl.setVisibility(View.VISIBLE);
                ll_sxf.setVisibility(View.VISIBLE);
                ll_realquantity.setVisibility(View.VISIBLE);
                tv_realquantity.setText(data.realquantity + currencyName);
                tv_walleturl.setText(data.walleturl); //提币钱包地址
                tv_sxf.setText(data.sxf + currencyName);
                ll_remark.setVisibility(View.VISIBLE);
                tv_reamrk.setText(data.remarks); //备注记录
            }
        }
    }

    @Override
    public void setResult(Map<String, String> result) {

    }
}
