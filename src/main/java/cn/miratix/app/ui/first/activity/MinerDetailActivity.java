/*
 * Shows the details of one miner. initData reads the "millId" extra, passes it through
 * Des3Util.encode and asks MineFieldPresenter for the detail. The presenter answers through
 * setFieldMillLisDetailt, which fills the bound text views and picks a status label, text color
 * and icon. The only click handled, on tv_guzhang, shows a toast and starts no request.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.bean.FieldMillListDetail;
import cn.miratix.app.bean.MineField;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.bean.MineFieldHeaderInfo;
import cn.miratix.app.bean.MyFieldRateorder;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.bean.UserInvestList2;
import cn.miratix.app.ui.first.mvp.presenter.MineFieldPresenter;
import cn.miratix.app.ui.first.mvp.view.MineFieldView;
import cn.miratix.app.utils.DateUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

import java.util.List;

/**
 * The type argument ties mPresenter to MineFieldPresenter, and implementing MineFieldView lets
 * that presenter call back into this activity.
 */
public class MinerDetailActivity extends BaseActivity<MineFieldPresenter> implements MineFieldView, View.OnClickListener {

    @BindView(R.id.tv_guzhang)
    TextView tv_guzhang;
    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_countEarn)
    TextView tv_countEarn;
    @BindView(R.id.tv_yesterdayearn)
    TextView tv_yesterdayearn;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_adress)
    TextView tv_adress;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_miner_detail);
    }


    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("矿工详情").setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public MineFieldPresenter initPresenter() {
        return new MineFieldPresenter();
    }

    @Override
    public void onAttachView() {
        // Attaching registers this activity as the presenter's view so that replies such as
        // setFieldMillLisDetailt come back here.
        mPresenter.onAttach(this);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        if (getIntent() != null){
            // If the "millId" extra is absent, id is null and is still passed to Des3Util.encode
            // unchecked.
            String id = getIntent().getStringExtra("millId");
            mPresenter.getFieldMillDetail(mActivity, Des3Util.encode(id));
        }
    }

    @Override
    public void setFieldMillLisDetailt(FieldMillListDetail.DataResult data) {
        if (data != null){
            tv_name.setText(data.name);
            tv_countEarn.setText(data.countEarn);
            tv_yesterdayearn.setText(data.yesterdayearn);
            tv_adress.setText(data.adress);
            // endtime is formatted by DateUtils.getFormatData4 and given a fixed suffix, so the
            // line reads as an expiry date.
            tv_time.setText(DateUtils.getFormatData4(data.endtime) + "到期");
            // Status codes map to a label, color and icon: "1" is green with icon_online, "2" and
            // "0" are gray with icon_offline, and "3" is red with icon_fault. Any other code
            // leaves the previous label and icon as they were. status must be non-null because
            // equals is called on it.
            if (data.status.equals("1")){  //在线
                tv_state.setText("在线");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.green));
                iv_iamge.setImageResource(R.drawable.icon_online);
            }else if (data.status.equals("2")){
                tv_state.setText("离线");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                iv_iamge.setImageResource(R.drawable.icon_offline);
            }else if (data.status.equals("3")){
                tv_state.setText("故障");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.red));
                iv_iamge.setImageResource(R.drawable.icon_fault);
            }  else if (data.status.equals("0")){
                tv_state.setText("未启用");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                iv_iamge.setImageResource(R.drawable.icon_offline);
            }
        }
    }

    @Override
    public void setInfo(MineFieldDetail.DataResult data) {

    }

    @Override
    public void setProfitList(MyFieldRateorder.DataResult data) {

    }

    @Override
    public void setFieldMillList(List<FieldMillList.Data> data) {

    }

    @Override
    public void setList(List<MineField.Data> data) {

    }

    @Override
    public void setHeadInfo(MineFieldHeaderInfo.DataResult data) {

    }

    @Override
    @OnClick({R.id.tv_guzhang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guzhang:
                // Only a toast is shown; nothing is sent to the presenter.
                ToastUtils.showToast(mActivity, "暂未开放");
                break;

        }
    }

    @Override
    public void setInvestList(List<UserInvestList.Data> data) {

    }

    @Override
    public void setInvest(UserInvestList2.DataResult data) {

    }
}
