/*
 * Binds repayment plan orders without the bank name or a status: the amounts, add date, plan
 * period, and how many repayments run per day. It takes the same BankPlanList items as
 * RepayPlanOrderListAdapter and formats their money fields the same way.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.BankPlanList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 还款计划order list
 */
public class RepayStartPlanOrderListAdapter extends BaseListAdapter<BankPlanList> {
    private Context context;
    private List<BankPlanList> data;

    public RepayStartPlanOrderListAdapter(Context context, List<BankPlanList> data,
                                          int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, BankPlanList item) {
        TextView tvAddTime = (TextView) holder.findViewById(R.id.tv_add_time);

        TextView tvOrderAmount = (TextView) holder.findViewById(R.id.tv_order_amount);

        TextView tvPlanAmount = (TextView) holder.findViewById(R.id.tv_plan_amount);
        TextView tvRepaidAmount = (TextView) holder.findViewById(R.id.tv_repaid_amount);
        TextView tvNorepay = (TextView) holder.findViewById(R.id.tv_norepay);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvCount = (TextView) holder.findViewById(R.id.tv__count);

        if (item != null) {

            // The same tmrp_reimbursement_money value fills both the plan amount and the order
            // amount line.
            tvPlanAmount.setText(item.tmrp_reimbursement_money);
            tvOrderAmount.setText("订单金额：" + item.tmrp_reimbursement_money + "元");

            tvAddTime.setText(item.addDate);

            // BigDecimal then doubleValue, so "20" shows as 20.0 and "20.50" as 20.5. Non-numeric
            // text throws NumberFormatException.
            tvRepaidAmount.setText(new BigDecimal(item.complete_money).doubleValue() + "");

            tvNorepay.setText(new BigDecimal(item.wait_money).doubleValue() + "");

            // The period is shown as startDate and endDate joined by "至" (to).
            tvTime.setText(item.startDate + "至" + item.endDate);

            //  1 一日一次 2 一日两次
            if (item.tmrp_reimbursement_count.equals("1")) {
                tvCount.setText("一日一次");
            }

            // These are two independent checks. A code other than "1" or "2" leaves tvCount with
            // its layout text or with the text from a previous binding.
            if (item.tmrp_reimbursement_count.equals("2")) {
                tvCount.setText("一日两次");
            }


        }
    }

}
