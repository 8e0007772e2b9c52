/*
 * Binds daily earnings rows from DayEarnRecordDetail entries: a creation time and a labelled
 * total. Both values are shown as the received strings, with no parsing or number formatting.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.DayEarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 *  收益记录  每日收益
 *
 */
public class DayProfitRecordAdapter extends BaseListAdapter<DayEarnRecordDetail.DataResult.DayEarnList> {
    private Context context;

    public DayProfitRecordAdapter(Context context, List<DayEarnRecordDetail.DataResult.DayEarnList> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, DayEarnRecordDetail.DataResult.DayEarnList item) {

        TextView tv_sj = holder.findViewById(R.id.tv_sj);
        TextView tv_earn = holder.findViewById(R.id.tv_earn);

        // A null item leaves both views unchanged.
        if (item!=null){
            tv_sj.setText(item.cmc_sj);//创建时间
            // Builds the label around cmc_quatity, e.g. "3.5" becomes "收益：3.5ZET"; the ZET unit is
            // the same for every row.
            tv_earn.setText("收益："+item.cmc_quatity+"ZET");//总收益
        }
    }
}
