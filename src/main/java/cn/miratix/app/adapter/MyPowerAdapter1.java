/*
 * Binds each investment record to a row: the project name, the energy days, and labelled fields
 * for order number, hash rate, contract period and dates. The status code picks the status label
 * and colour, and decides whether the pay-fee button is enabled and which background it has. When
 * setOnClickListener has supplied a listener, the pay-fee button carries it along with the row
 * position as its tag.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MyPowerAdapter1 extends BaseListAdapter<UserInvestList2.DataResult.InvestLists> {

    private Context context;
    /**
     * Null until setOnClickListener is called, and the pay-fee button is wired only when this is
     * non-null at bind time.
     */
    private View.OnClickListener onClickListener;

    public MyPowerAdapter1(Context context, List<UserInvestList2.DataResult.InvestLists> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, UserInvestList2.DataResult.InvestLists item) {
        TextView tv_name = (TextView)holder.findViewById(R.id.tv_name);
        TextView tv_status = (TextView)holder.findViewById(R.id.tv_status);
        TextView tv_day = (TextView)holder.findViewById(R.id.tv_day);
        TextView tv_hashall = (TextView)holder.findViewById(R.id.tv_hashall);
        TextView tv_period = (TextView)holder.findViewById(R.id.tv_period);
        TextView tv_buy_time = (TextView)holder.findViewById(R.id.tv_buy_time);
        TextView tv_begin_time = (TextView)holder.findViewById(R.id.tv_begin_time);
        TextView tv_order_no = (TextView)holder.findViewById(R.id.tv_order_no);
        TextView tv_pay_fee = (TextView)holder.findViewById(R.id.tv_pay_fee);
        if (null != item)
        {
            tv_name.setText(item.projectName);
            // The day count gets the "天" suffix, so 30 becomes "30天".
            tv_day.setText(item.energyDay+"天");
            tv_order_no.setText("订单编号:"+item.orderNo);
            // The unit is appended to the raw value, so 12 shows as "算力：12ksol/s".
            tv_hashall.setText("算力："+item.hashRate+"ksol/s");
            tv_period.setText("合同周期："+item.contractPeriod+"年");
            tv_buy_time.setText("购买日期:"+item.orderDate);
            tv_begin_time.setText("开启日期:"+item.beginDate);
            // Status must be non-null. Code "3" is the only one that disables the pay-fee button
            // and uses the gray background. Codes "2", "4", "0" and "1" enable it with the blue
            // background. Codes "0" and "1" share the same label and yellow colour. Any other code
            // leaves the button and label as a reused row last had them.
            if (item.status.equals("2")){
                tv_status.setText("已开启");
                tv_status.setTextColor(context.getResources().getColor(R.color.blue));
                tv_pay_fee.setEnabled(true);
                tv_pay_fee.setBackgroundResource(R.drawable.hashrate_btn_blue);
            }else if (item.status.equals("3")) {
                tv_status.setText("已过期");
                tv_pay_fee.setBackgroundResource(R.drawable.hashrate_btn_gray);
                tv_pay_fee.setEnabled(false);
                tv_status.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            }else if (item.status.equals("4")){
                tv_status.setText("已暂停");
                tv_pay_fee.setEnabled(true);
                tv_pay_fee.setBackgroundResource(R.drawable.hashrate_btn_blue);
                tv_status.setTextColor(context.getResources().getColor(R.color.red));
            }else if (item.status.equals("0")){
                tv_pay_fee.setEnabled(true);
                tv_status.setText("待开启");
                tv_pay_fee.setBackgroundResource(R.drawable.hashrate_btn_blue);
                tv_status.setTextColor(context.getResources().getColor(R.color.yellow));
            }else if (item.status.equals("1")){
                tv_pay_fee.setEnabled(true);
                tv_status.setText("待开启");
                tv_pay_fee.setBackgroundResource(R.drawable.hashrate_btn_blue);
                tv_status.setTextColor(context.getResources().getColor(R.color.yellow));
            }


            // The tag lets the shared listener work out which row's item was tapped, from position
            // through to the list index.
            if (onClickListener != null) {
                tv_pay_fee.setTag(position);
                tv_pay_fee.setOnClickListener(onClickListener);
            }
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
