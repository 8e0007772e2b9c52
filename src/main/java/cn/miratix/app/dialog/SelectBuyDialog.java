/*
 * Bottom sheet for taking one OTC order. show() fills it from an order entry and a buy/sell flag.
 * The user then types either a CNY amount or a coin quantity, and a TextWatcher turns each edit
 * into a coin quantity and a CNY total. The two tabs switch the input mode held in type, and the
 * all button fills in the largest value allowed. tv_buy checks the range again and passes the
 * quantity last computed by the watcher to OnGetListListener. type, orderType, bean and numberStr
 * are the state shared by the watcher, onClick and show().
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
import cn.miratix.app.bean.OtcPageListBean;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.DecimalDigitsInputFilter;
import cn.miratix.app.utils.StringUtil;
import cn.miratix.app.utils.ToastUtils;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class SelectBuyDialog extends BaseDialog {
    private Context mContext;
    private TextView tv_cancel;
    private TextView tv_buy;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_number;
    private TextView tv_number_coin;
    private TextView tv_tab1_info;
    private TextView tv_total;
    private TextView tv_range;

    private TextView tv_tab2_info;
    private TextView tv_all;
    private ImageView iv_image;
    private LinearLayout ll_tab1;
    private LinearLayout ll_tab2;
    private View view_line1;
    private View view_line2;
    private EditText et_count;
    private OnGetListListener onGetListListener;

    /**
     * Coin quantity last set by the watcher or by the all button; tv_buy submits this value, not
     * the raw input. It stays empty until the first edit inside the range and keeps its old value
     * after an edit outside it.
     */
    private String numberStr = "";

    /**
     * Input mode: "0" means the field holds a CNY amount with 2 decimals, "1" means a coin
     * quantity with 8 decimals. The tabs set it, and it is kept across show() calls.
     */
    private String type = "0";
    /**
     * Order being taken. Only show() sets it, and only with a non-null argument; onClick ignores
     * every click while it is null.
     */
    private OtcPageListBean.Data bean = null;

    public SelectBuyDialog(Context context) {
        super(context);
    }

    /**
     * show() uses "1" for the buy texts and "2" for the sell texts; the toasts treat any value
     * other than "1" as sell.
     */
    private String orderType = "1";

    @Override
    public Dialog initDialog(Context context) {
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
        // Disabled until the field has text; afterTextChanged keeps it in step with the input.
        tv_buy.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a lone decimal point can't be parsed as a number, so both just
                // reset the display to zero.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    String amount = s.toString();
                    //按金额
                    if (type.equals("0")) {
                        //输入的金额在购买范围内
                        if (Double.parseDouble(bean.minMoney) <= Double.parseDouble(amount) && Double.parseDouble(amount) <= Double.parseDouble(bean.maxMoney)) {
                            // Example: at price 50, an input of 200 gives 4 coins. With quantity
                            // 10, an input of 800 gives 16 and takes the capped branch below.
                            String number = BigDecUtils.divide(amount, bean.price);
                            //换算出的数量大于可交易数量时按可交易数量显示
                            if (Double.parseDouble(number) > Double.parseDouble(bean.quantity)) {
                                tv_number.setText(StringUtil.decimanumber(Double.parseDouble(bean.quantity)) + bean.coinName);
                                numberStr = StringUtil.decimanumber(Double.parseDouble(bean.quantity));
                                tv_total.setText("￥" + BigDecUtils.multiply2(bean.quantity, bean.price));
                            } else {
                                tv_number.setText(number + bean.coinName);
                                numberStr = number;
                                tv_total.setText("￥" + amount);
                            }
                        } else {
                            // Outside the range the display is zeroed, but numberStr keeps its
                            // previous value.
                            tv_number.setText("0.00000000" + bean.coinName);
                            tv_total.setText("￥0.00");
                            if (orderType.equals("1")) {
                                ToastUtils.showToast1(context, "输入金额超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入金额超出出售范围");
                            }
                        }
                        //按数量
                    } else if (type.equals("1")) {
                        //输入的数量在购买范围内
                        if (Double.parseDouble(BigDecUtils.divide(bean.minMoney, bean.price)) <= Double.parseDouble(amount) && Double.parseDouble(amount) <= Double.parseDouble(BigDecUtils.divide(bean.maxMoney, bean.price))) {
                            //输入大于现有交易货币的总数量
                            if (Double.parseDouble(amount) > Double.parseDouble(bean.quantity)) {
                                tv_number.setText("0.00000000" + bean.coinName);
                                tv_total.setText("￥0.00");
                                numberStr = StringUtil.decimanumber(Double.parseDouble(bean.quantity));
                            } else {
                                // The total is quantity times price via multiply2, so 4 coins at
                                // 50 give 200.
                                String total = BigDecUtils.multiply2(amount, bean.price);
                                tv_number.setText(StringUtil.decimanumber(Double.parseDouble(amount)) + bean.coinName);
                                numberStr = StringUtil.decimanumber(Double.parseDouble(amount));
                                tv_total.setText("￥" + total);
                            }
                        } else {
                            tv_number.setText("0.00000000" + bean.coinName);
                            tv_total.setText("￥0.00");
                            if (orderType.equals("1")) {
                                ToastUtils.showToast1(context, "输入数量超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入数量超出出售范围");
                            }
                        }
                    }
                } else {
                    tv_number.setText("0.00000000" + bean.coinName);
                    tv_total.setText("￥0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here; the range is checked in onTextChanged and again
                // on tv_buy.
                boolean isEnable = et_count.getText().length() > 0;
                if (isEnable) {
                    tv_buy.setEnabled(true);
                } else {
                    tv_buy.setEnabled(false);
                }

            }
        };
        et_count.addTextChangedListener(watcher);
        // Full width and wrap height, anchored to the bottom with the input-method slide
        // animation.
        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }


    @Override
    public void onClick(View v) {
        // Every button, cancel included, does nothing until show() has supplied an order.
        if (bean == null) {
            return;
        }

        switch (v.getId()) {

            case R.id.ll_tab1:
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);

                if (orderType.equals("1")) {
                    et_count.setHint("请输入购买金额");
                } else {
                    et_count.setHint("请输入出售金额");
                }
                tv_number_coin.setText("CNY");
                tv_number.setText("0.00000000" + bean.coinName);
                tv_total.setText("￥0.00");
                type = "0";
                // Amount mode limits the input to 2 decimals.
                et_count.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                // Setting the text to itself passes it through the new filter and runs the watcher
                // again, so the figures are recalculated in the new mode without retyping.
                // setSelection then puts the cursor back at the end.
                et_count.setText(et_count.getText().toString());
                et_count.setSelection(et_count.getText().length());
                break;
            case R.id.ll_tab2:
                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.VISIBLE);

                if (orderType.equals("1")) {
                    et_count.setHint("请输入购买数量");
                } else {
                    et_count.setHint("请输入出售数量");
                }
                tv_number_coin.setText(bean.coinName);
                tv_number.setText("0.00000000" + bean.coinName);
                tv_total.setText("￥0.00");
                type = "1";
                // Quantity mode allows 8 decimals, matching the 0.00000000 display.
                et_count.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8)});
                et_count.setText(et_count.getText().toString());
                et_count.setSelection(et_count.getText().length());
                break;
            case R.id.tv_all:
                if (bean != null) {
                    //按照金额购买
                    if (type.equals("0")) {
                        //总金额是否多于最高限额
                        if (Double.parseDouble(BigDecUtils.multiply(bean.quantity, bean.price)) > Double.parseDouble(bean.maxMoney)) {
                            et_count.setText(bean.maxMoney);
                        } else {
                            et_count.setText(BigDecUtils.multiply2(bean.quantity, bean.price));
                        }
                    } else if (type.equals("1")) {
                        // In quantity mode the field gets the smaller of maxMoney / price and
                        // bean.quantity, printed with 8 decimals: min(20, 10) gives 10.00000000.
                        // setText fires the watcher, which then sets numberStr.
                        String maxQuantity = BigDecUtils.divide(bean.maxMoney, bean.price);
                        //最大数量小于可以出售的数量
                        if (Double.parseDouble(maxQuantity) < Double.parseDouble(bean.quantity)) {
                            et_count.setText(new DecimalFormat("#.00000000").format(Double.parseDouble(maxQuantity)));
                        } else {
                            et_count.setText(new DecimalFormat("#.00000000").format(Double.parseDouble(bean.quantity)));
                        }
                    }
                }
                break;
            case R.id.tv_buy:
                String textStr = AtyUtils.getText(et_count);
                // The range is checked again here because the button is enabled by text length
                // alone.
                if (!TextUtils.isEmpty(textStr) && !".".equals(textStr)) {
                    if (type.equals("0")) {
                        //输入的金额在购买范围内
                        if (Double.parseDouble(bean.minMoney) <= Double.parseDouble(textStr) && Double.parseDouble(textStr) <= Double.parseDouble(bean.maxMoney)) {
                            if (onGetListListener != null) {
                                // numberStr comes from the watcher, so the value submitted is the
                                // converted or capped coin quantity, not the typed amount.
                                onGetListListener.submit(numberStr, type, bean.orderid, bean.price);
                            }
                            dismissDialog();
                        } else {
                            if (orderType.equals("1")) {
                                ToastUtils.showToast1(context, "输入金额超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入金额超出出售范围");
                            }
                        }
                    } else if (type.equals("1")) {
                        //输入的数量在购买范围内
                        if (Double.parseDouble(BigDecUtils.divide(bean.minMoney, bean.price)) <= Double.parseDouble(textStr) && Double.parseDouble(textStr) <= Double.parseDouble(BigDecUtils.divide(bean.maxMoney, bean.price))) {
                            //输入大于现有交易货币的总数量
                            if (Double.parseDouble(textStr) > Double.parseDouble(bean.quantity)) {
                                String total = BigDecUtils.multiply2(bean.quantity, bean.price);
                                tv_total.setText("￥" + StringUtil.autoAppendZero(total, 1));
                                if (onGetListListener != null) {
                                    onGetListListener.submit(numberStr, type, bean.orderid, bean.price);
                                }
                                dismissDialog();
                            } else {
                                String total = BigDecUtils.multiply2(textStr, bean.price);
                                tv_total.setText("￥" + StringUtil.autoAppendZero(total, 1));
                                if (onGetListListener != null) {
                                    onGetListListener.submit(numberStr, type, bean.orderid, bean.price);
                                }
                                dismissDialog();
                            }

                        } else {
                            if (orderType.equals("1")) {
                                ToastUtils.showToast1(context, "输入数量超出购买范围");
                            } else {
                                ToastUtils.showToast1(context, "输入数量超出出售范围");
                            }

                        }
                    }
                }
                break;
            case R.id.tv_cancel:
                // Cancel resets the figures but leaves the text in et_count and numberStr
                // unchanged.
                tv_number.setText("0.00000000" + bean.coinName);
                tv_total.setText("￥0.00");
                dismissDialog();
                break;
        }
    }

    public void setOnGetListListener(OnGetListListener listener) {
        onGetListListener = listener;
    }

    public interface OnGetListListener {
        void submit(String quantity, String type, String orderid, String price);
    }

    /**
     * 根据订单信息初始化显示并弹出
     *
     * @param bean
     * @param orderType
     */
    public void show(OtcPageListBean.Data bean, String orderType) {
        // With a null bean all setup is skipped but showDialog still runs, so the previous order's
        // values stay on screen.
        if (bean != null) {
            this.bean = bean;
            this.orderType = orderType;
            // Glide shows default_img while loading, on error and when currencyicon is null.
            Glide.with(context).load(bean.currencyicon).placeholder(R.drawable.default_img).
                    error(R.drawable.default_img).
                    fallback(R.drawable.default_img).
                    into(iv_image);
            tv_range.setText("￥" + bean.minMoney + "-" + bean.maxMoney);
            tv_price.setText("单价:￥" + bean.price);
            tv_number.setText(bean.quantity + bean.coinName);
            // Any orderType other than "1" or "2" leaves the tab labels, hint, all button and
            // title as they were.
            if (orderType.equals("1")) {
                tv_tab1_info.setText("按价格购买");
                tv_tab2_info.setText("按数量购买");
                // The hint follows the mode kept from the last time the dialog was shown, because
                // type is not reset here.
                et_count.setHint(type.equals("1") ? "请输入购买数量" : "请输入购买金额");
                tv_all.setText("全部买入");
                tv_name.setText("购买" + bean.coinName);
            } else if (orderType.equals("2")) {
                tv_tab1_info.setText("按价格出售");
                tv_tab2_info.setText("按数量出售");
                et_count.setHint(type.equals("1") ? "请输入出售数量" : "请输入售出金额");
                tv_name.setText("出售" + bean.coinName);
                tv_all.setText("全部售出");
            }
        }
        showDialog();
    }

}
