/*
 * Form for posting an advertisement: an amount and a second number whose product is shown live, a
 * type picker and a payment-method picker. initData installs two text watchers that recompute the
 * product with BigDecimal and round it to four places, and creates both pickers once. onClick,
 * reached through the matching view-binding class, opens the pickers. For the publish button it
 * instead shows a hint dialog whose confirm button opens PayBondActivity. The picker callbacks
 * only change displayed text or icons.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.dialog.SelectAdvertismentTypeDialog;
import cn.miratix.app.dialog.SelectPayMethodDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.utils.ToastUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import java.math.BigDecimal;

//发布挂单
public class PublisjAdvertisementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;
    @BindView(R.id.ll_select_pay)
    LinearLayout ll_select_pay;

    @BindView(R.id.tv_adver_type)
    TextView tv_adver_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_publish)
    TextView tv_publish;

    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_exchange_amount)
    TextView tv_exchange_amount;

    /**
     * Both pickers are created in initData; onClick skips showing a picker that is still null.
     */
    private SelectAdvertismentTypeDialog dialog;
    private SelectPayMethodDialog payDialog;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_publish_advertisment);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("发布广告")
                .setLineHeight(0)
                .setBackImage(R.drawable
                        .arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {

        StateAppBar.translucentStatusBar(mActivity, true);

        // Each icon gets explicit bounds from its minimum size, because setCompoundDrawables, used
        // in the payment callback, draws a drawable only within the bounds it has been given.
        Drawable drawableRight1 = getResources().getDrawable(R.drawable.pay_method_ailipay);
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());

        Drawable drawableRight2 = getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());


        Drawable drawableRight3 = getResources().getDrawable(R.drawable.pay_method_card);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // A lone "." is turned away with a toast saying input cannot start with a dot,
                // since Double.parseDouble below would throw on it; a value such as "1." still
                // parses.
                if (s.toString().equals(".")) {
                    ToastUtils.showToast(mActivity, "不能以点开头");
                    return;
                }
                String amount = s.toString().trim();
                // The product is computed only when this field is non-empty and the other field is
                // neither empty nor "."; otherwise the shown result keeps its previous value.
                if (!TextUtils.isEmpty(amount)) {
                    String price = AtyUtils.getText(et_number);
                    if (!TextUtils.isEmpty(price) && !price.equals(".")) {
                        // Going through Double.toString makes each BigDecimal hold the short
                        // decimal form, e.g. 0.1 rather than the binary expansion of 0.1. For
                        // amount 12.34567 and number 2 the product is 24.69134, which round cuts
                        // to 24.6913.
                        BigDecimal a1 = new BigDecimal(Double.toString(Double.parseDouble(amount)));
                        BigDecimal a2 = new BigDecimal(Double.toString(Double.parseDouble(price)));
                        BigDecimal b1 = a1.multiply(a2);
                        double v = b1.doubleValue();
                        Double pay = round(v, 4);
                        // Concatenating a Double prints its Double.toString form, so trailing
                        // zeros vanish and a whole product shows as, for example, 25.0.
                        tv_exchange_amount.setText("" + pay);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror of the watcher above with the roles swapped: this field is the one just
                // edited and et_amount is read as the other factor.
                if (s.toString().equals(".")) {
                    ToastUtils.showToast(mActivity, "不能以点开头");
                    return;
                }
                String price = s.toString().trim();
                String amount = AtyUtils.getText(et_amount);
                Log.e("执行了", price + "");
                // The result field is only updated when both inputs hold a number. Otherwise it keeps
                // its previous value.
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(amount) && !amount.equals(".")) {
                    BigDecimal a1 = new BigDecimal(Double.toString(Double.parseDouble(amount)));
                    BigDecimal a2 = new BigDecimal(Double.toString(Double.parseDouble(price)));
                    BigDecimal b1 = a1.multiply(a2);
                    double v = b1.doubleValue();
                    Double pay = round(v, 4);
                    tv_exchange_amount.setText("" + pay);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The null checks mean each picker and its listener are built once per activity instance,
        // even if initData runs again.
        if (dialog == null) {
            dialog = new SelectAdvertismentTypeDialog(mActivity);
            //返回第几个
            dialog.setOnSelectListener(new SelectAdvertismentTypeDialog.OnSelectAccountListener() {

                @Override
                public void onSelect(int whichGroup) {

                    // Groups 1 and 2 set the label to buy or sell; any other value leaves the
                    // label unchanged.
                    switch (whichGroup) {
                        case 1:
                            tv_adver_type.setText("我要购买");
                            break;
                        case 2:
                            tv_adver_type.setText("我要出售");
                            break;
                    }
                }
            });
        }

        if (payDialog == null) {
            payDialog = new SelectPayMethodDialog(mActivity);
            payDialog.setOnGetListListener(new SelectPayMethodDialog.OnGetListListener() {
                @Override
                public void submit(String type) {
                    // Clearing the hint leaves the icon as the only sign of the choice. Codes "1"
                    // and "2" pick the first two icons and every other code falls to the card
                    // icon.
                    tv_pay_type.setHint("");
                    if (type.equals("1")) {
                        tv_pay_type.setCompoundDrawables(drawableRight1, null, null, null);
                    } else if (type.equals("2")) {
                        tv_pay_type.setCompoundDrawables(drawableRight2, null, null, null);
                    } else {
                        tv_pay_type.setCompoundDrawables(drawableRight3, null, null, null);
                    }
                }
            });

        }
    }

    /**
     * When etBuy gains focus, etSell is cleared of focus, so of this pair only etBuy keeps it;
     * nothing is done when etBuy loses focus.
     */
    private void setOnFocusChange(EditText etBuy, EditText etSell) {
        etBuy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etSell.clearFocus();
                }
            }
        });
    }


    /*
     * scale 指定的精度
     */
    public double round(Double d, int scale) {
        // A negative scale is refused before the null check, so round(null, -1) still throws.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive " + "integer or zero");
        }
        BigDecimal orig = null;
        // A null input yields 0.0 instead of failing.
        if (d == null)
            return 0.0;
        else
            orig = new BigDecimal(Double.toString(d.doubleValue()));
        // Dividing by one with an explicit scale and ROUND_HALF_UP does the rounding: 2.34565 at
        // scale 4 becomes 2.3457 and 2.34564 becomes 2.3456. Building the BigDecimal from
        // Double.toString means a value such as 2.34565 is not nudged below the half by its binary
        // form.
        BigDecimal one = new BigDecimal("1");
        return orig.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Reached through the binding class's debounced listeners for the three ids listed here, and
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_select_type, R.id.tv_publish, R.id.ll_select_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_type:
                if (dialog != null) {
                    dialog.showDialog();
                }
                break;
            case R.id.ll_select_pay:
                if (payDialog != null) {
                    payDialog.showDialog();
                }
                break;
            case R.id.tv_publish:
                // The publish button shows a two-button hint telling the user to first apply as a
                // market maker and pay a deposit; only the confirm button acts, starting
                // PayBondActivity.
                new DefaultHintDialog(mActivity).showHintDialog2("取消", "去申请", "",
                        "请先申请为做市商用户并缴纳保证金", new ConfirmHintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                startActivity(new Intent(mActivity, PayBondActivity.class));
                            }
                        });

                break;
        }
    }
}
