/*
 * Shows a trade hall with two radio tabs that swap two child fragments in R.id.container. The
 * second tab is shown directly, but choosing the first one first asks the server, through
 * getCtcActivate, about the activation status for the account in MyApplication.mID. When that
 * status is "0", the selection is pushed back to the second tab and a dialog offers activation,
 * which openTrade sends to the server; on success the first tab is checked and its fragment shown.
 * Network callbacks arrive off the main thread, so UI work is posted back through
 * AsyncRun.runInMain.
 */
package cn.miratix.app.ui.third;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CtcActivateStatus;
import cn.miratix.app.dialog.DefaultHintDialog;
import cn.miratix.app.listener.ConfirmHintDialogListener;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.presenter.UserPresenter;
import cn.miratix.app.ui.fourth.fragment.TradeHallFragment1;
import cn.miratix.app.ui.fourth.fragment.TradeHallFragment2;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ImmersiveStatusBar;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ThirdFragment2 extends BaseFragment<UserPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_bar2)
    LinearLayout ll_bar2;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_tab1)
    RadioButton btn_tab1;
    @BindView(R.id.btn_tab2)
    RadioButton btn_tab2;

  /**
   * Set in initView; onCheckedChanged and both network callbacks use these, so no tab may fire
   * before initView has run.
   */
  private FragmentManager manager;
  private TradeHallFragment1 fragment0;
  private TradeHallFragment2 fragment1;

  @Override
  public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return View.inflate(getActivity(), R.layout.activity_trade_hall, null);
  }
  @Override
  public void initView(View shareView) {
    ImmersiveStatusBar.initStateInFragment1(this,ll_bar2);
    btn_tab1.setOnCheckedChangeListener(this);
    btn_tab2.setOnCheckedChangeListener(this);
    // The back arrow in the shared layout is hidden on this screen.
    iv_back.setVisibility(View.GONE);
    manager = getChildFragmentManager();
    fragment0 = new TradeHallFragment1(1);
    fragment1 = new TradeHallFragment2(2);
    // fragment0 goes in first, then checking btn_tab2 fires onCheckedChanged if its state changes,
    // which replaces it with fragment1, so the screen opens on the second tab.
    manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
    btn_tab2.setChecked(true);
  }


  @Override
  public void onClick(View v) {
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // A selection change reports the button being unchecked as well as the one being checked; only
    // the checked call is handled, so one switch does not act twice.
    if (!isChecked) {
      return;
    }
    switch (buttonView.getId()) {
      // Tab 1 is not shown here; its fragment appears only after the server reply in
      // getCtcActivate allows it.
      case R.id.btn_tab1:
        // 先校验交易大厅是否已激活
        getCtcActivate();
        break;
      case R.id.btn_tab2:
        manager.beginTransaction().replace(R.id.container, fragment1).commitAllowingStateLoss();
        break;
    }
  }
  @Override
  public void initData() {
  }

  private void getCtcActivate() {
    Map<String, String> map = new HashMap<>();
    // The account id is encoded with Des3Util before sending, the same way in both requests.
    map.put("accountId", Des3Util.encode(MyApplication.mID));
    // The loading indicator is dismissed in both the failure and the response callback, so each
    // request path closes it.
    showLoading("加载中...");
    OkHttpUtils.getInstance().jxswPost("/ZET/ettpool/getCtcActivateStatus", map, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        AsyncRun.runInMain(new Runnable() {
          @Override
          public void run() {
            dismissLoading();
          }
        });

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        dismissLoading();
        // The body is read to a string here, before posting, because the string is needed inside
        // the main-thread runnable.
        final String str = response.body().string();
        LogUtils.e("激活交易校验",str.toString());
        AsyncRun.runInMain(new Runnable() {
          @Override
          public void run() {

            CtcActivateStatus status = JSON.parseObject(str.toString(),CtcActivateStatus.class);
            if(status!=null){
              // With code 0 the data status decides what happens; any other code reverts to the
              // second tab and toasts the server message.
              if(status.getCode() == 0){
                if(status.data!=null){
                  // Status "0" unchecks tab 1 and checks tab 2, which brings fragment1 back
                  // through onCheckedChanged, then asks for confirmation, showing
                  // status.data.coinNum; any other status shows fragment0.
                  if(status.data.status.equals("0")){
                    btn_tab1.setChecked(false);
                    btn_tab2.setChecked(true);
                    new DefaultHintDialog(mActivity).showHintDialog2("取消","确定","","激活交易大厅功能需要消耗"+status.data.coinNum+"，确定开启吗？",
                    new ConfirmHintDialogListener(){
                      // Only the confirm callback is overridden, so only it starts activation.
                      @Override
                      public void clickConfirmButton() {
                        openTrade();
                      }
                    });
                  }else {
                    manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
                  }
                }
              }else {
                btn_tab1.setChecked(false);
                btn_tab2.setChecked(true);
                ToastUtils.showToast(mActivity , status.getMessage());
              }

            }

          }
        });

      }
    });
  }
  /**
   * Sends the activation request once the user confirms in getCtcActivate's dialog; the server
   * message is toasted whatever the code.
   */
  private void openTrade() {
    Map<String, String> map = new HashMap<>();
    map.put("accountId", Des3Util.encode(MyApplication.mID));
    showLoading("加载中...");
    OkHttpUtils.getInstance().jxswPost("/ZET/ettpool/ctcActivate", map, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        AsyncRun.runInMain(new Runnable() {
          @Override
          public void run() {
            dismissLoading();
          }
        });

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        dismissLoading();
        final String str = response.body().string();
        LogUtils.e("激活交易",str.toString());
        AsyncRun.runInMain(new Runnable() {
          @Override
          public void run() {

            BaseModel status = JSON.parseObject(str.toString(),BaseModel.class);
            if(status!=null){
              if(status.getCode() == 0){
                  // Checking btn_tab1 re-enters onCheckedChanged, which calls getCtcActivate
                  // again; the replace below also shows fragment0 directly.
                  btn_tab1.setChecked(true);
                manager.beginTransaction().replace(R.id.container, fragment0).commitAllowingStateLoss();
              }
              ToastUtils.showToast(mActivity , status.getMessage());
            }

          }
        });

      }
    });
  }
}
