/*
 * Shows transfer records as list rows through BaseListAdapter, with row clicks passed to the
 * listener. Every non-null record gets the fixed label 划转 plus its quantity, time and state text.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 划转记录
 */

public class TrusteeshipAccountAdapter extends BaseListAdapter<RechargeWithdrawRecordBean.Data> {

    private Context context;

    public TrusteeshipAccountAdapter(Context context, List<RechargeWithdrawRecordBean.Data> dataList, int resLayout, OnListItemClickListener listener) {
        super(context, dataList, resLayout, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder viewHolder, int viewType, int position, RechargeWithdrawRecordBean.Data item) {
        TextView tvType = viewHolder.findViewById(R.id.tv_type);
        TextView tvQuantity = viewHolder.findViewById(R.id.tv_quantity);
        TextView tvTime = viewHolder.findViewById(R.id.tv_time);
        TextView tvState = viewHolder.findViewById(R.id.tv_state);
        if (item!=null){
            tvType.setText("划转");
            // Appending "" turns realquantity into its string form whatever its type, since
            // TextView.setText with a bare int would be read as a string resource id instead of a
            // number.
            tvQuantity.setText(item.realquantity+"");
            tvTime.setText(item.sj);
            tvState.setText(item.typeStr);
        }

    }


}
