/*
 * Binds each cloud computing-power project to one row of the list. Name, expected rate, remaining
 * shares, minimum purchase with its price, and the earned coin are written as text, and the status
 * code picks a label and a background. The adapter hands the context, data list, row layout and
 * item-click listener to BaseListAdapter, and onBindData fills one row from its item. The second
 * constructor also keeps an orderType string.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 算力云首页顶部的列表
 **/
public class FirstCloudPowerAdapter extends BaseListAdapter<CloudPowerBean.DataResult.CloudProject> {

    private Context context;
    private View.OnClickListener onClickListener;
    private String orderType;

    /**
     * Passes the list and row layout to the base adapter; with this constructor orderType stays
     * null.
     */
    public FirstCloudPowerAdapter(Context context, List<CloudPowerBean.DataResult.CloudProject> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    public FirstCloudPowerAdapter(Context context, List<CloudPowerBean.DataResult.CloudProject> data, String orderType, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final CloudPowerBean.DataResult.CloudProject item) {
        final TextView tv_status = holder.findViewById(R.id.tv_status);
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final TextView tv_earnRate = holder.findViewById(R.id.tv_earnRate);
        final TextView tv_buyNum = holder.findViewById(R.id.tv_buyNum);
        final TextView tv_surplus = holder.findViewById(R.id.tv_surplus);
        final TextView tv_earnCoinName = holder.findViewById(R.id.tv_earnCoinName);

        // A null item leaves the row's views as they were, so a recycled row keeps its previous
        // text.
        if (item != null) {
            tv_name.setText(item.name);
            tv_earnRate.setText(item.earnRate);
            tv_surplus.setText(item.surplus + "份");
            // Values are joined to unit text by plain concatenation, e.g. buyNum 1, everyMoney 100
            // and buyCoinName "ABC" give "1份起购,每份100ABC".
            tv_buyNum.setText(item.buyNum + "份起购,每份" + item.everyMoney + item.buyCoinName);

            tv_earnCoinName.setText(item.earnCoinName + "算力");

            // Only status "1" gets the buy background, while "2", "3" and "0" share
            // cloud_state_none. Any other value changes neither text nor background, and status
            // must be non-null because equals is called on it.
            if (item.status.equals("1")) {//抢购中
                tv_status.setText("抢购中");
                tv_status.setBackgroundResource(R.drawable.cloud_state_buy);
            } else if (item.status.equals("2")) {//已抢光
                tv_status.setText("已抢光");
                tv_status.setBackgroundResource(R.drawable.cloud_state_none);
            } else if (item.status.equals("3")) {//已关闭
                tv_status.setText("已关闭");
                tv_status.setBackgroundResource(R.drawable.cloud_state_none);
            } else if (item.status.equals("0")) {//未开启
                tv_status.setText("未开启");
                tv_status.setBackgroundResource(R.drawable.cloud_state_none);
            }
        }

    }

    /**
     * Replaces any listener set earlier on this adapter.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

}
