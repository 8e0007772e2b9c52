/*
 * Binds one OTC listing row: the owner's avatar, nickname, order stats, price, limit range and
 * quantity, a level badge, and icons for the payment methods the owner accepts. The orderType
 * given to the five-argument constructor picks the action button's text. A View.OnClickListener
 * passed to setOnClickListener is attached to that button, with the row position as the button's
 * tag, so one shared listener can tell which row was tapped. The listener is only attached inside
 * onBindData, so it must be set before rows are bound or refreshed.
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
import cn.miratix.app.utils.ImageUtils;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CloudPowerAdapter extends BaseListAdapter<OtcPageListBean.Data> {
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Stays null with the four-argument constructor. Neither button-label branch then runs, and
     * the layout's own text remains.
     */
    private String orderType;

    public CloudPowerAdapter(Context context, List<OtcPageListBean.Data> data, int layoutResId,
                             OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    public CloudPowerAdapter(Context context, List<OtcPageListBean.Data> data,String orderType, int layoutResId,
                             OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.orderType=orderType;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, OtcPageListBean.Data item) {

        ImageView ownerIcon = (ImageView) holder.findViewById(R.id.iv_ownericon);
        ImageView imageLevel = (ImageView) holder.findViewById(R.id.iv_level);
        TextView buy = (TextView)holder.findViewById(R.id.tv_buy);
        TextView nickname = (TextView)holder.findViewById(R.id.tv_nickname);
        TextView orderRate=(TextView)holder.findViewById(R.id.tv_orderRate);
        TextView countOrderNum=(TextView) holder.findViewById(R.id.tv_countOrderNum);
        TextView money = (TextView)holder.findViewById(R.id.tv_money);
        TextView price = (TextView) holder.findViewById(R.id.tv_price);
        ImageView iv_alipay = (ImageView)holder.findViewById(R.id.iv_alipay);
        ImageView iv_wx = (ImageView)holder.findViewById(R.id.iv_wx);
        ImageView iv_bank = (ImageView)holder.findViewById(R.id.tv_bank);
        TextView copyQuantity = (TextView)holder.findViewById(R.id.tv_copyquantity);

        if (item != null){
            ImageUtils.loadAvatar(ownerIcon, item.ownericon);
            nickname.setText(item.nickname);
            orderRate.setText(item.orderRate);
            countOrderNum.setText(item.countOrderNum);
            // Shows the limit prefix and then min and max joined by a dash. For example, minMoney
            // 100 and maxMoney 5000 give "限额:￥100-5000".
            money.setText("限额:￥"+item.minMoney+"-"+item.maxMoney);
            price.setText("￥"+item.price);
            // Quantity and coin name are joined with no space, so 20 and USDT give "数量:20USDT".
            copyQuantity.setText("数量:"+item.quantity+item.coinName);
            // orderType "0" labels the button as buying and "1" as selling. Calling equals on the
            // literal keeps a null orderType from throwing here.
            if ("0".equals(orderType)){
                buy.setText("我要买");
            }else if ("1".equals(orderType)){
                buy.setText("出售");
            }
            // ownerrank "1" to "5" picks the matching level badge. Empty or other values clear the
            // image.
            imageLevel.setImageDrawable(null);
            if (!TextUtils.isEmpty(item.ownerrank)){
                if (item.ownerrank.equals("1")){
                    imageLevel.setImageResource(R.drawable.my_team_level_one);
                }else if (item.ownerrank.equals("2")){
                    imageLevel.setImageResource(R.drawable.my_team_level_two);
                }else if (item.ownerrank.equals("3")){
                    imageLevel.setImageResource(R.drawable.my_team_level_three);
                }else if (item.ownerrank.equals("4")){
                    imageLevel.setImageResource(R.drawable.my_team_level_four);
                }else if (item.ownerrank.equals("5")){
                    imageLevel.setImageResource(R.drawable.my_team_level_five);
                }
            }
            // Each payment icon is shown only when its account field is non-empty. GONE takes the
            // icon out of the layout, so the remaining icons close up, and both branches set
            // visibility so a reused row does not keep the last item's state.
            if (!TextUtils.isEmpty(item.zfb)){
                iv_alipay.setVisibility(View.VISIBLE);
            }else{
                iv_alipay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.wx)){
                iv_wx.setVisibility(View.VISIBLE);
            }else{
                iv_wx.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.bankno)){
                iv_bank.setVisibility(View.VISIBLE);
            }else{
                iv_bank.setVisibility(View.GONE);
            }

        }
        // The layout position is stored as the view's tag so the shared listener can read it back
        // from the clicked view and look up the item. This block runs even when item is null.
        if (onClickListener != null) {
            buy.setTag(layoutPosition);
            buy.setOnClickListener(onClickListener);
        }

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
