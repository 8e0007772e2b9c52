/*
 * Shows the detail of one leasable item passed in the Intent under "dataBean", lets the user pick
 * a quantity with a live total, and sends a rent request once a transaction password exists.
 * initData fills the views, builds the password dialog and asks FishPresenter for user info, whose
 * reply arrives in setUserInfo and is cached in userBean. A tap on tv_rent reads userBean: with
 * tradpassword "0" it opens UpdatePayPwdActivity and refetches user info when that screen returns
 * RESULT_OK; otherwise it shows the dialog, whose submit sends machinetype, the current count and
 * the password to userRentMachine. commitSuccess closes the screen when the presenter reports a
 * non-empty message.
 */
package cn.miratix.app.ui.fourth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.Credit;
import cn.miratix.app.bean.LeaseMainer;
import cn.miratix.app.bean.MyFishList;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.bean.UserMachineIndexPage;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.ui.Fifth.activity.UpdatePayPwdActivity;
import cn.miratix.app.ui.fourth.mvp.presenter.FishPresenter;
import cn.miratix.app.ui.fourth.mvp.view.FishView;
import cn.miratix.app.utils.BigDecUtils;

import java.util.List;

/**
 * Of the FishView callbacks, only setUserInfo and commitSuccess act on this screen; the other four
 * have empty bodies.
 */
