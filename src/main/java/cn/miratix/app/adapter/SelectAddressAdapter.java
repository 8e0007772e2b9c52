/*
 * Binds each wallet address entry into a row of the shared list adapter, putting name into tv_name
 * and walleturl into tv_address. BaseListAdapter inflates the rows from layoutResId and delivers
 * taps to the listener, so this class only fills the two text views of the row it is given.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 提币地址列表: the address's name (remark) and the address itself; a tap reaches the listener.
 */
public class SelectAddressAdapter extends BaseListAdapter<UserWalletListBean.Data> {

    public SelectAddressAdapter(Context context, List<UserWalletListBean.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, UserWalletListBean.Data item) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvAddress = (TextView) holder.findViewById(R.id.tv_address);
        if (item != null) {
            tvName.setText(item.name);
            tvAddress.setText(item.walleturl);
        }
    }
}
