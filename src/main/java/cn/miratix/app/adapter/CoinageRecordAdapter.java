/*
 * Binds one recharge or withdrawal record row by copying the server-supplied type and status text,
 * the real quantity and the time into four TextViews. No codes are mapped here.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CoinageRecordAdapter extends BaseListAdapter<RechargeWithdrawRecordBean.Data>{
    private Context context;
    public CoinageRecordAdapter(Context context, List<RechargeWithdrawRecordBean.Data> data, int layoutResId,
                                 OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, RechargeWithdrawRecordBean.Data item) {
        TextView type = (TextView)holder.findViewById(R.id.tv_type);
        TextView quantity = (TextView)holder.findViewById(R.id.tv_quantity);
        TextView time = (TextView)holder.findViewById(R.id.tv_time);
        TextView state = (TextView)holder.findViewById(R.id.tv_state);

        if (item != null){
            type.setText(item.typeStr);
            state.setText(item.statusStr);
            // Appending "" turns realquantity into text whatever its declared type. If it were
            // numeric, TextView.setText(int) would treat it as a string resource id instead of the
            // amount.
            quantity.setText(item.realquantity+"");
            time.setText(item.sj);

        }

    }
}
