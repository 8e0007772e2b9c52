/*
 * Binds bank-name rows: each call shows the entry's tsbiName in tv_name, and a null entry writes
 * nothing. Row clicks go through the listener handled by BaseListAdapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BankListAdapter extends BaseListAdapter<BankInfoList.Data> {
    private Context context;

    public BankListAdapter(Context context, List<BankInfoList.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, BankInfoList.Data item) {

        TextView tvBankName = (TextView) holder.findViewById(R.id.tv_name);
        if (item != null) {
            tvBankName.setText(item.tsbiName);
        }
    }
}
