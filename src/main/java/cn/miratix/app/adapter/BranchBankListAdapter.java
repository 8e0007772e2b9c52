/*
 * Binds branch-bank rows: each call shows the entry's tbdBankDotName in tv_name, and a null entry
 * writes nothing. Row clicks are wired by BaseListAdapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BranchBankListAdapter extends BaseListAdapter<BranchBankInfoList.Data> {
    private Context context;

    public BranchBankListAdapter(Context context, List<BranchBankInfoList.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, BranchBankInfoList.Data item) {
        TextView tvBank = (TextView) holder.findViewById(R.id.tv_name);
        if (item != null) {
            tvBank.setText(item.tbdBankDotName);
        }
    }
}
