/*
 * Bottom-sheet dialog for trading against one listed order, where the user types either a CNY
 * amount or a coin quantity and sees the matching quantity and total. show stores the order bean
 * and the buy/sell flag and relabels the views; it must run before any input, since the text
 * watcher reads bean without a null check. Tab clicks switch type between amount and quantity mode
 * and clear the field. The watcher recomputes the preview and numberStr on each edit. The buy
 * button rechecks the limits, then passes numberStr to OnGetListListener.submit and dismisses.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.bean.SellorBuyList;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.DecimalDigitsInputFilter;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class DetailkSelectBuyDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_buy;
    private TextView tv_tab1_info;
    private TextView tv_tab2_info;
    private ImageView iv_image;
    private TextView tv_name;
    private EditText et_count;
    private TextView tv_all;
    private TextView tv_price;
    private TextView tv_number;
    private TextView tv_number_coin;
    private TextView tv_total;
    private TextView tv_range;
    private LinearLayout ll_tab1;
    private LinearLayout ll_tab2;
    private View view_line1;
    private View view_line2;

    /**
     * Receives the order when the buy button passes validation; when it is null the dialog still
     * dismisses after validation.
     */
    private OnGetListListener onGetListListener;
    /**
     * Order being traded; its minMoney, maxMoney, price and quantity strings are parsed as doubles
     * or passed to BigDecUtils, so they must hold numeric text.
     */
    private SellorBuyList bean;

    public DetailkSelectBuyDialog(Context context) {
        super(context);
    }

    private Context mContext;
    /**
     * Coin quantity the watcher last derived from in-range input; this, not the raw field text, is
     * what submit receives.
     */
    private String numberStr = "";
    private String type = "0";//0:价格  1：数量
    private  String orderType="1";//0：买入   1： 卖出

    @Override
    public Dialog initDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_select_buy, null);
        et_count = (EditText) view.findViewById(R.id.et_count);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_buy = (TextView) view.findViewById(R.id.tv_buy);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_number_coin = (TextView) view.findViewById(R.id.tv_number_coin);
        tv_tab1_info = (TextView) view.findViewById(R.id.tv_tab1_info);
        tv_tab2_info = (TextView) view.findViewById(R.id.tv_tab2_info);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_range = (TextView) view.findViewById(R.id.tv_range);
        iv_image = (ImageView) view.findViewById(R.id.iv_image);
        ll_tab1 = (LinearLayout) view.findViewById(R.id.ll_tab1);
        ll_tab2 = (LinearLayout) view.findViewById(R.id.ll_tab2);

        view_line1 = view.findViewById(R.id.view_line1);
        view_line2 = view.findViewById(R.id.view_line2);


        tv_buy.setOnClickListener(this);
        ll_tab1.setOnClickListener(this);
        ll_tab2.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_buy.setEnabled(false);

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Empty text or a lone decimal point resets both previews to zero instead of being
            // parsed, since "." would make Double.parseDouble throw.
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    String val = s.toString();

                    // Amount mode: with limits 100–1000, typing 50 zeroes the preview and shows a
                    // toast, while typing 100 at price 5 gives quantity 100 / 5 = 20.
                    if (type.equals("0")) {//按价格
                        if (Double.parseDouble(bean.minMoney) > Double.parseDouble(val) || Double.parseDouble(val) > Double.parseDouble(bean.maxMoney)) {
                            tv_number.setText("0.00000000" + bean.coinName);
                            tv_total.setText(("￥" + "0.00"));
                            if (orderType.equals("0")) {
                                ToastUtils.showToast1(context, "输入金额超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入金额超出出售范围");
                            }
                            return;
                        }
                        String number = BigDecUtils.divide(val, bean.price);//数量

                        // The quantity is capped at what the order has left: with 15 left, 100 at
                        // price 5 shows 15, but the total line still shows the typed 100.
                        if (Double.parseDouble(number) > Double.parseDouble(bean.quantity)) {
                            tv_number.setText(StringUtil.decimanumber(Double.parseDouble(bean.quantity)) + bean.coinName);
                            numberStr = StringUtil.decimanumber(Double.parseDouble(bean.quantity));
                        } else {
                            tv_number.setText(number + bean.coinName);
                            numberStr = number;
                        }

                        tv_total.setText("￥" + val);

                    } else if (type.equals("1")) {//按数量计算
                        // Quantity mode turns the money limits into quantity limits at the unit
                        // price, e.g. 100–1000 at price 5 gives 20–200, so typing 250 is rejected.
                        String lowDivide = BigDecUtils.divide(bean.minMoney, bean.price);
                        String heightDivide = BigDecUtils.divide(bean.maxMoney, bean.price);
                        if (Double.parseDouble(lowDivide) > Double.parseDouble(val) || Double.parseDouble(val) > Double.parseDouble(heightDivide)) {
                            tv_number.setText("0.00000000" + bean.coinName);
                            tv_total.setText("￥" + "0.00");
                            if (orderType.equals("0")) {
                                ToastUtils.showToast1(context, "输入数量超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入数量超出出售范围");
                            }
                            return;
                        }

                        // A quantity inside the money limits can still exceed what the order has
                        // left; that case zeroes the preview without a toast.
                        if (Double.parseDouble(val) > Double.parseDouble(bean.quantity)) {
                            tv_number.setText("0.00000000" + bean.coinName);
                            tv_total.setText("￥" + "0.00");
                            return;
                        }

                        // Total = quantity × price through BigDecUtils.multiply2, e.g. 20 × 5 =
                        // 100.
                        String total = BigDecUtils.multiply2(val, bean.price);

                        tv_number.setText(StringUtil.decimanumber(Double.parseDouble(val)) + bean.coinName);
                        numberStr = StringUtil.decimanumber(Double.parseDouble(val));
                        tv_total.setText("￥" + total);
                    }


                } else {
                    tv_number.setText("0.00000000" + bean.coinName);
                    tv_total.setText("￥" + "0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The buy button tracks only whether any text exists; the range checks run again
                // when it is clicked.
                boolean hasInput = et_count.getText().length() > 0;
                if (hasInput) {
                    tv_buy.setEnabled(true);
                } else {
                    tv_buy.setEnabled(false);
                }
            }
        };
        et_count.addTextChangedListener(watcher);
        // Shown full-width at the bottom of the screen with the soft-keyboard animation.
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        // Until show supplies a bean, every tap is ignored, cancel included.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_tab1:
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);
                if (orderType.equals("0")) {
                    et_count.setHint("请输入购买金额");
                } else {
                    et_count.setHint("请输入出售金额");
                }

                // The unit label next to the input reads CNY in amount mode and the coin name in
                // quantity mode.
                tv_number_coin.setText("CNY");
                tv_number.setText("0.00000000" + bean.coinName);
                tv_total.setText(("￥" + "0.00"));
                type = "0";
                et_count.setText("");
                // Amounts are limited to 2 decimal places. Switching tabs resets the displayed
                // results and clears the text already typed.
                et_count.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                break;
            case R.id.ll_tab2:

                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.VISIBLE);
                if (orderType.equals("0")) {
                    et_count.setHint("请输入购买数量");
                } else {
                    et_count.setHint("请输入出售数量");
                }
                tv_number_coin.setText(bean.coinName);
                tv_number.setText("0.00000000" + bean.coinName);
                tv_total.setText(("￥" + "0.00"));
                type = "1";
                et_count.setText("");
                et_count.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8)});
                break;
            case R.id.tv_all:
                if (bean != null) {
                    // Fill-all in amount mode writes the smaller of remaining quantity × price and
                    // maxMoney. For example, 30 left at price 5 is 150, which is above a max of
                    // 100, so 100 is written. Setting the text fires the watcher, which then
                    // recomputes the preview and numberStr.
                    if (type.equals("0")) {

                        String multiply = BigDecUtils.multiply(bean.quantity, bean.price);
                        if (Double.parseDouble(multiply) > Double.parseDouble(bean.maxMoney)) {
                            et_count.setText(bean.maxMoney);
                        } else {
                            et_count.setText(BigDecUtils.multiply2(bean.quantity, bean.price));
                        }
                    } else {
                        //取限额可买数量与剩余数量中的较小值

                        String maxQuantity = BigDecUtils.divide(bean.maxMoney, bean.price);

                        if (Double.parseDouble(maxQuantity) < Double.parseDouble(bean.quantity)) {
                            // Quantity mode writes the smaller of maxMoney / price and the
                            // remaining quantity with eight decimals, matching the quantity-mode
                            // filter. For example, 100 / 5 = 20 is below 30 left, so 20.00000000
                            // is written.
                            et_count.setText(new DecimalFormat("#.00000000").format(Double.parseDouble(maxQuantity)));
                        } else {
                            et_count.setText(new DecimalFormat("#.00000000").format(Double.parseDouble(bean.quantity)));
                        }

                    }
                }
                break;
            case R.id.tv_buy:

                // Submit repeats the watcher's range checks because the button is enabled for any
                // non-empty text, including out-of-range values.
                String val = AtyUtils.getText(et_count);
                if (!TextUtils.isEmpty(val) && !".".equals(val)) {
                    if (type.equals("0")) {
                        if (Double.parseDouble(bean.minMoney) > Double.parseDouble(val) || Double.parseDouble(val) > Double.parseDouble(bean.maxMoney)) {
                            if (orderType.equals("0")) {
                                ToastUtils.showToast1(context, "输入金额超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入金额超出出售范围");
                            }
                            return;
                        }
                        // Amount mode submits numberStr, the quantity the watcher derived,
                        // together with the order id, the unit price and the buy/sell flag.
                        if (onGetListListener != null) {
                            onGetListListener.submit(numberStr, type, bean.orderid, bean.price, orderType);
                        }
                        dismissDialog();
                    } else {
                        String lowDivide = BigDecUtils.divide(bean.minMoney, bean.price);
                        String heightDivide = BigDecUtils.divide(bean.maxMoney, bean.price);

                        if (Double.parseDouble(lowDivide) > Double.parseDouble(val) || Double.parseDouble(val) > Double.parseDouble(heightDivide)) {
                            if (orderType.equals("0")) {
                                ToastUtils.showToast1(context, "输入数量超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入数量超出出售范围");
                            }
                            return;
                        }

                        // Unlike the watcher, exceeding the remaining quantity here shows a toast
                        // before returning.
                        if (Double.parseDouble(val) > Double.parseDouble(bean.quantity)) {
                            if (orderType.equals("0")) {
                                ToastUtils.showToast1(context, "输入数量超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入数量超出出售范围");
                            }
                            return;
                        } else {
                            if (onGetListListener != null) {
                                onGetListListener.submit(numberStr, type, bean.orderid, bean.price, orderType);
                            }
                            dismissDialog();
                        }


                    }
                }

                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }

    /**
     * Binds an order and whether the user buys ("0") or sells ("1"), and switches titles, tab
     * labels and hints to match; any other flag leaves them as laid out. A null bean skips the
     * binding, but the dialog is still shown.
     */
    public void show(SellorBuyList bean, String orderType) {
        if (bean != null) {
            this.bean = bean;
            this.orderType = orderType;
            // default_img is shown while loading, on a load error and when the icon URL is null.
            Glide.with(context).load(bean.currencyicon).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(iv_image);
            tv_range.setText("￥" + bean.minMoney + "-" + bean.maxMoney);
            tv_price.setText("单价:￥" + bean.price);
            // Before any input, the number row shows the order's full remaining quantity.
            tv_number.setText(bean.quantity + bean.coinName);
            if (orderType.equals("0")) {
                tv_tab1_info.setText("按价格购买");
                tv_tab2_info.setText("按数量购买");
                et_count.setHint("请输入购买金额");
                tv_all.setText("全部买入");
                tv_name.setText("购买" + bean.coinName);
            } else if (orderType.equals("1")) {
                tv_tab1_info.setText("按价格出售");
                tv_tab2_info.setText("按数量出售");
                et_count.setHint("请输入售出金额");
                tv_name.setText("出售" + bean.coinName);
                tv_all.setText("全部售出");
            }
        }
        showDialog();
    }

    /**
     * Callback for a confirmed order: num is the coin quantity and type is the input mode ("0"
     * amount, "1" quantity).
     */
    public interface OnGetListListener {
        void submit(String num, String type, String orderid, String price, String orderType);
    }
}
