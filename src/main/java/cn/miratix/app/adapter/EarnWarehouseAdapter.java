/*
 * Binds profit warehouse rows: a title, the incoming amount with a "+" prefix and the time text.
 * The values are copied as strings from ProfitRepoList.Data, and BaseListAdapter drives the
 * binding row by row.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.ProfitRepoList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 *  收益仓库
 */
public class EarnWarehouseAdapter extends BaseListAdapter<ProfitRepoList.Data> {
    private Context context;
    public EarnWarehouseAdapter(Context context, List<ProfitRepoList.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ProfitRepoList.Data item) {

        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_incomingnumber = holder.findViewById(R.id.tv_incomingnumber);

        // A null item writes nothing, so a reused row keeps its previous texts.
        if (item!=null){
            tv_title.setText(item.title);
            // e.g. number "20" shows "+20"; the prefix is added without looking at the value.
            tv_incomingnumber.setText("+"+item.number);
            tv_time.setText(item.sj);
        }


    }
}
