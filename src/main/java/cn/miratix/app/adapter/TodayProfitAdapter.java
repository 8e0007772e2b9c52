/*
 * Binds each earnings record to a list row through BaseListAdapter, which supplies the rows and
 * passes row clicks to the listener. Every non-null item gets its title, time and earned quantity,
 * and the order-amount line is shown only for records of type "1".
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 今日收益
 */

public class TodayProfitAdapter extends BaseListAdapter<EarnRecordDetail.DataResult.EarnList> {

    private Context context;

    public TodayProfitAdapter(Context context, List<EarnRecordDetail.DataResult.EarnList> dataList, int resLayout, OnListItemClickListener listener) {
        super(context, dataList, resLayout, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder viewHolder, int viewType, int position, EarnRecordDetail.DataResult.EarnList item) {

        TextView tvType = viewHolder.findViewById(R.id.tv_type);
        TextView tvAmount = viewHolder.findViewById(R.id.tv_amount);
        TextView tvTime = viewHolder.findViewById(R.id.tv_sj);
        TextView tvQuantity = viewHolder.findViewById(R.id.tv_quatity);
        // A null item writes nothing, so the row keeps whatever text the recycled view already
        // held.
        if (item != null) {
            tvTime.setText(item.cmc_sj);
            tvQuantity.setText("收益"+item.cmc_quatity + "ZET");
            // Type "0" hides the amount but keeps its space in the layout; any value other than
            // "0" or "1" keeps the visibility the row already had.
            if (item.cmc_type.equals("0")) {
                tvAmount.setVisibility(View.INVISIBLE);
            } else if (item.cmc_type.equals("1")) {
                tvAmount.setVisibility(View.VISIBLE);
            }
            tvType.setText(item.title);
            tvAmount.setText("订单金额：" + item.money + "元");


        }

    }


}
