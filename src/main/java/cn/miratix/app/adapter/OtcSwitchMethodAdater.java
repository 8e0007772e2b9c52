/*
 * A plain BaseAdapter for a list of payment methods. The constructor loads three method icons and
 * sets their bounds. getView reuses rows through a ViewHolder stored in the view tag, picks the
 * label and icon from the item's index code, and picks the check image from its selected flag. The
 * caller changes selection by editing the list items; the adapter only reads them.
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
import cn.miratix.app.bean.MasterOrderDetail;

import java.util.List;

public class OtcSwitchMethodAdater extends BaseAdapter {

    private Context context;
    private List<MasterOrderDetail.DataResult.PayType> list;
    private Drawable alipayIcon, wechatIcon,usdtIcon;
    public OtcSwitchMethodAdater(Context context, List<MasterOrderDetail.DataResult.PayType> list) {
        this.context = context;
        this.list = list;
        // setCompoundDrawables draws a drawable only within its bounds, so each icon gets its
        // intrinsic minimum size here, once, before any row uses it.
        alipayIcon = context.getResources().getDrawable(R.drawable.pay_method_ailipay);
        alipayIcon.setBounds(0, 0, alipayIcon.getMinimumWidth(), alipayIcon.getMinimumHeight());
        wechatIcon = context.getResources().getDrawable(R.drawable.pay_popup_wechat);
        wechatIcon.setBounds(0, 0, wechatIcon.getMinimumWidth(), wechatIcon.getMinimumHeight());
        usdtIcon = context.getResources().getDrawable(R.drawable.icon_pay_usdt);
        usdtIcon.setBounds(0,0,usdtIcon.getMinimumWidth(),usdtIcon.getMinimumHeight());
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers cannot get items through getItem. They have
        // to read the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use of a row inflates the layout and caches the three views in a holder.
        // Reused rows get the holder back from the tag and skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // It is inflated with a null parent, so the row layout's own root layout parameters
            // are not applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemt_select_pay, null);
            holder.tv_name = convertView
                    .findViewById(R.id.tv_name);
            holder.iv_select = (ImageView) convertView
                    .findViewById(R.id.iv_select);
            holder.ll_select = (LinearLayout) convertView
                    .findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder records the position most recently bound to this row view.
        holder.position = position;
        // Index codes map to labels: "2" is WeChat, "3" is Alipay and "1" is USDT. Any other code
        // leaves the text and icon from the row's previous use, and a null index throws.
        if (list.get(position).index.equals("2")) {
            holder.tv_name.setText("微信");
            holder.tv_name.setCompoundDrawables(wechatIcon, null, null, null);
        }else if (list.get(position).index.equals("3")) {
            holder.tv_name.setText("支付宝");
            holder.tv_name.setCompoundDrawables(alipayIcon, null, null, null);
        } else if (list.get(position).index.equals("1")) {
            holder.tv_name.setText("USDT");
            holder.tv_name.setCompoundDrawables(usdtIcon, null, null, null);
        }
        // Each row shows either the selected or the unchecked image, so reused rows always reflect
        // the current item's flag.
        if (list.get(position).selected) {
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        } else {
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so that getView does not have to search them again on reuse.
     */
    class ViewHolder {
        public LinearLayout ll_select;
        public TextView tv_name;
        public ImageView iv_select;
        public int position;
    }
}
