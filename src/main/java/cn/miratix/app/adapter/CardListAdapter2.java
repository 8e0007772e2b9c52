/*
 * Binds card rows with the same background cycle as CardListAdapter: green, blue and yellow by
 * position modulo 3. The text and logo are fixed values, though. A non-null entry only decides
 * whether they are written, and none of its fields are read.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CardListAdapter2 extends BaseListAdapter<CardList.Data> {

    private Context context;

    public CardListAdapter2(Context context, List<CardList.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, CardList.Data item) {
        ImageView ivBankLogo = (ImageView) holder.findViewById(R.id.iv_bank_logo);
        TextView tvBankName = (TextView) holder.findViewById(R.id.tv_bank_name);
        TextView tvQuota = (TextView) holder.findViewById(R.id.tv_quota);
        TextView tvBillDate = (TextView) holder.findViewById(R.id.tv_bill_date);
        TextView tvRepayDate = (TextView) holder.findViewById(R.id.tv_repay_date);
        LinearLayout llBg = (LinearLayout) holder.findViewById(R.id.ll_bg);
        // For example, position 5 gives 5 % 3 = 2, so the yellow background.
        int type = layoutPosition % 3;
        if (type == 0) {
            llBg.setBackgroundResource(R.drawable.icon_card_green_bg);
        } else if (type == 1) {
            llBg.setBackgroundResource(R.drawable.icon_card_blue_bg);
        } else {
            llBg.setBackgroundResource(R.drawable.icon_card_yellow_bg);
        }
        if (item != null) {

            // The logo request is given an empty model rather than the entry's tsbi_icon, with
            // default_img for placeholder, error and fallback.
            Glide.with(context)
                    .load("")
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(ivBankLogo);
            tvBankName.setText("");
            tvQuota.setText("");
            // The repayment text is a fixed string, the same for every row.
            tvRepayDate.setText("8月19日为还款日");
        }
    }
}
