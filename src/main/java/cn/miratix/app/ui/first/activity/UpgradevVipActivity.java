/*
 * Activity flow: initData asks the presenter for the VIP offer. setVIPProxy keeps the answer and
 * fills the cost, balance and phone labels. The commit button is disabled when the user is already
 * a VIP. Tapping commit sends proxyUpRank with the offer's targetRank, and commitSuccess closes
 * the screen once a non-empty result comes back.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.ProxyRankList;
import cn.miratix.app.bean.VIPProxy;
import cn.miratix.app.ui.first.mvp.presenter.ProxyUpRankPresenrer;
import cn.miratix.app.ui.first.mvp.view.ProxyUpRankView;

/**
 * 升级VIP: shows the VIP upgrade offer from getVIPProxy and submits it through proxyUpRank with
 * the offered target rank.
 */
public class UpgradevVipActivity extends BaseActivity<ProxyUpRankPresenrer> implements View.OnClickListener, ProxyUpRankView {

    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_rank_phone)
    TextView tv_rank_phone;
    @BindView(R.id.tv_proxy_phone)
    TextView tv_proxy_phone;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Null until getVIPProxy answers; commit is ignored until then.
     */
    private VIPProxy.DataResult vipProxy;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_upgrade_vip);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("升级VIP")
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
        // The view must be attached before initData runs, or the presenter has nowhere to deliver
        // setVIPProxy.
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The reply arrives later through setVIPProxy; until then the labels keep their layout
        // text.
        mPresenter.getVIPProxy(mActivity);
    }

    @OnClick({R.id.tv_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (vipProxy == null) {
                    return;
                }
                // Ranks other than "4" send only the user id and the target rank.
                mPresenter.proxyUpRank(mActivity, MyApplication.mID, vipProxy.targetRank, "", "");
                break;
        }
    }

    @Override
    public void setVIPProxy(VIPProxy.DataResult data) {
        // A null answer changes nothing: vipProxy and the labels keep their previous values.
        if (data != null) {
            vipProxy = data;
            // Example: cost 100 shows as "100 ZET", and balance 50 shows as "可用50 ZET" on the next
            // line.
            tv_cost.setText(data.cost + " ZET");
            tv_balance.setText("可用" + data.balance + " ZET");
            tv_rank_phone.setText(data.rankPhone);
            tv_proxy_phone.setText(data.proxyPhone);
            // isVIP "1": already a VIP, nothing left to buy.
            if ("1".equals(data.isVIP)) {
                tv_commit.setText("已是VIP");
                // Disabling the button also stops onClick, so an existing VIP cannot send an
                // upgrade.
                tv_commit.setEnabled(false);
            } else {
                tv_commit.setText("立即升级");
                tv_commit.setEnabled(true);
            }
        }
    }

    @Override
    public void commitSuccess(String success) {
        // An empty or null message keeps the screen open; any text closes it.
        if (!TextUtils.isEmpty(success)) {
            finish();
        }
    }

    @Override
    public void setProxyRankList(ProxyRankList.DataResult result) {

    }
}
