/*
 * Base image-picking activity that also runs the verification-code countdown on a TextView.
 * countDown starts a Timer that counts down once a second, and each tick is posted to the view's
 * thread. The newest timer is kept in countDownTimer so that onDestroy can cancel it. The time
 * counter is shared state, counted down by each tick and reset to 60 at the end.
 */
package cn.miratix.app.base;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.appoa.aframework.activity.AfImageActivity1;
import cn.appoa.aframework.presenter.BasePresenter;
import cn.miratix.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 图片选取Activity
 */
public abstract class BaseImageActivity1<P extends BasePresenter> extends AfImageActivity1<P> {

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
     * Seconds left in the countdown, shown on the label and decremented on each tick.
     */
    protected int time = 60;

    /**
     * The running countdown, this class's or a subclass's own countDown; cancelled when the
     * activity is destroyed.
     */
    protected Timer countDownTimer;

    @Override
    protected void onDestroy() {
        // The field keeps the timer even after its countdown has finished, so this may cancel one
        // that is already cancelled, and Timer.cancel has no effect the second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 验证码倒计时
     */
    public void countDown(Context mActivity, final TextView textView) {
        String yanzhengma = "获取验证码";
        // A new countdown starts only when the trimmed label is the idle text, which blocks a
        // second timer while "Ns后重发" is shown.
        if (yanzhengma.equals(textView.getText().toString().trim())) {
            textView.setText(Integer.toString(time--) + "s后重发");
            final Timer timer = new Timer();
            // Stored before scheduling so that onDestroy can reach it from the very first tick.
            countDownTimer = timer;
            timer.schedule(new TimerTask() {
                public void run() {
                    textView.post(new Runnable() {
                        public void run() {
                            // Starting from 60, the label shows 60 down to 1, and the tick after
                            // "1s" finds time at 0, resets it to 60 and cancels the timer.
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
