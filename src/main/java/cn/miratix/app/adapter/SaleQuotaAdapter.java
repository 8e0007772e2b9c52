/*
 * Binds quota record rows: the time, a name, and a signed amount coloured by direction. The type
 * given to the second constructor decides which field names the row. Type 1 uses name, and types 2
 * and 3 use title. With the first constructor type stays 0, so only the time is set.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.SaleQuota;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 额度记录
 */
public class SaleQuotaAdapter extends BaseListAdapter<SaleQuota.Data> {
    private Context context;
    /**
     * 0 unless it is set through the five-argument constructor. Values other than 1, 2 and 3 match
     * no case in onBindData.
     */
    private int type;

    public SaleQuotaAdapter(Context context, List<SaleQuota.Data> data,
                            int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
    }

    public SaleQuotaAdapter(Context context, List<SaleQuota.Data> data, int type,
                            int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
        this.type=type;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, SaleQuota.Data item) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);


        if (item != null) {
            tvTime.setText(item.sj);
            switch (type){
                case 1:
                    tvName.setText(item.name);
                    // "0" means incoming and shows +number in blue. Every other value, not only
                    // "1", shows -number in red. For example, number "8" becomes "+8" or "-8".
                    if (item.isincoming.equals("0")) {//1出  0 入
                        tvAmount.setText("+" + item.number);
                        tvAmount.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                    } else {
                        tvAmount.setText("-" + item.number);
                        tvAmount.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    break;
                // Types 2 and 3 share one branch that differs from type 1 only in using title
                // instead of name.
                case 2:
                case 3:
                    tvName.setText(item.title);
                    if (item.isincoming.equals("0")) {//1出  0 入
                        tvAmount.setText("+" + item.number);
                        tvAmount.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                    } else {
                        tvAmount.setText("-" + item.number);
                        tvAmount.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    break;
            }
        }
    }
}
