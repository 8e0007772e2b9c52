/*
 * Binds each rentable machine to a row of the lease market list. Name, rent price in SZET, hourly
 * and daily output, rental length and total output are written as text with fixed Chinese labels,
 * and machinetype picks one of six images. Every value is read straight from LeaseMainer.Data with
 * no calculation.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 租赁市场适配器
 **/
public class LeaseMainerAdapter extends BaseListAdapter<LeaseMainer.Data> {

    private Context context;

    public LeaseMainerAdapter(Context context, List<LeaseMainer.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final LeaseMainer.Data data) {
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final ImageView iv_image = holder.findViewById(R.id.iv_image);
        final TextView tv_rentprice = holder.findViewById(R.id.tv_rentprice);
        final TextView tv_outputhour = holder.findViewById(R.id.tv_outputhour);
        final TextView tv_renttime = holder.findViewById(R.id.tv_renttime);
        final TextView tv_outputmax = holder.findViewById(R.id.tv_outputmax);

        if (data != null) {
            tv_name.setText(data.machinename);
            tv_rentprice.setText(data.rentprice + "SZET");//租用价格
            // Example: outputhour 2 and outputday 48 give "产量：2/小时≈48枚/天". Both numbers are
            // inserted as given, so the daily figure is not derived from the hourly one here.
            tv_outputhour.setText("产量：" + data.outputhour + "/小时≈" + data.outputday + "枚/天");
            tv_renttime.setText("购买时长：" + data.renttime + "小时");
            tv_outputmax.setText("累计可产量：" + data.outputmax + "枚");

            // machinetype must be non-null because equals is called on it. A value outside "1" to
            // "6" sets no image, so a recycled row keeps the picture it showed before.
            if (data.machinetype.equals("1")) {//1 鱼1号
                iv_image.setImageResource(R.drawable.fish_buy_fishone);
            } else if (data.machinetype.equals("2")) {//2 鱼2号
                iv_image.setImageResource(R.drawable.fish_buy_fishtwo);
            } else if (data.machinetype.equals("3")) {//3 鱼3号
                iv_image.setImageResource(R.drawable.fish_buy_fishthree);
            } else if (data.machinetype.equals("4")) {//4 鱼4号
                iv_image.setImageResource(R.drawable.fish_buy_fishfour);
            } else if (data.machinetype.equals("5")) {//5 鱼5号
                iv_image.setImageResource(R.drawable.fish_buy_fishfive);
            } else if (data.machinetype.equals("6")) {//6 鱼6号
                iv_image.setImageResource(R.drawable.fish_buy_fishsix);
            }
        }
    }


}
