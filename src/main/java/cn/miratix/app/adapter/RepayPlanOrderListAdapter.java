/*
 * Binds repayment plan orders: the bank branch name with the last four account characters, the
 * order amount, the plan period, the add date, the repaid and outstanding amounts, and a status
 * label. setData swaps the adapter's own list reference and the base adapter's data together.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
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
public class RepayPlanOrderListAdapter extends BaseListAdapter<BankPlanList> {
    private Context context;
    /**
     * This is its own reference to the list, and setData below updates it along with the base list.
     */
    private List<BankPlanList> data;

    public RepayPlanOrderListAdapter(Context context, List<BankPlanList> data,
                                     int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
        this.data=data;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, BankPlanList item) {
        ImageView ivLogo = (ImageView) holder.findViewById(R.id.iv_logo);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvOrderState = (TextView) holder.findViewById(R.id.tv_order_state);
        TextView tvAddTime=(TextView) holder.findViewById(R.id.tv_add_time);

        TextView tvOrderAmount=(TextView) holder.findViewById(R.id.tv_order_amount);

        TextView tvPlanAmount = (TextView) holder.findViewById(R.id.tv_plan_amount);
        TextView tvRepaidAmount = (TextView) holder.findViewById(R.id.tv_repaid_amount);
        TextView tvNorepay = (TextView) holder.findViewById(R.id.tv_norepay);
        TextView tvTime=(TextView) holder.findViewById(R.id.tv_time);
        TextView tvCount=(TextView) holder.findViewById(R.id.tv__count);

        if (item != null) {

            // The same tmrp_reimbursement_money value fills both the plan amount and the order
            // amount line.
            tvPlanAmount.setText(item.tmrp_reimbursement_money);
            tvOrderAmount.setText("订单金额："+item.tmrp_reimbursement_money+"元");

            // substring keeps the last four characters of tmb_account. For example, "1234567890"
            // gives "7890", so the name reads "branch(7890)". The account must be at least four
            // characters long.
            tvName.setText(item.tmb_branch_name + "(" + item.tmb_account.substring(item.tmb_account.length() - 4, item.tmb_account.length()) + ")");

            tvTime.setText(item.startDate+"至"+item.endDate);
            tvAddTime.setText(item.addDate);

            // Parsing through BigDecimal and then doubleValue normalises the string. For example,
            // "100.50" shows as 100.5 and "100" as 100.0. A non-numeric string throws
            // NumberFormatException.
            tvRepaidAmount.setText(new BigDecimal(item.complete_money).doubleValue()+"");

            // wait_money is normalised the same way as complete_money above.
            tvNorepay.setText(new BigDecimal(item.wait_money).doubleValue()+"");


            if (item.tmrp_status.equals("1")) {//1 执行中 2 已取消 3 已完成 5异常
                tvOrderState.setText("执行中");
                // Executing is blue, cancelled grey, completed green and abnormal red. Any other
                // code leaves the label as the recycled row had it.
                tvOrderState.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
            } else if (item.tmrp_status.equals("2")) {
                tvOrderState.setText("已取消");
                tvOrderState.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            } else if (item.tmrp_status.equals("3")) {
                tvOrderState.setText("已完成");
                tvOrderState.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.tmrp_status.equals("5")) {
                tvOrderState.setText("异常");
                tvOrderState.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Replaces the local list reference and passes the new list to super.
     */
    @Override
    public void setData(List<BankPlanList> data) {
        this.data=data;
        super.setData(data);
    }
}
