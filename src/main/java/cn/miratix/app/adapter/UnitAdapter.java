/*
 * Wraps a list of UnitBean items for BaseListAdapter, which builds a row from the given layout and
 * forwards clicks to the listener; onBindData fills no views, so rows show the layout unchanged.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.UnitBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class UnitAdapter extends BaseListAdapter<UnitBean> {

    private Context context;

    public UnitAdapter(Context context, List<UnitBean> dataList, int resLayout, OnListItemClickListener listener) {
        super(context, dataList, resLayout, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder viewHolder, int viewType, int position, UnitBean item) {


    }


}
