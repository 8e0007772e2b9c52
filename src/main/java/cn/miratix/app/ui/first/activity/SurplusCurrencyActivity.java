/*
 * Shows a currency screen with a translucent status bar, a back button that finishes it and two
 * buttons that open TurnCurrencyActivity. Both tv_out and tv_in start it with a plain Intent
 * carrying no extras, so both launch it the same way.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miratix.app.R;
import cn.miratix.app.adapter.HashListAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

public class SurplusCurrencyActivity extends BaseActivity implements OnListItemClickListener,View.OnClickListener {

    private HashListAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_surplus_currency);
    }

    @Override
    public void initData() {
        // 通过代码方式，实现沉浸式状态栏
        StateAppBar.translucentStatusBar(mActivity, true);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick({R.id.iv_back,R.id.tv_out, R.id.tv_in})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_out:
                startActivity(new Intent(mActivity, TurnCurrencyActivity.class));
                break;
            case R.id.tv_in:
                startActivity(new Intent(mActivity, TurnCurrencyActivity.class));
                break;
        }
    }

}
