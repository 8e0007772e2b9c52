/*
 * Binds one published OTC order per list row: the coin logo through Glide, the listed and
 * remaining quantities, the price, the limit range, the time, which payment icons to show, and a
 * status button whose text and background follow orderStatus. For open orders (status "0"), the
 * countDown seconds go through format and become a hint naming a single unit before the order is
 * cancelled automatically. A listener passed to setOnClickListener before binding is attached to
 * the status button. The row position is stored as the button's tag, so one shared listener can
 * tell the rows apart.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.widget.OrderSnapUpCountDownTimerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 挂单记录
 */
public class PublishOrderRecordAdapter extends BaseListAdapter<OtcPageListBean.Data> {
    private Context context;
    /**
     * Shared by every row's status button. While it is null, onBindData attaches no click
     * listener.
     */
    private View.OnClickListener onClickListener;

    public PublishOrderRecordAdapter(Context context, List<OtcPageListBean.Data> data,
                                     int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, OtcPageListBean.Data item) {
        ImageView ivLogo = (ImageView) holder.findViewById(R.id.iv_logo);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);


        TextView tvNumber = (TextView) holder.findViewById(R.id.tv_number);
        TextView tvSurplusNumber = (TextView) holder.findViewById(R.id.tv_surplus_number);//剩余数量

        TextView tvPrice = (TextView) holder.findViewById(R.id.tv_price);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);

        TextView tvCountTime = (TextView) holder.findViewById(R.id.tv_count_time);


        TextView tvQuota = (TextView) holder.findViewById(R.id.tv_quota);
        ImageView ivAlipay = (ImageView) holder.findViewById(R.id.iv_alipay);
        ImageView ivWx = (ImageView) holder.findViewById(R.id.iv_wx);
        ImageView ivBank = (ImageView) holder.findViewById(R.id.iv_bank);
        TextView tvCancel = (TextView) holder.findViewById(R.id.tv_cancel);

        OrderSnapUpCountDownTimerView countDownTimerView = (OrderSnapUpCountDownTimerView) holder.findViewById(R.id.fm_home_countDownTimerView);

        if (item != null) {
            // Placeholder, error and fallback all use default_img, so the logo slot shows that
            // image while loading, when the load fails, and when currencyicon is null.
            Glide.with(context)
                    .load(item.currencyicon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(ivLogo);

            tvName.setText(item.coinName);

            tvNumber.setText("挂单数量:" + item.copyquantity + item.coinName);
            tvSurplusNumber.setText("剩余数量:" + item.quantity + item.coinName);

            tvPrice.setText("￥" + item.price);

            tvQuota.setText("限额:" + item.minMoney + "CNY-" + item.maxMoney + "CNY");

            tvTime.setText(item.sj);

            // Each payment icon is shown only when its matching account field is non-empty. Both
            // branches set visibility because views are recycled and must not keep the previous
            // item's state.
            if (!TextUtils.isEmpty(item.zfb)) {
                ivAlipay.setVisibility(View.VISIBLE);
            } else {
                ivAlipay.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.wx)) {
                ivWx.setVisibility(View.VISIBLE);
            } else {
                ivWx.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.bankno)) {
                ivBank.setVisibility(View.VISIBLE);
            } else {
                ivBank.setVisibility(View.GONE);
            }

            // Hidden first so that only status "0" rows show the countdown, and other statuses do
            // not inherit it on a recycled row.
            tvCountTime.setVisibility(View.GONE);
            if (item.orderStatus.equals("0")) {
                tvCancel.setText("撤单");
                tvCancel.setBackgroundResource(R.drawable.buy_btn);
                tvCountTime.setVisibility(View.VISIBLE);

                // format yields "day:hour:minute". Only the largest nonzero unit is shown.
                String[] time = format(item.countDown).split(":");
                // For example, countDown 90061 gives "1:1:1" and shows 1 day. 3700 gives "0:1:1"
                // and shows 1 hour. 600 gives "0:0:10" and shows 10 minutes. 59 gives "0:0:0", so
                // the text is cleared.
                if (time.length > 0) {
                    if (Integer.parseInt(time[0]) > 0) {//至少1天
                        tvCountTime.setText(Integer.parseInt(time[0]) + "天后自动撤单");
                    } else if (Integer.parseInt(time[1]) > 0) {
                        tvCountTime.setText(Integer.parseInt(time[1]) + "小时后自动撤单");
                    } else if (Integer.parseInt(time[1]) == 0 && Integer.parseInt(time[2]) > 0) {//小于60分钟
                        tvCountTime.setText(Integer.parseInt(time[2]) + "分钟后自动撤单");
                    } else {
                        tvCountTime.setText("");
                    }
                }

            } else if (item.orderStatus.equals("7")) {//7 撤单中
                // Statuses 7, 3 and 5 get a grey button and keep the countdown hidden. Any other
                // code leaves the button's text and background as the recycled row had them.
                tvCancel.setText("撤单中");
                tvCancel.setBackgroundResource(R.drawable.buy_btn_gray);
            } else if (item.orderStatus.equals("3")) {//3 已撤单
                tvCancel.setText("已撤单");
                tvCancel.setBackgroundResource(R.drawable.buy_btn_gray);
            } else if (item.orderStatus.equals("5")) {//5 已完成
                tvCancel.setText("已完成");
                tvCancel.setBackgroundResource(R.drawable.buy_btn_gray);
            }

            if (onClickListener != null) {
                // The tag carries layoutPosition, so the shared listener can read which row was
                // tapped from the clicked view.
                tvCancel.setTag(layoutPosition);
                tvCancel.setOnClickListener(onClickListener);
            }

        }
    }

    /**
     * Takes effect only for rows bound after this call, because onBindData attaches the listener
     * at bind time.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Splits a count of seconds into whole days, hours and minutes joined by colons, and drops any
     * leftover seconds. For example, 93784 is 1 day (86400), 2 hours (7200), 3 minutes (180) and 4
     * seconds, so it returns "1:2:3". It also prints the breakdown to standard output.
     */
    public String format(long time) {

        try {
            long day = 0;
            long hour = 0;
            long minute = 0;
            day = time / (60 * 60 * 24);
            hour = (time - day * 60 * 60 * 24) / (60 * 60);
            minute = (time - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
            System.out.println(day + "天" + hour + "小时" + minute + "分");
            return day + ":" + hour + ":" + minute;
        } catch (Exception e) {
            return "";
        }
    }
}
