/*
 * Base activity on AfActivity1 that binds ButterKnife views and runs the verification-code
 * countdown on a TextView. It keeps no list of timers. Instead, each timer tick checks whether the
 * activity is finishing and cancels its own timer if so. Apart from the view background, which is
 * not changed here, the countdown follows the same pattern as the one in BaseActivity. State
 * saving is overridden with an empty body.
 */
package cn.miratix.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.appoa.aframework.activity.AfActivity1;
import cn.appoa.aframework.presenter.BasePresenter;
import cn.miratix.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * activity基类
 */
public abstract class BaseActivity1<P extends BasePresenter> extends AfActivity1<P> {

    /**
     * No super call, so nothing is saved into outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void bindButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void unBindButterKnife() {

    }

    @Override
    public void initView() {

    }
    /**
     * Shared seconds counter that is decremented on each tick and reset to 60 when it reaches 0.
     */
    protected int time = 60;

    /**
     * 验证码倒计时
     */
    public void countDown(Context mActivity, final TextView textView) {
        String yanzhengma = "获取验证码";
        // Starts only when the trimmed label equals the idle text, so a running countdown is not
        // doubled.
        if (yanzhengma.equals(textView.getText().toString().trim())) {
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // Checked on the timer thread before anything is posted. Once the activity is
                    // finishing, the timer cancels itself and no further view updates are queued.
                    if (BaseActivity1.this.isFinishing()) {
                        timer.cancel();
                        return;
                    }
                    textView.post(new Runnable() {
                        public void run() {
                            // After the start shows 60 and each of 59 ticks shows 59 down to 1,
                            // time is 0, so the 60th tick re-enables the button and stops the
                            // timer.
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                timer.cancel();
                            } else {
                                textView.setEnabled(false);
                                textView.setText(Integer.toString(time--) + "s后重发");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }
}
