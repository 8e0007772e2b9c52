/*
 * Lists fee payment records: project name, order number, amount with coin name, number of
 * electricity-fee days, date and a payment status. The status string picks both the text and its
 * colour, and only "1" and "2" are recognised.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.EnergyList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 我的 - 缴费管理-缴费记录
 */
public class FeeOrderAdapter extends BaseListAdapter<EnergyList.Data>{
   private Context context;

    public FeeOrderAdapter(Context context, List<EnergyList.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, EnergyList.Data item) {
        TextView tv_name=holder.findViewById(R.id.tv_name);
        TextView tv_status=holder.findViewById(R.id.tv_status);
        TextView tv_order_no=holder.findViewById(R.id.tv_order_no);
        TextView tv_coin_amount=holder.findViewById(R.id.tv_coin_amount);
        TextView tg_price=holder.findViewById(R.id.tg_price);
        TextView tv_time=holder.findViewById(R.id.tv_time);
        if (item!=null){

            tv_name.setText(item.projectName);
            tv_order_no.setText("订单编号："+item.energyNo);
            // Amount and coin name are joined without a space, e.g. pay "12.5" and coinName "USDT"
            // give "12.5USDT".
            tv_coin_amount.setText(item.pay+item.coinName);
            // e.g. energyDays "30" shows "电费天数：30天".
            tg_price.setText("电费天数："+item.energyDays+"天");
            tv_time.setText(item.date);

            // "1" shows the payment-successful text in blue and "2" the payment-failed text in
            // red; any other status leaves tv_status with its previous text and colour.
            if (item.status.equals("1")){
                tv_status.setText("支付成功");
                tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            }
            if (item.status.equals("2")){
                tv_status.setText("支付失败");
                tv_status.setTextColor(context.getResources().getColor(R.color.red));
            }

        }
    }

}
