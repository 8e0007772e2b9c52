/*
 * Binds each MyFishList.Data machine record to one list row: the name, hours, output, time and
 * profit fields, plus a status badge whose text, colour and background come from the state code.
 * The same state code decides whether ll_layout is shown. When a click listener has been set, the
 * status view gets it along with the row position as its tag. setData keeps its own reference to
 * the list before passing it on to the base adapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MyFishAdapter extends BaseListAdapter<MyFishList.Data> {

    /**
     * Kept only to resolve colour resources for the status badge.
     */
    private Context context;
    private List<MyFishList.Data> data;
    /**
     * Stays null until setOnClickListener is called, and while it is null no click handling is
     * attached to rows.
     */
    private View.OnClickListener onClickListener;
    /**
     * The list goes only to the base adapter, so the local data field stays null until setData
     * runs.
     */
    public MyFishAdapter(Context context, List<MyFishList.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, MyFishList.Data item) {
        TextView tv_name = (TextView)holder.findViewById(R.id.tv_machinename);
        TextView tv_status = (TextView)holder.findViewById(R.id.tv_status);
        TextView tv_servicelife = (TextView)holder.findViewById(R.id.tv_servicelife);
        TextView tv_outputhour = (TextView)holder.findViewById(R.id.tv_outputhour);
        TextView tv_outputmax = (TextView)holder.findViewById(R.id.tv_outputmax);
        TextView tv_lefttime = (TextView)holder.findViewById(R.id.tv_lefttime);
        TextView tv_rnettime = (TextView)holder.findViewById(R.id.tv_renttime);
        TextView tv_machineTotalProfit = (TextView)holder.findViewById(R.id.tv_machineTotalProfit);
        LinearLayout ll_layout = (LinearLayout) holder.findViewById(R.id.ll_layout);
        if (null != item){
            tv_name.setText(item.machinename);
            // The hours suffix is appended to the raw value, so a servicelife of 720 shows as
            // "720小时".
            tv_servicelife.setText(item.servicelife+"小时");
            tv_outputhour.setText(item.outputhour);
            tv_outputmax.setText(item.outputmax);
            tv_lefttime.setText(item.lefttime);
            tv_rnettime.setText(item.starttime);
            tv_machineTotalProfit.setText(item.machineTotalProfit);
            // State must be non-null, since equals is called on it. Codes "0", "1" and "2" each
            // set text, colour, background and ll_layout visibility together. Any other value
            // changes none of them, so a reused row keeps what it last showed.
            if (item.state.equals("0")){
                tv_status.setText("生产");
                tv_status.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                tv_status.setBackgroundResource(R.drawable.shape_soild_stoke_blue_12dp);
                // Only state "0" hides ll_layout. States "1" and "2" show it.
                ll_layout.setVisibility(View.GONE);
            }else if (item.state.equals("1")){
                tv_status.setText("生产中");
                tv_status.setTextColor(context.getResources().getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.shape_solid_blue_12dp);
                ll_layout.setVisibility(View.VISIBLE);
            }else if (item.state.equals("2")){
                tv_status.setText("已到期");
                tv_status.setTextColor(context.getResources().getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.shape_solid_gray_12dp);
                ll_layout.setVisibility(View.VISIBLE);
            }

            // The tag carries the row position, which MyFishActivity reads back.
            if (onClickListener != null) {
                tv_status.setTag(position);
                tv_status.setOnClickListener(onClickListener);
            }
        }

    }

    /**
     * Call this before rows are bound, because onBindData checks the listener at bind time. Rows
     * bound earlier get no click handler until they are bound again.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the list in this class's own field and hands it to the base adapter; rows are bound from the item argument.
     */
    @Override
    public void setData(List<MyFishList.Data> data) {
        this.data = data;
        super.setData(data);
    }
}
