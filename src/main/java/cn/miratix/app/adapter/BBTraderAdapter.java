/*
 * Binds trade listing rows built from OrderList entries: the owner's avatar through Glide, a rank
 * badge, listing time, order number, coloured quantity and price, and icons for the payment
 * methods the entry carries. The constructor's type picks the action button's label. An optional
 * listener set with setOnClickListener is attached to that button, with the row position as its
 * tag. This is separate from the whole-row click that BaseListAdapter wires.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.OrderList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BBTraderAdapter extends BaseListAdapter<OrderList> {
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Selects the action button. 0 shows 撤单 (cancel order) and 1 shows 出售 (sell); other values
     * leave the button as the layout or the recycled row had it.
     */
    private int type;

    public BBTraderAdapter(Context context, List<OrderList> list, int type,int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
        this.type=type;

    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, OrderList item) {
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_icon);
        ImageView ivAliPay = (ImageView) holder.findViewById(R.id.iv_alipay);
        ImageView ivWx = (ImageView) holder.findViewById(R.id.iv_wx);
        ImageView ivLevel = (ImageView) holder.findViewById(R.id.iv_level);
        ImageView tvBank = (ImageView) holder.findViewById(R.id.tv_bank);
        TextView tvNickName = (TextView) holder.findViewById(R.id.tv_nickname);
        TextView tvTradeNumber = (TextView) holder.findViewById(R.id.tv_trade_number);
        TextView tvOrderNo = (TextView) holder.findViewById(R.id.tv_order_no);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_order_sj);
        TextView tvPrice = (TextView) holder.findViewById(R.id.tv_price);
        TextView tvSell = (TextView) holder.findViewById(R.id.tv_sell);

        if (item != null) {

            // The avatar shows icon_portrait while loading, on error and when ownericon is null.
            Glide.with(context)
					.load(item.ownericon)
					.placeholder(R.drawable.icon_portrait)
					.error(R.drawable.icon_portrait)
					.fallback(R.drawable.icon_portrait)
					.into(ivIcon);
            // The nickname is always a fixed mask; the entry's own name is not shown.
            tvNickName.setText("******");
            // ownerrank values "1" to "6" map to the six level badges, and any other value sets no
            // image. ownerrank must not be null here.
            if (item.ownerrank.equals("1")) {
                ivLevel.setImageResource(R.drawable.fish_community_levelone);
            } else if (item.ownerrank.equals("2")) {
                ivLevel.setImageResource(R.drawable.fish_community_leveltwo);
            } else if (item.ownerrank.equals("3")) {
                ivLevel.setImageResource(R.drawable.fish_community_levelthree);
            } else if (item.ownerrank.equals("4")) {
                ivLevel.setImageResource(R.drawable.fish_community_levelfour);
            } else if (item.ownerrank.equals("5")) {
                ivLevel.setImageResource(R.drawable.fish_community_levelfive);
            } else if (item.ownerrank.equals("6")) {
                ivLevel.setImageResource(R.drawable.fish_community_levelsix);
            }
            switch (type){
                case 0:
                    tvSell.setText("撤单");
                    tvSell.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvSell.setText("出售");
                    tvSell.setVisibility(View.VISIBLE);
                    break;
            }
            tvTime.setText("挂单时间：" + item.sj);
            tvOrderNo.setText("订单编号：" + item.ordernumber);
            // Html.fromHtml renders the quantity in blue. For example, quantity 5 with curencyname
            // ABC shows 交易:5 ABC with the 5 coloured.
            tvTradeNumber.setText(Html.fromHtml("交易:<font color=\"#0060FF\">" + item.quantity + "</font> " + item.curencyname));
            tvPrice.setText(Html.fromHtml("需付:<font color=\"#0060FF\">￥" + item.totalprice + "</font> CNY"));
            // The Alipay and WeChat icons show only when the matching account string is non-empty;
            // TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(item.zfb)) {
                ivAliPay.setVisibility(View.VISIBLE);
            } else {
                ivAliPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.wx)) {
                ivWx.setVisibility(View.VISIBLE);
            } else {
                ivWx.setVisibility(View.GONE);
            }
            // The bank icon is hidden only when coinId is "0". coinId must not be null.
            if (item.coinId.equals("0")){
                tvBank.setVisibility(View.GONE);
            }else {
                tvBank.setVisibility(View.VISIBLE);
            }
            TextUtils.isEmpty(item.bankno);
            // The position tag lets one shared listener tell which row's button was pressed, by
            // calling getTag on the clicked view.
            if (onClickListener != null) {
                tvSell.setTag(layoutPosition);
                tvSell.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * The listener is attached only while rows are bound, so set it before binding, or refresh the
     * list afterwards, for buttons to get it.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
