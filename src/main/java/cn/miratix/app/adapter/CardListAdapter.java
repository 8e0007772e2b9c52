/*
 * Binds bank card rows from CardList entries: a background colour that cycles with position, the
 * bank logo through Glide, bank name, credit line, a formatted card number, days until the bill
 * and the billing day. The background is set before the null check, so every row gets one even
 * without data.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CardListAdapter extends BaseListAdapter<CardList.Data> {

    private Context context;

    public CardListAdapter(Context context, List<CardList.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, CardList.Data item) {
        ImageView ivBankLogo = (ImageView) holder.findViewById(R.id.iv_bank_logo);
        TextView tvBankName = (TextView) holder.findViewById(R.id.tv_bank_name);
        TextView tvBankNo = (TextView) holder.findViewById(R.id.tv_bank_no);
        TextView tvQuota = (TextView) holder.findViewById(R.id.tv_quota);
        TextView tvBillDate = (TextView) holder.findViewById(R.id.tv_bill_date);
        TextView tvRepayDate = (TextView) holder.findViewById(R.id.tv_repay_date);
        LinearLayout llBg = (LinearLayout) holder.findViewById(R.id.ll_bg);
        // Backgrounds cycle green, blue, yellow by position; for example, position 4 gives 4 % 3 =
        // 1, so blue.
        int type = layoutPosition % 3;
        if (type == 0) {
            llBg.setBackgroundResource(R.drawable.icon_card_green_bg);
        } else if (type == 1) {
            llBg.setBackgroundResource(R.drawable.icon_card_blue_bg);
        } else {
            llBg.setBackgroundResource(R.drawable.icon_card_yellow_bg);
        }
        if (item != null) {

            Glide.with(context)
                    .load(item.tsbi_icon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(ivBankLogo);
            tvBankName.setText(item.tsbi_name);
            tvQuota.setText(item.tmb_lines);
            tvBankNo.setText(AtyUtils.frormatCard( item.tmb_account));
            // bill_limit_day must parse as a number. A negative count shows 已出账 (already billed).
            // Zero or more shows the count in white followed by 天出账 (days to bill); for example, 5
            // shows 5 天出账.
            if (Double.parseDouble(item.bill_limit_day) < 0) {
                tvBillDate.setText("已出账");
            } else {
                tvBillDate.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + item.bill_limit_day + "</font> 天出账"));
            }
            // For example, tmb_bill_day 15 shows 账单日 15号, meaning the bill day is the 15th.
            tvRepayDate.setText("账单日 "+item.tmb_bill_day+"号");
        }
    }
}