public class LeaseMainerDetailActivity extends BaseActivity<FishPresenter> implements View.OnClickListener, FishView {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_outputhour)
    TextView tv_outputhour;
    @BindView(R.id.tv_renttime)
    TextView tv_renttime;
    @BindView(R.id.tv_outputmax)
    TextView tv_outputmax;

    @BindView(R.id.tv_count_reduce)
    TextView tv_count_reduce;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_count_add)
    TextView tv_count_add;

    @BindView(R.id.tv_rent_price)
    TextView tv_rent_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_rent)
    TextView tv_rent;

    @BindView(R.id.tv_marquee)
    TextView tv_marquee;

    private InputTransPwdDialog inputTransPwdDialog;
    /**
     * Read from the Intent in initData and stays null if the extra is missing, in which case the
     * detail views and the total are not filled.
     */
    private LeaseMainer.Data dataBean = null;
    /**
     * Null until setUserInfo gets a non-null reply; the rent button checks it before it reads
     * tradpassword.
     */
    private UserInfoBean.DataResult userBean = null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_lease_miner_detail);
    }

    @Override
    public FishPresenter initPresenter() {
        return new FishPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("订单详情")
                .setLineHeight(0f)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    /**
     * A TextView set to marquee only scrolls while it is selected, so setSelected(true) starts the
     * scrolling without the view needing focus.
     */
    @Override
    public void initData() {
        //跑马灯效果
        tv_marquee.setSelected(true);

        // getSerializableExtra returns null when no "dataBean" extra was put, which the null check
        // below handles.
        dataBean = (LeaseMainer.Data) getIntent().getSerializableExtra("dataBean");

        if (dataBean != null) {
            tv_name.setText(dataBean.machinename);
            tv_rent_price.setText(dataBean.rentprice+"SZET");
            tv_outputhour.setText("产量：" + dataBean.outputhour + "/小时≈" + dataBean.outputday + "枚/天");
            tv_renttime.setText("存活时长：" + dataBean.renttime + "小时");
            tv_outputmax.setText("累计可产量：" + dataBean.outputmax + "枚");

            // machinetype "1" to "6" each pick their own drawable; any other value leaves whatever
            // image the layout sets.
            if (dataBean.machinetype.equals("1")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishone);
            } else if (dataBean.machinetype.equals("2")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishtwo);
            } else if (dataBean.machinetype.equals("3")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishthree);
            } else if (dataBean.machinetype.equals("4")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishfour);
            } else if (dataBean.machinetype.equals("5")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishfive);
            } else if (dataBean.machinetype.equals("6")) {
                iv_image.setImageResource(R.drawable.fish_buy_fishsix);
            }

            // The first total uses the count already shown in tv_count from the layout, before any
            // plus or minus tap.
            getPrice(AtyUtils.getText(tv_count));
        }

        // The listener reads dataBean and tv_count only when submit runs, so the quantity sent is
        // the one on screen when the password is entered.
        if (inputTransPwdDialog == null) {
            inputTransPwdDialog = new InputTransPwdDialog(mActivity);
            inputTransPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                    mPresenter.userRentMachine(mActivity, dataBean.machinetype, AtyUtils.getText(tv_count), pwd);
                }
            });
        }

        // Fetched up front so userBean, and with it the password check on the rent button, is
        // usually ready before the first tap.
        mPresenter.getUserInfo(mActivity);
    }

    @OnClick({R.id.tv_rent, R.id.tv_count_reduce, R.id.tv_count_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_count_reduce://数量减少

                // The count is floored at 1: with "1" shown, 1 - 1 = 0 is raised back to 1, so the
                // total never drops below one unit.
                int countReduce = Integer.parseInt(tv_count.getText().toString().trim()) - 1;
                if (countReduce < 1) countReduce = 1;

                tv_count.setText(countReduce + "");

                getPrice(AtyUtils.getText(tv_count));
                break;

            case R.id.tv_count_add://数量增加
                // No upper limit is applied, so "3" becomes "4" and the total is recomputed for 4
                // units.
                int countAdd = Integer.parseInt(tv_count.getText().toString().trim()) + 1;
                tv_count.setText(countAdd + "");
                getPrice(AtyUtils.getText(tv_count));
                break;

            case R.id.tv_rent://租赁，未设置交易密码时先去设置
                // While the user info has not arrived, a tap only asks for it again; the user must
                // tap once more after setUserInfo fills userBean.
                if (userBean == null) {
                    mPresenter.getUserInfo(mActivity);
                    break;
                }
                if (userBean.tradpassword.equals("0")) {
                    Intent intent = new Intent(mActivity, UpdatePayPwdActivity.class)
                            .putExtra("type", "1");
                    // Request code 0X002 is the one onActivityResult checks to refetch user info
                    // after the password has been set.
                    startActivityForResult(intent, 0X002);
                } else {
                    if (inputTransPwdDialog != null)
                        inputTransPwdDialog.showDialog();
                }
                break;
        }
    }

    /**
     * Multiplies dataBean.rentprice by the count text with BigDecUtils.multiply4 and wraps the
     * product in a blue font tag; Html.fromHtml turns that into a styled span so only the amount
     * is coloured.
     */
    private void getPrice(String count) {
        String totalPrice = "总计:<font color=\"#0060FF\">" + BigDecUtils.multiply4(dataBean.rentprice, count) + "SZET</font>";
        tv_total.setText(Html.fromHtml(totalPrice));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the password screen triggers the refetch; on cancel userBean keeps
        // tradpassword "0", so the next rent tap opens the setup screen again.
        if (requestCode == 0X002 && resultCode == Activity.RESULT_OK) {
            mPresenter.getUserInfo(mActivity);
        }
    }

    @Override
    public void setUserInfo(UserInfoBean.DataResult result) {
        // A null reply is ignored and leaves the previous userBean in place; a non-null one is
        // passed to saveUserInfoData and cached for the rent button.
        if (result != null) {
            result.saveUserInfoData(mActivity, result);
            this.userBean = result;
        }
    }

    @Override
    public void commitSuccess(String msg) {
        // A null or empty message keeps the screen open; any non-empty message closes it.
        if (!TextUtils.isEmpty(msg)) {
            finish();
        }
    }

    @Override
    public void setMInerList(List<LeaseMainer.Data> result) {

    }

    @Override
    public void setUserMachineIndexPage(UserMachineIndexPage.DataResult result) {

    }

    @Override
    public void setCredit(Credit.DataResult result) {

    }

    @Override
    public void setUserMachineList(List<MyFishList.Data> result) {

    }
}
