/*
 * Shows a list of transfer records with InterchangeHistoryAdapter. initData builds the list
 * locally from default-constructed Data objects and makes no presenter or network call. It then
 * attaches the adapter with a vertical LinearLayoutManager. Item clicks reach onItemClick, which
 * does nothing.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.InterchangeHistoryAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.InterchangeHistorBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InterchangeHistoryActivity extends BaseActivity implements OnListItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private List<InterchangeHistorBean.Data> list;
    private InterchangeHistoryAdapter adapter;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_interchange_history);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("互转记录").setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        list = new ArrayList<InterchangeHistorBean.Data>();
        // Adds exactly five rows, each a new default-constructed Data. Each row shows whatever the
        // adapter renders for the default field values.
        for (int i = 0 ; i<5 ; i++){
            InterchangeHistorBean.Data data = new InterchangeHistorBean.Data();
            list.add(data);
        }
        // The list passed here is the one just filled. Nothing else changes it afterwards, so the
        // adapter is never notified again.
        adapter = new InterchangeHistoryAdapter(mActivity,list,R.layout.item_interchange_history_list,this);
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_list.setAdapter(adapter);
        rv_list.setFocusableInTouchMode(false);
        rv_list.requestFocus();
    }

    /**
     * Receives a click on any row and does nothing with it.
     */
    @Override
    public void onItemClick(View v, int position) {

    }
}
