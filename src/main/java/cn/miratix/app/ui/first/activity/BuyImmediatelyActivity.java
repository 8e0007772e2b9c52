/*
 * Order form for a plan. initData asks the presenter for the plan's order data using the encrypted
 * plan id from the intent. setPlanToOrder fills in the asset, cost and maximum count and keeps the
 * result for the "all" button. A single TextWatcher on both inputs recomputes the two displayed
 * totals, along with the availableCredit and assetPool values that commit sends. Submitting checks
 * both inputs, then posts six Des3Util-encoded fields through OkHttpUtils.jxswPost. Both callbacks
 * move to the main thread with AsyncRun.runInMain before touching views. The other TPlanView
 * callbacks are left empty here.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.bean.CollideRecordDetailBean;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.bean.PlanToOrderBean;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.bean.TPlanDataBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.ui.first.mvp.presenter.TPlanPressenter;
import cn.miratix.app.ui.first.mvp.view.TPlanView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.DecimalDigitsInputFilter;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class BuyImmediatelyActivity extends BaseActivity<TPlanPressenter> implements View.OnClickListener, TPlanView {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_asset)
    TextView tv_asset;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.et_ratio)
    EditText et_ratio;
    @BindView(R.id.tv_maxNum)
    TextView tv_maxNum;
    @BindView(R.id.et_buy_count)
    EditText et_buy_count;
    @BindView(R.id.tv_sell_amount)
    TextView tv_sell_amount;
    @BindView(R.id.tv_all_amount)
    TextView tv_all_amount;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Read from the intent in initData. It is used both for the presenter request and as planId in
     * commit.
     */
    private String planid="";
    /**
     * Set only by the watcher when both inputs are non-empty. It stays "" until then, and it keeps
     * its last value if a field is later cleared.
     */
    private String availableCredit = "";
    private String assetPool = "";
    /**
     * Null until setPlanToOrder delivers data. Until then the "all" button does nothing.
     */
    private PlanToOrderBean.DataResult dataBean=null;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_buy_immediately);
    }
    @Override
    public TPlanPressenter initPresenter() {
        return new TPlanPressenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        StateAppBar.translucentStatusBar(mActivity,true);
        et_ratio.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
       if (getIntent()!=null)
       {
           planid = getIntent().getStringExtra("planid");
           // The result does not come back here but through setPlanToOrder, which the presenter
           // calls on this view.
           mPresenter.getToOrder(mActivity,Des3Util.encode(planid));
       }

        //发起监听器
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read directly instead of using s, so the same watcher works for
                // whichever field changed.
                String ratio = et_ratio.getText().toString();
                String buy_count = et_buy_count.getText().toString();
                if (!TextUtils.isEmpty(ratio)&&!TextUtils.isEmpty(buy_count)) {
                    // availableCredit and assetPool depend only on the ratio, multiplied by 1 and
                    // 5. The two displayed totals use the ratio-times-count product, multiplied by
                    // the same 1 and 5 factors.
                    String multiply = BigDecUtils.multiply4(ratio,buy_count);
                    availableCredit = BigDecUtils.multiply4(ratio,"1");
                    assetPool = BigDecUtils.multiply4(ratio,"5");
                    tv_sell_amount.setText(BigDecUtils.multiply4(multiply,"1"));
                    tv_all_amount.setText(BigDecUtils.multiply4(multiply,"5"));
                }else {
                    tv_sell_amount.setText("0.0000");
                    tv_all_amount.setText("0.0000");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_ratio.addTextChangedListener(textWatcher);
        // One watcher is registered on both fields, so any change in either one triggers a
        // recompute.
        et_buy_count.addTextChangedListener(textWatcher);
    }
    @Override
@OnClick({R.id.tv_all,R.id.tv_buy,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                if (dataBean==null)
                    return;
                // Setting the count text fires the watcher, so the totals update to the maximum
                // amount.
                et_buy_count.setText(dataBean.maxNum);
                break;
            case R.id.tv_buy:
               String buy_count = AtyUtils.getText(et_buy_count);
                // The ratio is checked before the count. commit reads both fields again, not the
                // local buy_count.
                if (TextUtils.isEmpty(AtyUtils.getText(et_ratio)))
                {
                    ToastUtils.showToast(mActivity,"请输入比值");
                    return;
                }
                if (TextUtils.isEmpty(buy_count))
                {
                    ToastUtils.showToast(mActivity,"请输入购买数量");
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        showLoading("加载中...");
        // All six values are encoded strings. availableCredit and assetPool come from the watcher,
        // not from the fields.
        Map<String,String> params = new HashMap<>();
        params.put("accountId", Des3Util.encode(MyApplication.mID));
        params.put("num",Des3Util.encode(AtyUtils.getText(et_buy_count)));
        params.put("ettNum", Des3Util.encode(AtyUtils.getText(et_ratio)));
        params.put("availableCredit", Des3Util.encode(availableCredit));
        params.put("assetPool", Des3Util.encode(assetPool));
        params.put("planId", Des3Util.encode(planid));
        OkHttpUtils.getInstance().jxswPost("/ZET/tPlan/order", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback can run off the main thread, so dismissing the loader and showing
                // the toast are posted to the main thread.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showToast(mActivity,"网络异常，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before the hop to the main thread. The
                // body can only be consumed once, so the text is kept in res.
                final String res= response.body().string();
                LogUtils.e("对撞下单）",res.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // If parsing gives null, the loader is dismissed and nothing is shown.
                        BaseModel baseModel = JSON.parseObject(res.toString(), BaseModel.class);
                        if (baseModel != null) {
                            // Code 0 posts OrderState(30) for TPlanActivity. The message is shown either way, and the
                            // page stays open.
                            if (baseModel.getCode()==0)
                            {
                               BusProvider.getInstance().post(new OrderState(30));
                            }
                            ToastUtils.showToast(mActivity,baseModel.getMessage());
                        }
                    }
                });
            }
        });
    }
    /**
     * These TPlanView callbacks are not used on this screen and have empty bodies.
     */
    @Override
    public void setBlockDetailList(BlocksDetailListBean.DataResult data) {

    }

    @Override
    public void setCollideRecordDetail(CollideRecordDetailBean.DataResult data) {

    }

    @Override
    public void setHomeData(TPlanDataBean.DataResult dataResult) {

    }

    @Override
    public void setOrderList(List<CollideRecordListBean.Data> data) {

    }

    @Override
    public void setRankinrList(List<RankingListBean.Data> data) {

    }

    @Override
    public void setPlanToOrder(PlanToOrderBean.DataResult data) {
       // A null result is ignored, leaving dataBean null. The cost label joins cost and coinName
       // with no separator.
       if (data!=null)
       {
           dataBean = data;
           tv_asset.setText(data.asset);
           tv_cost.setText(data.cost+data.coinName);
           tv_maxNum.setText("最多可抢购"+ data.maxNum+"ZET");
       }
    }

}
