/*
 * Binds quick-trade order rows: name, time, total quantity and total price, a quantity label that
 * carries the coin name, and a state text. type chooses the buy or sell icon, and ordertype
 * separately chooses the colour of the state text. setData keeps the adapter's own list field and
 * the base adapter's data pointing at the same list.
 */
package cn.miratix.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.QuickOrderBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 快捷交易列表
 */
public class QuickOrderListAdapter extends BaseListAdapter<QuickOrderBean.Data> {
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * This is its own reference to the list, and setData below updates this field and the base adapter.
     */
    private List<QuickOrderBean.Data> list;
    public QuickOrderListAdapter(Context context, List<QuickOrderBean.Data> data,
                                 int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
        // Holds the same list instance that was handed to super, so both references start in step.
        this.list=data;
    }

    /**
     * Colours are resolved with getResources().getColor, so setTextColor receives colour values
     * rather than resource ids.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final QuickOrderBean.Data item) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvState = (TextView) holder.findViewById(R.id.tv_state);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        ImageView ivOrderType = (ImageView) holder.findViewById(R.id.iv_order_type);



        TextView tvNumber = (TextView) holder.findViewById(R.id.tv_number);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);

        TextView tvQuantityName=(TextView) holder.findViewById(R.id.tv_quantity_name);
        if (item != null) {
            tvName.setText(item.ordername);

            tvTime.setText(item.sj);

            tvNumber.setText(item.totalquantity);
            tvAmount.setText(item.totalPrice);

            tvQuantityName.setText("数量("+item.cname+")");

            // The state text is shown exactly as sent in orderstate. Its colour is chosen from the
            // separate ordertype code further down.
            tvState.setText(item.orderstate);
            // Only "0" (buy) and "1" (sell) set an icon. Any other type code leaves the icon a
            // recycled row last showed.
            if (item.type.equals("0")) {
                ivOrderType.setImageResource(R.drawable.order_buy);
            } else if (item.type.equals("1")) {
                ivOrderType.setImageResource(R.drawable.order_sell);
            }

            // Code 1 is red, 2 blue, 3 and 5 grey, and 7 yellow. Any other code keeps the previous
            // colour of the recycled view.
            if(item.ordertype.equals("1"))
                tvState.setTextColor(context.getResources().getColor(R.color.red));
            else if(item.ordertype.equals("2"))
                tvState.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
            else if(item.ordertype.equals("5"))
                tvState.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            else if(item.ordertype.equals("3"))
                tvState.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            else if(item.ordertype.equals("7"))
                tvState.setTextColor(context.getResources().getColor(R.color.yellow));

        }
    }

    /**
     * Stores the listener only. onBindData in this adapter does not read it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the local list reference and passes the list on to super.
     */
    @Override
    public void setData(List<QuickOrderBean.Data> list) {
        // The local field is assigned first, so it already refers to the new list when the base
        // adapter receives it.
        this.list = list;
        super.setData(list);
    }
}
