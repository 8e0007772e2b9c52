/*
 * Shows coin-to-coin account statement rows: a type label, the actual quantity, a status label and
 * a date. Every field is taken as a string straight from OneCurrencyList.DataResult.Data except
 * the time, which goes through DateUtils. BaseListAdapter drives the binding row by row.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.OneCurrencyList;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 币币对账
 */
public class CurrencyAccountAdapter extends BaseListAdapter<OneCurrencyList.DataResult.Data> {
    private Context context;
    public CurrencyAccountAdapter(Context context, List<OneCurrencyList.DataResult.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, OneCurrencyList.DataResult.Data item) {
        TextView tv_quantity = holder.findViewById(R.id.tv_quantity);
        TextView tv_type = holder.findViewById(R.id.tv_type);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_state = holder.findViewById(R.id.tv_state);

        // A null item leaves all four views with their previous text.
        if (item!=null){
            tv_type.setText(item.typeStr);
            tv_quantity.setText(item.realquantity);
            tv_state.setText(item.statusStr);

            // Only the time is converted: sj is handed to DateUtils.ms2DateOnlyDay and the
            // returned text is shown, while the other fields are set as received.
            tv_time.setText(DateUtils.ms2DateOnlyDay(item.sj));

        }
    }
}
