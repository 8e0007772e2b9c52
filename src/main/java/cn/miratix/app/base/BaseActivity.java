/*
 * Base activity that binds ButterKnife views and runs a countdown for the verification-code button
 * on a TextView. countDown starts a Timer whose ticks are posted to the view's thread, and it
 * records each timer in countDownTimers. onDestroy cancels every timer still listed, and a timer
 * removes itself from the list when its countdown ends. State saving is overridden with an empty
 * body.
 */
package cn.miratix.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.appoa.aframework.activity.AfActivity;
import cn.appoa.aframework.presenter.BasePresenter;
import cn.miratix.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AfActivity<P> {

    /**
     * The empty body without a super call means nothing is written to outState.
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
     * Seconds left in the countdown. It is shared by every countDown call on this activity and is
     * reset to 60 when it reaches 0.
     */
    protected int time = 60;

    /**
     * Countdown timers still running, this class's and those of subclasses' own countDown;
     * cancelled when the activity is destroyed.
     */
    protected final List<Timer> countDownTimers = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Cancels the timers before the base teardown, so no tick is posted to a view after
        // destroy.
        for (Timer t : countDownTimers) {
            t.cancel();
        }
        countDownTimers.clear();
        super.onDestroy();
    }

    /**
     * 验证码倒计时
     */
    public void countDown(Context mActivity, final TextView textView) {
        String yanzhengma = "获取验证码";
        // A countdown starts only while the label shows the idle text, so taps during a running
        // countdown, when the label reads "Ns后重发", start no second timer.
        if (yanzhengma.equals(textView.getText().toString().trim())) {
            // Shows 60 at once and leaves time at 59. The ticks then show 59 down to 1, and the
            // tick after that finds time at 0 and restores the button, about 60 seconds after the
            // tap.
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            countDownTimers.add(timer);
            // The first tick comes after 1000 ms and then every 1000 ms on the timer's own thread,
            // and each tick is posted so the views are changed on their UI thread.
            timer.schedule(new TimerTask() {
                public void run() {
                    textView.post(new Runnable() {
                        public void run() {
                            if (time <= 0) {
                                time = 60;
                                textView.setEnabled(true);
                                textView.setText("获取验证码");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextBlue));
                                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_stoke_blue_3dp));
                                timer.cancel();
                                // This removal runs on the same thread as the loop in onDestroy,
                                // because it is posted through the view.
                                countDownTimers.remove(timer);
                            } else {
                                textView.setEnabled(false);
                                textView.setText(Integer.toString(time--) + "s后重发");
                                textView.setTextColor(mActivity.getResources().getColor(R.color.colorTextGray));
                                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_stoke_gray_3dp));
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }


}
