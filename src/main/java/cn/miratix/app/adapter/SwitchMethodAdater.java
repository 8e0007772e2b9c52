/*
 * Shows the pay types offered on a quick order as itemt_select_pay rows: the type code picks a
 * label and a left icon, and each entry's selected flag picks the mark. The codes differ from
 * SelectProjectListAdater's: here 1 is card and 3 is WeChat. The three icons are loaded and sized
 * once in the constructor and shared by all rows; no selection is kept in the adapter, so the
 * caller flips selected and the row follows when rebound.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.QuickOrderDetailBean;

import java.util.List;

/**
 * Lists the pay types of a quick order, each with an icon and a selected marker.
 */
public class SwitchMethodAdater extends BaseAdapter {

    private Context context;
    /**
     * The pay types of one order; entries are read here, never added or removed.
     */
    private List<QuickOrderDetailBean.DataResult.PayType> list;
    private Drawable alipayIcon, wechatIcon, cardIcon;

    public SwitchMethodAdater(Context context, List<QuickOrderDetailBean.DataResult.PayType> list) {
        this.context = context;
        this.list = list;
        // setCompoundDrawables draws with the bounds as set, so each icon gets its minimum size.
        alipayIcon = context.getResources().getDrawable(R.drawable.pay_method_ailipay);
        alipayIcon.setBounds(0, 0, alipayIcon.getMinimumWidth(), alipayIcon.getMinimumHeight());
        wechatIcon = context.getResources().getDrawable(R.drawable.pay_popup_wechat);
        wechatIcon.setBounds(0, 0, wechatIcon.getMinimumWidth(), wechatIcon.getMinimumHeight());
        cardIcon = context.getResources().getDrawable(R.drawable.pay_method_card);
        cardIcon.setBounds(0, 0, cardIcon.getMinimumWidth(), cardIcon.getMinimumHeight());
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Same row layout as the other pay pickers; name, mark and ll_select are looked up
            // once per inflated row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemt_select_pay, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.ll_select = (LinearLayout) convertView.findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        // type: 1 银行卡, 2 支付宝, 3 微信.
        String type = list.get(position).type;
        // Comparing from the literal side means a null type falls through all three branches
        // without a NullPointerException.
        if ("1".equals(type)) {
            holder.tv_name.setText("银行卡");
            // setCompoundDrawables places the icon left of the label, at the bounds fixed in the
            // constructor.
            holder.tv_name.setCompoundDrawables(cardIcon, null, null, null);
        } else if ("2".equals(type)) {
            holder.tv_name.setText("支付宝");
            holder.tv_name.setCompoundDrawables(alipayIcon, null, null, null);
        } else if ("3".equals(type)) {
            holder.tv_name.setText("微信");
            holder.tv_name.setCompoundDrawables(wechatIcon, null, null, null);
        }
        // The mark is set in both cases, so a reused row never shows the previous entry's state.
        if (list.get(position).selected) {
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        } else {
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }
        return convertView;
    }

    class ViewHolder {
        public LinearLayout ll_select;
        public TextView tv_name;
        public ImageView iv_select;
        public int position;
    }
}
