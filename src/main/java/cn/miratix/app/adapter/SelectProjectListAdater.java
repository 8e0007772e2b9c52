/*
 * Lists AccountPayInfoBean entries as itemt_select_pay rows, each labelled with its pay kind and
 * card number and a matching icon left of the text. getView draws the mark from membership in
 * checkList, and each bind installs a row click listener that toggles membership and redraws the
 * list, so the marks follow getCheck.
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
import cn.miratix.app.bean.AccountPayInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of the user's payment accounts. A tap on a row checks or unchecks it; the
 * checks are kept by this adapter, so a new adapter starts with none checked.
 */
public class SelectProjectListAdater extends BaseAdapter {

    private Context context;
    private List<AccountPayInfoBean.DataResult> list;
    /**
     * Holds entry references; contains and remove rely on the entries' equals, which is identity
     * unless the bean overrides it. Entries are appended on check, which gives getCheck its order.
     */
    private List<AccountPayInfoBean.DataResult> checkList = new ArrayList<>();
    private Drawable wechatIcon, alipayIcon, cardIcon;

    public SelectProjectListAdater(Context context, List<AccountPayInfoBean.DataResult> list) {
        this.context = context;
        this.list = list;
        wechatIcon = context.getResources().getDrawable(R.drawable.pay_popup_wechat);
        // setCompoundDrawables uses the bounds as they stand, so each icon is sized to its minimum
        // width and height once here and shared by every row.
        wechatIcon.setBounds(0, 0, wechatIcon.getMinimumWidth(), wechatIcon.getMinimumHeight());
        alipayIcon = context.getResources().getDrawable(R.drawable.pay_method_ailipay);
        alipayIcon.setBounds(0, 0, alipayIcon.getMinimumWidth(), alipayIcon.getMinimumHeight());
        cardIcon = context.getResources().getDrawable(R.drawable.pay_method_card);
        cardIcon.setBounds(0, 0, cardIcon.getMinimumWidth(), cardIcon.getMinimumHeight());
    }

    /**
     * The checked entries, in the order they were checked.
     */
    public List<AccountPayInfoBean.DataResult> getCheck() {
        return checkList;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemt_select_pay, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.ll_select = (LinearLayout) convertView.findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        // final so the click listener created below can capture the entry of this bind.
        final AccountPayInfoBean.DataResult item = list.get(position);
        // type: 1 微信, 2 支付宝, 3 银行卡 (as PublishAdverActivity reads the checked types).
        if ("1".equals(item.type)) {
            holder.tv_name.setText("微信 " + item.cardno);
            holder.tv_name.setCompoundDrawables(wechatIcon, null, null, null);
        } else if ("2".equals(item.type)) {
            holder.tv_name.setText("支付宝 " + item.cardno);
            holder.tv_name.setCompoundDrawables(alipayIcon, null, null, null);
        } else if ("3".equals(item.type)) {
            holder.tv_name.setText("银行卡 " + item.cardno);
            holder.tv_name.setCompoundDrawables(cardIcon, null, null, null);
        }
        // Drawn from checkList on every bind, so a recycled row shows the state of the entry it
        // now holds.
        if (checkList.contains(item)) {
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        } else {
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }
        // A new listener replaces the previous one on each bind, so a recycled row toggles the
        // entry it currently shows, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles: with A checked, tapping B gives [A, B], and tapping A then
                // gives [B].
                if (checkList.contains(item)) {
                    checkList.remove(item);
                } else {
                    checkList.add(item);
                }
                // Rebinds the visible rows so the tapped row's mark flips.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        public LinearLayout ll_select;
        public TextView tv_name;
        public ImageView iv_select;
        public int position;
    }
}
