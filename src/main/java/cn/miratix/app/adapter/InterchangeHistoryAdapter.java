/*
 * Adapter for interchange history rows. It passes its context, list, layout and listener to
 * BaseListAdapter, and its bind step sets no view, so no row field is filled from the Data item.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.InterchangeHistorBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class InterchangeHistoryAdapter extends BaseListAdapter<InterchangeHistorBean.Data> {

    private Context context;

    public InterchangeHistoryAdapter(Context context, List<InterchangeHistorBean.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final InterchangeHistorBean.Data data) {
    }
}
