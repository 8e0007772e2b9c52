/*
 * Binds each mine-field product to a card whose look depends on status. Text fields get labels and
 * units, and the progress bar shows percentage. Statuses 2 and 3 show a sell marker, and status 3
 * also grays out the logo, most text and the bar. Statuses 1 to 3 change colours and the bar
 * drawable, so the layout defaults are saved as view tags on first bind and restored at the start
 * of every later bind. Text views use keepDefaultColor for this, and the progress bar is handled
 * inline. The branch for the row's status then applies its changes on top of those defaults.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
public class MineFieldAdapter1 extends BaseListAdapter<MineField.Data> {

    private Context context;

    public MineFieldAdapter1(Context context, List<MineField.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final MineField.Data data) {
        final TextView tv_name = holder.findViewById(R.id.tv_name);
        final TextView tv_status = holder.findViewById(R.id.tv_status);//状态
        final TextView tv_hashall = holder.findViewById(R.id.tv_hashall);
        final TextView tv_hashleave = holder.findViewById(R.id.tv_hashleave);
        final TextView tv_earnyear = holder.findViewById(R.id.tv_earnyear);
        final TextView tv_hashstart = holder.findViewById(R.id.tv_hashstart);
        final TextView tv_period = holder.findViewById(R.id.tv_period);

        final ImageView iv_sell=holder.findViewById(R.id.iv_sell);
        final ImageView iv_logo=holder.findViewById(R.id.iv_logo);

        final ProgressBar progressBar = holder.findViewById(R.id.progressBar);

        if (data != null) {
            tv_name.setText(data.name);
            tv_hashall.setText("合约算力 " + data.hashall + "ksol/s");//合约算力
            tv_hashleave.setText("剩余算力 "+data.hashleave + "ksol/s");//剩余算力
            tv_earnyear.setText(data.earnyear + "%");//预期年化
            tv_hashstart.setText(data.hashstart+" ksol/s");//起购算力
            tv_period.setText(data.period+ "天");//合约周期
            // e.g. "0.87" gives 87. The cast truncates toward zero, and a null or non-numeric
            // string makes parseFloat throw.
            int progress = (int)(Float.parseFloat(data.percentage)*100);//(percentage),0.87 ,获取百分比
            Log.e("获取百分比",progress+"././");
            progressBar.setProgress(progress);//ProgressBar,默认0-100

            // These calls must run before the status branch, because they put back colours a
            // previous item changed. For example, a view last shown gray for status 3 returns to
            // its layout colour before status 1 turns only tv_status blue. tv_hashleave is not
            // reset because no branch recolours it.
            keepDefaultColor(tv_status);
            keepDefaultColor(tv_hashall);
            keepDefaultColor(tv_earnyear);
            keepDefaultColor(tv_hashstart);
            keepDefaultColor(tv_period);
            // The bar's layout drawable is cached on first bind and set again on later binds,
            // which undoes the progressbar_gray left by a status 3 row.
            Object barDrawable = progressBar.getTag(R.id.progressBar);
            if (barDrawable == null) {
                progressBar.setTag(R.id.progressBar, progressBar.getProgressDrawable());
            } else {
                progressBar.setProgressDrawable((Drawable) barDrawable);
            }

            // Every branch sets both iv_sell and iv_logo, so those need no reset. Statuses 0 and 1
            // differ only in the blue text for 1, and 0 keeps the restored default colour. Status
            // must be non-null because equals is called on it.
            if (data.status.equals("0")) {//未开启
                tv_status.setText("未开启");
                iv_sell.setVisibility(View.GONE);
                iv_logo.setBackground(context.getResources().getDrawable(R.drawable.mine_zec));
            } else if (data.status.equals("1")) {//进行中
                tv_status.setText("进行中");
                iv_sell.setVisibility(View.GONE);
                iv_logo.setBackground(context.getResources().getDrawable(R.drawable.mine_zec));
                tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            } else if (data.status.equals("2")) {//已售罄
                tv_status.setText("已售罄");
                iv_sell.setVisibility(View.VISIBLE);
                tv_status.setTextColor(context.getResources().getColor(R.color.red));
                iv_logo.setBackground(context.getResources().getDrawable(R.drawable.mine_zec));
            } else if (data.status.equals("3")) {//已抢光
                tv_status.setText("已抢光");
                iv_sell.setVisibility(View.VISIBLE);
                iv_logo.setBackground(context.getResources().getDrawable(R.drawable.mine_zec_gray));
                tv_status.setTextColor(context.getResources().getColor(R.color.colorTextGray));

                tv_hashall.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                tv_earnyear.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                tv_hashstart.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                tv_period.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                // The gray bar drawable stays only until this view is bound again, when the cached
                // tag drawable replaces it.
                progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_gray));

            }
        }
    }

    /**
     * Every text view uses R.id.tv_status as its tag key; tags are stored per view, so each view
     * keeps its own colours. The first call only saves the current ColorStateList, which is the
     * layout default because it runs before any branch recolours that view. Later calls restore
     * that saved ColorStateList.
     */
    private void keepDefaultColor(TextView tv) {
        Object saved = tv.getTag(R.id.tv_status);
        if (saved == null) {
            tv.setTag(R.id.tv_status, tv.getTextColors());
        } else {
            tv.setTextColor((ColorStateList) saved);
        }
    }

}
