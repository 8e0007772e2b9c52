/*
 * Binds transfer records: the branch name, the add date reduced to its day part, the cash-out
 * amount with a yuan suffix, and a status label whose text and colour follow tmncr_status.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.FindRecords;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 转账记录
 */
public class ReceiptRecordAdapter extends BaseListAdapter<FindRecords.Data> {
    private Context context;

    public ReceiptRecordAdapter(Context context, List<FindRecords.Data> data,
                                int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, FindRecords.Data item) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tv_status);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);


        if (item != null) {
            tvName.setText(item.tmb_branch_name);
            // tmncr_add_date goes through DateUtils.ms2DateOnlyDay, so the row shows only the day
            // part of the timestamp.
            tvTime.setText(DateUtils.ms2DateOnlyDay(item.tmncr_add_date));
            // The amount is shown as sent, with "元" appended and no number formatting.
            tvAmount.setText(item.tmncr_cash_out_money + "元");
            // Code 1 shows processing in blue, 2 success in green and 3 failure in red. Any other
            // code leaves the status text and colour as the recycled row had them.
            if (item.tmncr_status.equals("1")) {//1 处理中
                tvStatus.setText("处理中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
            } else if (item.tmncr_status.equals("2")) {//2成功
                tvStatus.setText("成功");
                tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.tmncr_status.equals("3")) {//3失败
                tvStatus.setText("失败");
                tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }
}
