/*
 * Binds each cloud project to a row whose layout has optional sections. Product name, expected
 * annual rate, per-share price, start date and remaining amount are always written. The status
 * code then chooses the label, the background and which of three LinearLayout sections are shown.
 * Every bind of a non-null item first resets the sections to a default (end-date and sale-date
 * rows hidden, hash row shown), so a recycled row does not keep visibility left by an earlier
 * item. As in FirstCloudPowerAdapter, an optional orderType is kept, and context, list, layout and
 * listener go to BaseListAdapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 算力云首页顶部的列表
 **/
public class FirstCloudPowerAdapter1 extends BaseListAdapter<CloudPowerBean.DataResult.CloudProject> {

    private Context context;
    private View.OnClickListener onClickListener;
    private String orderType;

    /**
     * With this constructor orderType stays null.
     */
    public FirstCloudPowerAdapter1(Context context, List<CloudPowerBean.DataResult.CloudProject> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    public FirstCloudPowerAdapter1(Context context, List<CloudPowerBean.DataResult.CloudProject> data, String orderType, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final CloudPowerBean.DataResult.CloudProject item) {
        final TextView tv_status = holder.findViewById(R.id.tv_status);
        final TextView tv_name= holder.findViewById(R.id.tv_name);
        final TextView tv_earnRate= holder.findViewById(R.id.tv_earnRate);//预期年化
        final TextView tv_hashOne= holder.findViewById(R.id.tv_hashOne);//单份算力
        final TextView tv_workDate= holder.findViewById(R.id.tv_workDate);
        final TextView tv_sellDate= holder.findViewById(R.id.tv_sellDate);
        final TextView tv_workEndDate= holder.findViewById(R.id.tv_workEndDate);
        final TextView tv_surplus= holder.findViewById(R.id.tv_surplus);
        final TextView tv_earnName= holder.findViewById(R.id.tv_earn_name);
        final LinearLayout ll_sellDate= holder.findViewById(R.id.ll_sellDate);
        final LinearLayout ll_workEndDate= holder.findViewById(R.id.ll_workEndDate);
        final LinearLayout ll_hash= holder.findViewById(R.id.ll_hash);

        // Only non-null items are bound; a null item leaves the row as it was last drawn.
        if (item!=null){
            tv_name.setText(item.name);//产品名称
            tv_earnRate.setText(item.earnRate);//预期年化
            tv_hashOne.setText(item.everyMoney+item.buyCoinName);//单份算力
            tv_workDate.setText(item.workDate);//开工时间
            // The remaining amount is surplus followed directly by hashOneUnit with no separator,
            // e.g. 50 and "T" give "50T".
            tv_surplus.setText(item.surplus+item.hashOneUnit);//剩余算力
            tv_earnName.setText(item.earnCoinName+"定期");
            // Reset to the default state first. The branches below only turn on the end-date or
            // sale-date row or hide the hash row, so without this reset a reused view would keep
            // the previous item's sections.
            ll_workEndDate.setVisibility(View.GONE);
            ll_sellDate.setVisibility(View.GONE);
            ll_hash.setVisibility(View.VISIBLE);
            // Statuses "1" and "0" both use cloud_state_buy. Status "2" only changes label and
            // background and keeps the default sections. Status must be non-null because equals is
            // called on it.
            if (item.status.equals("1")) {//抢购中
                tv_status.setText("抢购中");//状态
                tv_status.setBackgroundResource(R.drawable.cloud_state_buy);
            } else if (item.status.equals("2")) {//已抢光
                tv_status.setText("已抢光");
                tv_status.setBackgroundResource(R.drawable.cloud_state_none);
            } else if (item.status.equals("3")) {//开挖中
                tv_status.setText("开挖中");
                tv_status.setBackgroundResource(R.drawable.lease_ongoing);

                // Running ("3") shows the stop date in place of the hash row; the sale-date row
                // stays hidden.
                tv_workEndDate.setText(item.workEndDate);//停工时间
                ll_workEndDate.setVisibility(View.VISIBLE);
                ll_hash.setVisibility(View.GONE);

            } else if (item.status.equals("0")) {//未开启
                tv_status.setText("未开启");
                tv_status.setBackgroundResource(R.drawable.cloud_state_buy);

                // Not yet open ("0") adds the sale-date row while the hash row stays visible.
                tv_sellDate.setText(item.sellDate);//销售时间
                ll_sellDate.setVisibility(View.VISIBLE);
            }
        }


    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
