/*
 * Binds order-history rows from UserOtcSlaveOrders entries: time, counterparty name, price, copied
 * quantity, trade amount and a quantity label with the symbol. ordertype "0" marks a buy and "1" a
 * sell, which picks the title, icon and status text. The constructor's type then decides whether
 * the status is coloured by state. Each bind first restores the status view's original text
 * colour, cached in its tag, so colours from a recycled row do not carry over.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserOtcSlaveOrders;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BbOrderAdapter extends BaseListAdapter<UserOtcSlaveOrders.Data> {

    private Context context;
    /**
     * 0 colours states 1 and 2, and 2 marks state 6 in yellow. Other values keep the default
     * status colour.
     */
    private int type;

    public BbOrderAdapter(Context context, List<UserOtcSlaveOrders.Data> list,int type,int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
        this.type=type;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, final UserOtcSlaveOrders.Data item) {
        ImageView iv_type=(ImageView)holder.findViewById(R.id.iv_order_type);
        TextView tv_title=(TextView)holder.findViewById(R.id.tv_title) ;
        TextView tv_time=(TextView)holder.findViewById(R.id.tv_time) ;
        TextView tv_state=(TextView)holder.findViewById(R.id.tv_state) ;
        TextView tvName=(TextView)holder.findViewById(R.id.tv_name) ;
        TextView tvPrice=(TextView)holder.findViewById(R.id.tv_price) ;
        TextView tvNumber=(TextView)holder.findViewById(R.id.tv_number) ;
        TextView tvamount=(TextView)holder.findViewById(R.id.tv_amount) ;
        TextView tvQuantity=(TextView)holder.findViewById(R.id.tv_quantity_name) ;
        if(item!=null){
            tv_time.setText(item.sj);
            tvName.setText(item.realname);
            tvPrice.setText(item.price);
            tvNumber.setText(item.copyquantity);
            tvamount.setText(item.tranprice);
            // For example, symbol ABC gives 数量(ABC).
            tvQuantity.setText("数量("+ item.symbol+")");
            // The first bind of a view stores its layout colours under the tv_state key, and later
            // binds reuse that value. The colours are captured before any state colour is applied.
            if (tv_state.getTag(R.id.tv_state) == null) {
                tv_state.setTag(R.id.tv_state, tv_state.getTextColors());
            }
            tv_state.setTextColor((ColorStateList) tv_state.getTag(R.id.tv_state));
            // ordertype must not be null. Values other than "0" and "1" leave the title, icon and
            // status text unchanged.
            if(item.ordertype.equals("0")){
                tv_title.setText("购买"+item.symbol);
                iv_type.setImageResource(R.drawable.order_buy);
                tv_state.setText(item.orderstate);
                switch (type){
                    case 0:
                        // state must not be null in these branches. States "1" and "2" get the
                        // same colour; any other state keeps the default text colour.
                        if(item.state.equals("1")){
                            tv_state.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }else if(item.state.equals("2")){
                            tv_state.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }
                        break;
                    case 2:
                        // In a type-2 list, a buy order in state 6 shows 申诉中 (under appeal) in
                        // yellow instead of orderstate.
                        if (item.state.equals("6")){
                            tv_state.setText("申诉中");
                            tv_state.setTextColor(context.getResources().getColor(R.color.yellow));
                        }

                        break;

                }

            }else if(item.ordertype.equals("1")){
                tv_title.setText("出售"+item.symbol);
                iv_type.setImageResource(R.drawable.order_sell);
                tv_state.setText(item.orderstate);
                switch (type){
                    case 0:
                        // Sell orders use red where buy orders use blue for states 1 and 2.
                        if(item.state.equals("1")){
                            tv_state.setTextColor(context.getResources().getColor(R.color.red));
                        }else if(item.state.equals("2")){
                            tv_state.setTextColor(context.getResources().getColor(R.color.red));
                        }
                        break;
                    case 2:
                        // Unlike the buy branch, a sell order in state 6 keeps the orderstate text
                        // and only turns yellow.
                        if (item.state.equals("6")){
                            tv_state.setTextColor(context.getResources().getColor(R.color.yellow));
                        }
                        break;
                }
            }
        }
    }

}
