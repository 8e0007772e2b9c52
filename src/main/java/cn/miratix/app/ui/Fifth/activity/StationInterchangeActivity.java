/*
 * Collects a recipient account and an amount for an in-app transfer, then asks for the transaction
 * password in an InputTransPwdDialog. initData creates the dialog once and registers its submit
 * listener. onClick is reached through the tv_ok listener that
 * StationInterchangeActivity_ViewBinding installs; it checks both fields and only then shows that
 * dialog. The title bar's menu text opens InterchangeHistoryActivity.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.utils.ToastUtils;

public class StationInterchangeActivity extends BaseActivity implements View.OnClickListener {

    private InputTransPwdDialog dialog;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_station_interchange);
    }




    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("站内互转")
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .setMenuText("互转记录")
                .setMenuListener(new BaseTitlebar.OnClickMenuListener() {
                    @Override
                    public void onClickMenu(View v) {
                        startActivity(new Intent(mActivity, InterchangeHistoryActivity.class));
                    }
                })
                .create();
    }

    @Override
    public void initData() {
        // The null check keeps a repeated initData from creating a second dialog and listener.
        if (dialog == null) {
            dialog = new InputTransPwdDialog(mActivity);
            dialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
                @Override
                public void submit(String pwd) {
                }
            });
        }
    }

    @OnClick({ R.id.tv_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_ok:
                String account = AtyUtils.getText(et_account);
                String count = AtyUtils.getText(et_count);

                // account is checked before count, and the first blank one ends the click with its
                // own toast, so with both fields empty only the account prompt shows.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(mActivity, "请输入对方账户");
                    return;
                }
                if (TextUtils.isEmpty(count)) {
                    ToastUtils.showToast(mActivity, "请输入转出数量\n");
                    return;
                }
                // dialog is set only by initData, so a tap handled before that returns after
                // validation without showing anything.
                if (dialog != null) {
                    dialog.showDialog();
                }


                break;
        }
    }



}
