/*
 * Binds one cloud-power order record row and switches between two layout blocks according to
 * orderType. First it fills the shared fields: name, period in days, total hash with its unit,
 * share count, effective and order dates, and amount. Then orderType 0 shows ll_type with the
 * hash-power coin label, and orderType 1 shows ll_type1 with the fixed-term coin label and a
 * second name view. Last, the status code sets both the status text and its color, using the kept
 * Context to resolve color resources.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CloudPowerOrderRecordAdapter extends BaseListAdapter<CloudPowerOrderRecord.Data>{
    private Context context;
    /**
     * Stays 0 when the four-argument constructor is used, so those rows take the ll_type branch. A
     * value other than 0 or 1 matches no case and changes neither block.
     */
    private  int orderType;

    public CloudPowerOrderRecordAdapter(Context context, List<CloudPowerOrderRecord.Data> data, int layoutResId,
                                 OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    public CloudPowerOrderRecordAdapter(Context context, List<CloudPowerOrderRecord.Data> data, int orderType, int layoutResId,
                                 OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CloudPowerOrderRecord.Data item) {

        TextView name = (TextView) holder.findViewById(R.id.tv_name);
        TextView status = (TextView) holder.findViewById(R.id.tv_status);
        TextView period = (TextView) holder.findViewById(R.id.tv_period);
        TextView hashAll = (TextView) holder.findViewById(R.id.tv_hashAll);
        TextView quantity = (TextView) holder.findViewById(R.id.tv_quantity);
        TextView earnDate = (TextView) holder.findViewById(R.id.tv_earnDate);
        TextView payDate = (TextView) holder.findViewById(R.id.tv_payDate);
        TextView pay = (TextView) holder.findViewById(R.id.tv_pay);
        TextView earnCoinName = (TextView) holder.findViewById(R.id.tv_earnCoinName);
        TextView name1=(TextView) holder.findViewById(R.id.tv_name1);
        TextView coinName=(TextView) holder.findViewById(R.id.tv_coin_name);

        LinearLayout llType=(LinearLayout) holder.findViewById(R.id.ll_type);
        LinearLayout llType1=(LinearLayout) holder.findViewById(R.id.ll_type1);



        if (item != null){

            name.setText(item.name);
            // Period and quantity get unit suffixes, so period 30 and quantity 2 show "30天" and
            // "2份". hashAll is joined directly to hashOneUnit.
            period.setText(item.period+"天");
            hashAll.setText(item.hashAll+item.hashOneUnit);
            quantity.setText(item.quantity + "份");
            earnDate.setText("生效时间："+item.earnDate);
            payDate.setText("下单时间："+item.payDate);
            pay.setText(item.pay);

            // Each case sets the visibility of both blocks, so a reused row switches cleanly from
            // one layout to the other.
            switch (orderType){
                case 0:
                    llType.setVisibility(View.VISIBLE);
                    llType1.setVisibility(View.GONE);
                    name.setText(item.name);
                    earnCoinName.setText(item.earnCoinName + "算力");
                    break;
                case 1:
                    coinName.setText(item.earnCoinName+"定期");
                    llType.setVisibility(View.GONE);
                    llType1.setVisibility(View.VISIBLE);
                    name1.setText(item.name);
                    break;
            }


            // Status "0" is pending (red), "1" is earning (blue), and "2" completed and "3"
            // redeemed are both gray. Any other code leaves the status text and color as they
            // were.
            if(item.status.equals("0")){
                status.setText("待收益");
                status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(item.status.equals("1")){
                status.setText("收益中");
                status.setTextColor(context.getResources().getColor(R.color.blue));
            }else if(item.status.equals("2")){
                status.setText("已完成");
                status.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            }else if(item.status.equals("3")){
                status.setText("已赎回");
                status.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            }

        }

    }

}
