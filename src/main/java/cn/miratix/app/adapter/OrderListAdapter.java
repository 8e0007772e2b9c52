/*
 * Binds order rows. The name, price, quantity, total, order number and time come from the record.
 * The status code picks the state label and the labels and visibility of two action buttons. For
 * unpaid orders it also works out the time left from the server and end times, then starts a
 * countdown view. When that countdown completes, the isOnclik flag is cleared. Both buttons share
 * one click listener and are tagged with the row position.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.OrderBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.DateUtils;
import cn.miratix.app.widget.SnapUpCountDownTimerView;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class OrderListAdapter extends BaseListAdapter<OrderBean.Data> {

    private Context context;
    private List<OrderBean.Data> data;
    /**
     * Both action buttons use this one listener, so the handler must tell them apart by the view
     * it receives and read the row from its tag.
     */
    private View.OnClickListener onClickListener;
    public OrderListAdapter(Context context, List<OrderBean.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.data = data;
    }

    /**
     * Shared by every row; setChangeBtn sets it to false when any row's countdown finishes.
     */
    private boolean isOnclik = true;
    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, OrderBean.Data item) {
        TextView tv_name = (TextView)holder.findViewById(R.id.tv_name);   //类型名称
        TextView tv_order_no = (TextView)holder.findViewById(R.id.tv_order_no);
        TextView tv_hashOne = (TextView)holder.findViewById(R.id.tv_hashOne);
        TextView tv_price = (TextView)holder.findViewById(R.id.tv_good_price);
        TextView tv_state = (TextView)holder.findViewById(R.id.tv_order_state);
        TextView tv_time = (TextView)holder.findViewById(R.id.tv_time);
        TextView tv_number = (TextView)holder.findViewById(R.id.tv_number); //数量
        TextView tv_amount = (TextView)holder.findViewById(R.id.tv_amount); //总价
        SnapUpCountDownTimerView countDownTimerView = holder.findViewById(R.id.fm_home_countDownTimerView); //倒计时

        TextView tv_tab1 = (TextView)holder.findViewById(R.id.tv_tab1);
        TextView tv_tab2 = (TextView)holder.findViewById(R.id.tv_tab2);
        LinearLayout ll_timer = (LinearLayout) holder.findViewById(R.id.ll_timer);
        if (null != item){

            tv_name.setText(item.projectName);
            tv_hashOne.setText(item.hashOne);
            // Price and currency name are joined with no separator, for example "100" and "USDT"
            // give "100USDT".
            tv_price.setText(item.price + item.currencyName);
            tv_number.setText("x"+item.number);
            tv_order_no.setText("订单编号："+item.orderNo);
            tv_time.setText(item.sj);
            tv_amount.setText(item.totalPrice+item.currencyName);
            // The raw code is shown first and then replaced for codes "0" to "3", so any other
            // code stays visible as its raw value.
            tv_state.setText(item.status);
            // Hidden by default so that a recycled row once used for an unpaid order does not keep
            // its timer. Only status "0" shows it again.
            ll_timer.setVisibility(View.GONE);
            //0:待支付,1:已支付，2:已取消,3:已超时
            if (item.status.equals("0")){
                tv_state.setText("待付款");
                tv_tab1.setText("取消订单");
                tv_tab2.setText("立即付款");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.VISIBLE);
                ll_timer.setVisibility(View.VISIBLE);

                String serverTime = item.serverTime;
                //失效时间
                String endTime = item.endTime;

                // 剩余时间 = 失效时间 - 服务器时间
                long serverMillis = DateUtils.dateToHoa(serverTime) ;
                // Remaining time is end minus server time, both in milliseconds. For example, an
                // end 30 minutes after server time gives 1,800,000 ms.
                long endMillis = DateUtils.dateToHoa(endTime);
                long leftMillis = endMillis - serverMillis;
                // The formatted text is later split on ':', so it has to contain at least two
                // numeric parts. Otherwise the parsing below throws.
                String leftTimeText = DateUtils.getFormatHoutMinte4(DateUtils.ms2DateOnlyDay(leftMillis));
                // Part 0 is read as hours and part 1 as minutes.
                String[] leftTimeParts = leftTimeText.split(":");
                Log.e("返回倒计时",leftTimeText);
                // The first argument always evaluates to 0, so the countdown starts from the
                // parsed hours and minutes only.
                countDownTimerView.setTime(Integer.parseInt("0") * 24 + Integer.parseInt("0"),
                        Integer.parseInt(leftTimeParts[0]),  //时
                        Integer.parseInt(leftTimeParts[1]))  //分
                        .setOnCountDownTimerListener(new SnapUpCountDownTimerView.OnCountDownTimerListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onComplete() {
                                // On expiry, only the shared flag is updated. The row's labels and
                                // buttons are not rebound here.
                                setChangeBtn();
                            }
                            @Override
                            public void onStop() {

                            }
                        })
                        .start();
            }else if (item.status.equals("1")){
                tv_state.setText("已付款");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }else if (item.status.equals("2")){
                tv_state.setText("已取消");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }else if (item.status.equals("3")){
                tv_state.setText("已超时");
                tv_tab1.setText("删除订单");
                tv_tab1.setVisibility(View.VISIBLE);
                tv_tab2.setVisibility(View.GONE);
            }

            // Both checks test the same listener, so either both buttons are wired or neither is.
            if (onClickListener != null){
                tv_tab1.setTag(position);
                tv_tab1.setOnClickListener(onClickListener);
            }
            if (onClickListener != null){
                tv_tab2.setTag(position);
                tv_tab2.setOnClickListener(onClickListener);
            }
        }

    }

    /**
     * Called from the countdown's onComplete and sets the adapter-wide flag to false.
     */
    private void setChangeBtn(){
        isOnclik = false;
    }
    /**
     * Needs to be set before rows are bound, since each bind checks it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only replaces this class's own field. Nothing here passes the new list to the base adapter
     * or refreshes the rows.
     */
    @Override
    public void setData(List<OrderBean.Data> data) {
        this.data = data;
    }

}
