/*
 * Binds each mine-field product to a row. Name, contract, remaining and starting hash rate,
 * expected annual rate and period are written with fixed units. A fraction string drives a
 * progress bar, and the status code sets the status label and background. On first bind, the
 * status view's layout background is cached as a view tag, so that statuses 0 and 1 can restore it
 * on a view recycled from a row that had a red or gray background.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 我的矿场适配器
 **/
public class MineFieldAdapter extends BaseListAdapter<MineField.Data> {

    private Context context;

    public MineFieldAdapter(Context context, List<MineField.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final MineField.Data data) {
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final TextView tv_status = holder.findViewById(R.id.tv_status);
        final TextView tv_hashall = holder.findViewById(R.id.tv_hashall);
        final TextView tv_hashleave = holder.findViewById(R.id.tv_hashleave);
        final TextView tv_earnyear = holder.findViewById(R.id.tv_earnyear);
        final TextView tv_hashstart = holder.findViewById(R.id.tv_hashstart);
        final TextView tv_period = holder.findViewById(R.id.tv_period);
        final ProgressBar progressBar = holder.findViewById(R.id.progressBar);

        if (data != null) {
            tv_name.setText(data.name);
            tv_hashall.setText("合约算力：" + data.hashall + "ksol/s");//合约算力
            tv_hashleave.setText(data.hashleave + "ksol/s");//剩余算力
            tv_earnyear.setText(data.earnyear + "%");//预期年化
            tv_hashstart.setText(data.hashstart+"ksol/s");//起购算力
            tv_period.setText(data.period);//合约周期
            // percentage is a fraction parsed as float and scaled to 0–100, e.g. "0.87" gives 87.
            // The int cast truncates, so "0.875" also gives 87, and a null or non-numeric string
            // makes parseFloat throw.
            int progress = (int)(Float.parseFloat(data.percentage)*100);//(percentage),0.87 ,获取百分比
            Log.e("获取百分比",progress+"././");
            progressBar.setProgress(progress);//ProgressBar,默认0-100

            // status must be non-null. "0" and "1" restore the layout's background, while "2" and
            // "3" set their own background.
            if (tv_status.getTag(R.id.tv_status) == null) {
                // The array wrapper keeps the tag non-null even when the layout gives no
                // background. Otherwise a null tag would be re-cached on a later bind, after a red
                // or gray shape had been set, and that shape would be taken as the default.
                tv_status.setTag(R.id.tv_status, new Drawable[]{tv_status.getBackground()});
            }
            // defaultBg is the background the view had on its first bind, or null if there was
            // none.
            Drawable defaultBg = ((Drawable[]) tv_status.getTag(R.id.tv_status))[0];
            if (data.status.equals("0")) {//未开启
                tv_status.setText("未开启");
                tv_status.setBackground(defaultBg);
            } else if (data.status.equals("1")) {//进行中
                tv_status.setText("进行中");
                tv_status.setBackground(defaultBg);
            } else if (data.status.equals("2")) {//已售罄
                tv_status.setText("已售罄");
                // Statuses 2 and 3 replace the background with a shape. The next bind of status 0
                // or 1 on this view puts defaultBg back.
                tv_status.setBackgroundResource(R.drawable.shape_solid_red_3dp);
            } else if (data.status.equals("3")) {//已抢光
                tv_status.setText("抢光了");
                tv_status.setBackgroundResource(R.drawable.shape_solid_gray_3dp);
            }
        }
    }

}
