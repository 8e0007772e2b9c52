/*
 * Backs a currency pick list for fee payment. Each row shows a coin name, its logo loaded with
 * Glide, and a selected or unchecked icon driven by the coin's selected flag. Rows are recycled
 * through a ViewHolder stored as the view tag, so inflation and view lookup happen only once per
 * row view. The selection state lives in the CoinList items, so the caller flips those flags and
 * refreshes the adapter to update the icons.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserInvestList2;

import com.bumptech.glide.Glide;

import java.util.List;

public class FeeCurrencyMineAdater extends BaseAdapter {
    private Context context;
    private List<UserInvestList2.DataResult.CoinList> list;
    public FeeCurrencyMineAdater(Context context, List<UserInvestList2.DataResult.CoinList> list){
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        if(list == null){
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row view inflates the layout and caches its child views in a
        // ViewHolder tag; later calls with a recycled view read that tag back.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_select_currency, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_type = (ImageView) view.findViewById(R.id.iv_type);
            holder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.position = position;

        holder.tv_name.setText(list.get(position).coinName);
        Glide.with(context).load(list.get(position).coinLogo).into(holder.iv_type);

        // Both branches set an image, so a recycled row never keeps the previous coin's selection
        // icon.
        if(list.get(position).selected){
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        }else{
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }

        return view;
    }

    /**
     * Cached child views for one row, plus the position it was last bound to.
     */
    class ViewHolder{
        public TextView tv_name;
        public ImageView iv_type;
        public ImageView iv_select;
        public int position;
    }
}
