/*
 * Lists six UnitBean rows in a ListView as a single-choice picker, with the first row selected at
 * start. An inline ZmAdapter binds each row's check icon from its selected flag, and a click on
 * the row's ll_select clears every flag, sets the tapped row's flag and redraws the list. The
 * selection lives only in the beans.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.adapter.ZmAdapter;
import cn.appoa.aframework.adapter.ZmHolder;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.UnitAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.UnitBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UnitActivity extends BaseActivity implements OnListItemClickListener {

    @BindView(R.id.rv_list)
    ListView rv_list;

    private UnitAdapter adapter;
    /**
     * Built in initData and read by the adapter as its itemList.
     */
    private List<UnitBean> list;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_unit);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("计价单位")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }


    @Override
    public void initData() {
        list = new ArrayList<>();
        // Six fresh beans with no fields set other than the default flag.
        for (int k=0;k<6;k++){
            UnitBean bean = new UnitBean();
            list.add(bean);
        }
        // Index 0 starts as the only selected row.
        list.get(0).selected = true;

        if (list != null && list.size() > 0) {
            rv_list.setAdapter(new ZmAdapter<UnitBean>(mActivity, list, R.layout.item_unit_list) {
                @Override
                public void init(ZmHolder holder, UnitBean item, final int position) {

                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_unit = (TextView) holder.getView(R.id.tv_unit);
                    final ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);
                    LinearLayout ll_select = (LinearLayout) holder.getView(R.id.ll_select);


                    // The holder views are looked up before the null check, so a null item leaves
                    // the row's views as they were.
                    if (item == null) {
                        return;
                    }

                    // The icon is set on every bind from the flag, so recycled rows never keep a
                    // stale icon.
                    if (item.selected) {
                        iv_select.setImageResource(R.drawable.my_set_selecte);
                    } else {
                        iv_select.setImageResource(R.drawable.my_set_uncheck);
                    }

                    // position is final so the listener can use it; with row 0 selected, tapping
                    // row 3 clears all six flags and then sets only row 3.
                    ll_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            for (int i=0;i<itemList.size();i++){
                                itemList.get(i).selected = false;
                            }

                            itemList.get(position).selected = true;

                            // Rebinding every row updates every icon to match the new flags.
                            notifyDataSetChanged();

                        }
                    });
                }
            });
        }
    }


    /**
     * Left empty: row selection is handled by the ll_select listener set in the adapter.
     */
    @Override
    public void onItemClick(View v, int position) {

    }
}
