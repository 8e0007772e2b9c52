/*
 * Binds a compact order row from UserOtcSlaveOrders entries: time, price, copied quantity, trade
 * amount, a quantity label with the symbol, and a title of buy or sell plus the symbol. Unlike
 * BbOrderAdapter, it shows no name, icon or status and applies no colours.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BbOrderAdapter1 extends BaseListAdapter<UserOtcSlaveOrders.Data> {

    private Context context;


    public BbOrderAdapter1(Context context, List<UserOtcSlaveOrders.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, final UserOtcSlaveOrders.Data item) {
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) holder.findViewById(R.id.tv_state);
        TextView tvPrice = (TextView) holder.findViewById(R.id.tv_price);
        TextView tvNumber = (TextView) holder.findViewById(R.id.tv_number);
        TextView tvamount = (TextView) holder.findViewById(R.id.tv_amount);
        TextView tvQuantity = (TextView) holder.findViewById(R.id.tv_quantity_name);
        // A null entry skips all text, leaving the views as the layout or the recycled row left
        // them.
        if (item != null) {
            tv_time.setText(item.sj);
            tvPrice.setText(item.price);
            tvNumber.setText(item.copyquantity);
            tvamount.setText(item.tranprice);
            tvQuantity.setText("数量(" + item.symbol + ")");
            // ordertype "0" gives 购买 (buy) plus the symbol and "1" gives 出售 (sell); any other
            // value leaves the title as it was. ordertype must not be null.
            if (item.ordertype.equals("0")) {
                tv_title.setText("购买" + item.symbol);
            } else if (item.ordertype.equals("1")) {
                tv_title.setText("出售" + item.symbol);
            }
        }
    }

}
