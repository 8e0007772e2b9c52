/*
 * Binds one buy/sell listing row from a SellorBuyList item: the coin icon through Glide, the coin
 * name, price, limit range and quantity, and icons for the accepted payment methods. A listener
 * set with setOnClickListener is attached to the tv_buy button with the row position as its tag,
 * so the hosting screen can map a tap back to its item. The Context passed to the constructor is
 * kept only for Glide.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.SellorBuyList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CloudPowerAdapter1 extends BaseListAdapter<SellorBuyList> {
    private Context context;
    private View.OnClickListener onClickListener;
    public CloudPowerAdapter1(Context context, List<SellorBuyList> data, int layoutResId,
                             OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, SellorBuyList item) {
        ImageView logo = (ImageView)holder.findViewById(R.id.iv_logo);

        ImageView iv_alipay = (ImageView)holder.findViewById(R.id.iv_alipay);
        ImageView iv_wx = (ImageView)holder.findViewById(R.id.iv_wx);
        ImageView iv_bank = (ImageView)holder.findViewById(R.id.iv_bank);

        TextView sell = (TextView)holder.findViewById(R.id.tv_buy);
        TextView name = (TextView)holder.findViewById(R.id.tv_name);
        TextView number = (TextView)holder.findViewById(R.id.tv_number);
        TextView minMax = (TextView) holder.findViewById(R.id.tv_min_max);
        TextView price = (TextView)holder.findViewById(R.id.tv_price);
        if (item != null){
            // default_img covers loading, a failed load and a null currencyicon alike.
            Glide.with(context)
                    .load(item.currencyicon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(logo);
            name.setText(item.coinName);
            minMax.setText("限额:￥"+item.minMoney+"-"+item.maxMoney);
            price.setText("￥"+item.price);
            // The coin name follows the quantity directly, so quantity 20 with coinName BTC
            // renders as "数量:20BTC".
            number.setText("数量:"+item.quantity+item.coinName);

            // Visibility is set in both branches so a reused row does not keep the previous item's
            // icon state. An empty or null field hides the icon.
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

        // The position is stored as the tag so one listener can serve every row.
        // setOnClickListener has to be called before rows are bound, or the button gets no handler
        // from this adapter.
        if(onClickListener != null){
            sell.setTag(layoutPosition);
            sell.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
