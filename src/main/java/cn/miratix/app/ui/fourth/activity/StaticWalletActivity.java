/*
 * Shows the static wallet's two amounts and links to its record list and to another screen.
 * initData asks the presenter for the wallet detail, and setStaticAssetsDetail writes the reply
 * into the two text views. The title bar menu opens SakeQuotaActivity with type 2, and the buy
 * button opens MyFishActivity. The other AssetsView callbacks are empty here, so replies of those
 * kinds change nothing on this screen.
 */
package cn.miratix.app.ui.fourth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BonusAssetsDetail;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.bean.StaticAssetsDetail;
import cn.miratix.app.ui.fourth.mvp.presenter.AssetsPresenter;
import cn.miratix.app.ui.fourth.mvp.view.AssetsView;

import java.math.BigDecimal;
import java.util.List;

public class StaticWalletActivity extends BaseActivity<AssetsPresenter> implements View.OnClickListener, AssetsView {
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_static_wallet);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("静态钱包")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View view) {
                        // Type 2 makes SakeQuotaActivity use its second title and sends type 2
                        // with each record request.
                        startActivity(new Intent(mActivity, SakeQuotaActivity.class).putExtra("type",2));
                    }
                })
                .create();
    }

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // Only the static detail is requested, so setStaticAssetsDetail is the only callback that
        // fills anything in.
        mPresenter.getStaticAssetsDetail(mActivity);
    }

    /**
     * The click is attached by the binding class, which wraps it in a debouncing listener.
     */
    @OnClick({R.id.tv_buy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                startActivity(new Intent(mActivity, MyFishActivity.class));
                break;
        }
    }

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setStaticAssetsDetail(StaticAssetsDetail.DataResult item) {
        // A null reply leaves both amounts showing whatever they showed before.
        if (item != null) {
            // The ye value is shown exactly as received, without the numeric formatting that worth
            // gets below.
            tv_ye.setText(item.ye);
            tv_total.setText(item.worth);
            // This replaces the text just set with the plain decimal form of worth, without
            // trailing zeros. For example, "5.0000" shows as "5" and "10000000" as "10000000". A
            // null or non-numeric worth keeps the text just set.
            if (item.worth != null) {
                try {
                    tv_total.setText(new BigDecimal(item.worth.trim()).stripTrailingZeros().toPlainString());
                } catch (NumberFormatException e) {
                    // keep the raw worth text
                }
            }
        }
    }

    @Override
    public void setBonusAssetsDetail(BonusAssetsDetail.DataResult item) {

    }

    @Override
    public void setRecordList(List<SaleQuota.Data> list) {

    }
}
