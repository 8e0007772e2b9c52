/*
 * Shows one yield record per row: hash rate with its unit, yesterday's earnings, a CNY value and
 * the date. Every value is copied from the record, with only a unit suffix or currency prefix
 * added.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MyProfitAdapter extends BaseListAdapter<MyFieldRateorder.DataResult.RateorderList> {

    private Context context;

    public MyProfitAdapter(Context context, List<MyFieldRateorder.DataResult.RateorderList> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, MyFieldRateorder.DataResult.RateorderList item) {
        TextView tv_yesterdaytime = (TextView)holder.findViewById(R.id.tv_yesterdaytime);
        TextView tv_hashall = (TextView)holder.findViewById(R.id.tv_hashall);
        TextView tv_convertCny = (TextView)holder.findViewById(R.id.tv_convertCny);
        TextView tv_yesterday_earn = (TextView)holder.findViewById(R.id.tv_yesterdayearn);
        if (null != item)
        {
            // For example, a hashRate of 5 displays as "5ksol/s".
            tv_hashall.setText(item.hashRate+"ksol/s");
            tv_yesterday_earn.setText(item.yesterdayEarnAll);
            // The fullwidth yuan sign is prefixed to the raw value, so "12.5" shows as "￥12.5".
            tv_convertCny.setText("￥"+item.convertCny);
            tv_yesterdaytime.setText(item.yesterdayTime);
        }
    }
}
