/*
 * Shows earnings record rows: a creation time and an amount in ZET, signed and coloured by record
 * type. Type "3" (opening an instrument) is shown as a red outflow; every other type is shown as a
 * green inflow. The amount string is reformatted through a double before display.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.EarnRecordDetail;
import cn.miratix.app.listener.OnListItemClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 收益记录
 */
public class FinancialRecordAdapter extends BaseListAdapter<EarnRecordDetail.DataResult.EarnList> {
    private Context context;

    public FinancialRecordAdapter(Context context, List<EarnRecordDetail.DataResult.EarnList> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, EarnRecordDetail.DataResult.EarnList item) {

        TextView tv_sj = holder.findViewById(R.id.tv_sj);
        TextView tv_earn = holder.findViewById(R.id.tv_earn);

        if (item!=null){
            tv_sj.setText(item.cmc_sj);//创建时间

            // e.g. type "3" with quantity "2.50" shows "-2.5ZET" in red, while type "1" with the
            // same quantity shows "+2.5ZET" in green.
            if (item.cmc_type.equals("3")){//开启仪器
                BigDecimal amount=new BigDecimal(item.cmc_copy_quatity);
                // The value goes from string to BigDecimal to double and back to BigDecimal, so
                // trailing zeros drop, e.g. "2.50" becomes "2.5"; toPlainString keeps the text
                // free of exponent notation.
                tv_earn.setText("-"+BigDecimal.valueOf(amount.doubleValue()).toPlainString()+"ZET");
                tv_earn.setTextColor(context.getResources().getColor(R.color.red));
            }else{//秒回
                BigDecimal amount=new BigDecimal(item.cmc_copy_quatity);
                tv_earn.setText("+"+BigDecimal.valueOf(amount.doubleValue()).toPlainString()+"ZET");
                tv_earn.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
    }
}
