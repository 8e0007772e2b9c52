/*
 * Binds the bill lines of a repayment plan: a spend or repayment type with its sign and icon, the
 * action time marked as a reference time, and a status label. On a view's first bind, the status
 * view's original ColorStateList is saved as a tag keyed by R.id.tv_status. Status 1 uses that
 * saved value to undo colours that other statuses set on the recycled view.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 还款计划详情
 */
public class RepaymentRecordAdapter extends BaseListAdapter<MemberBankPlanDetail.DataResult.Billlist> {
    private Context context;

    public RepaymentRecordAdapter(Context context, List<MemberBankPlanDetail.DataResult.Billlist> data,
                                  int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MemberBankPlanDetail.DataResult.Billlist item) {
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tv_status);
        // Runs once per view, before any setTextColor call. This way the tag holds the layout's
        // real default colours and not a colour left behind by another item.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }
        TextView tvType = (TextView) holder.findViewById(R.id.tv_type);

        ImageView ivImage = (ImageView) holder.findViewById(R.id.iv_image);

        if (item != null) {

            // Type 1 is a spend shown with a minus sign, and type 2 is a repayment shown with a
            // plus sign. For example, money "50" becomes "-50" or "+50". Any other type leaves the
            // type, amount and icon unchanged.
            if (item.tmrdp_type.equals("1")) {//1 消费2 还款
                tvType.setText("消费");
                tvAmount.setText("-" + item.tmrdp_money);
                ivImage.setImageResource(R.drawable.icon_repayment_record_buy);
            }

            if (item.tmrdp_type.equals("2")) {
                tvType.setText("还款");
                tvAmount.setText("+" + item.tmrdp_money);
                ivImage.setImageResource(R.drawable.icon_repayment_record_sell);
            }

            // The action time is always followed by a "reference time" label in parentheses.
            tvTime.setText(item.actionTime + "（参考时间）");

            // Status 1 restores the layout's default color captured on the row's first bind.
            // Unlisted codes change neither.
            if (item.tmrdp_status.equals("1")) {//1 执行中
                tvStatus.setText("执行中");
                tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));

            } else if (item.tmrdp_status.equals("4")) {//4 未执行
                tvStatus.setText("未执行");
                // Not executed is grey, completed green and abnormal red. These replace the saved
                // default colour until a later status 1 bind restores it.
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            } else if (item.tmrdp_status.equals("3")) {//3 完成
                tvStatus.setText("完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.tmrdp_status.equals("5")) {//5 异常
                tvStatus.setText("异常");
                tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            }


        }


    }
}
