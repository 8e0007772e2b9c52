/*
 * Counts an hours:minutes:seconds display down by one second per tick, using three TextViews from
 * its inflated layout. start() creates a java.util.Timer that posts a message to a Handler for
 * each tick, so countDown() runs on the thread that constructed the view. The hour, min and sec
 * fields hold the count: setTime() seeds them and the text, and each tick rewrites the text from
 * them. On detach a running timer is cancelled and resumeOnAttach is set so the next attach
 * restarts ticking, and the listener hears onStart from start() and onComplete when the count runs
 * out.
 */
package cn.miratix.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description：CountDownTimerView
 */
@SuppressLint("HandlerLeak")
public class SnapUpCountDownTimerView extends LinearLayout {

    /**
     * Each tick rewrites this text from the int fields below; the text is never parsed back.
     */
    private TextView tv_hour_decade, tv_min_decade, tv_sec_decade;
    private Context context;
    /**
     * 倒计时时间
     */
    private int hour;
    private int min;
    private int sec;
    /**
     * 定时器
     */
    private Timer timer;
    /**
     * 从窗口分离时仍在计时，重新附着时继续
     */
    private boolean resumeOnAttach;

    /**
     * 倒计数监听
     */
    private OnCountDownTimerListener onCountDownTimerListener;
    /**
     * 每次定时器触发时走一步倒计时
     */
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the view, so countDown() and the TextView
        // updates happen there and not on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_countdowntimer, this);
        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);

        // The shared styleable's viewTextSize is read as an integer text size, default 12, and applied
        // in sp to the digits and both colons.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnapUpCountDownTimerView);
        int textSize = a.getInteger(R.styleable.SnapUpCountDownTimerView_viewTextSize, 12);
        a.recycle();
        tv_hour_decade.setTextSize(textSize);
        tv_min_decade.setTextSize(textSize);
        tv_sec_decade.setTextSize(textSize);
        TextView colon_minute = (TextView) view.findViewById(R.id.colon_minute);
        TextView colon_hour = (TextView) view.findViewById(R.id.colon_hour);
        colon_minute.setTextSize(textSize);
        colon_hour.setTextSize(textSize);
    }

    /**
     * 开始计时
     */
    public void start() {
        // A repeat call while a timer exists is a no-op with no second onStart. Delay 0 makes the
        // first tick immediate, so 00:01:00 shows 00:00:59 right away.
        if (timer == null) {
            schedule(0);

            if (onCountDownTimerListener != null) {
                onCountDownTimerListener.onStart();
            }
        }
    }

    /**
     * 停止计时
     */
    public void stop() {
        // Clears resumeOnAttach so a later attach cannot restart an explicitly stopped count; no
        // listener is notified here.
        resumeOnAttach = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Continues from the remaining hour, min and sec, so detached time is not counted; the
        // 1000 ms delay avoids ticking the moment the view reattaches.
        if (resumeOnAttach && timer == null) {
            resumeOnAttach = false;
            schedule(1000);
        }
    }

    /**
     * Ticks every second on a new timer, the first tick after delay ms.
     */
    private void schedule(long delay) {
        // Reached only when timer is null, so one Timer thread runs at a time, and each period
        // just posts message 0, whose value handleMessage does not check.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, delay, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // stop() clears resumeOnAttach, so the flag must be set after it; a view detached while
        // idle stays idle.
        if (timer != null) {
            stop();
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * After cancelling, type 0 reports onComplete and any other value reports onStop.
     */
    private void stop(int type) {
        stop();
        if (type == 0) {
            if (onCountDownTimerListener != null) {
                onCountDownTimerListener.onComplete();
            }
        } else {
            if (onCountDownTimerListener != null) {
                onCountDownTimerListener.onStop();
            }
        }
    }

    public SnapUpCountDownTimerView setTime(int hour, int min, int sec) {
        // Minutes and seconds must be in 0..59 and hours non-negative with no upper bound. A
        // running timer is left going, so the next tick counts from the new values.
        if (min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("时间格式错误,请检查你的代码");
        } else {
            this.hour = hour;
            this.min = min;
            this.sec = sec;

            tv_hour_decade.setText(addZero(hour));
            tv_min_decade.setText(addZero(min));
            tv_sec_decade.setText(addZero(sec));
        }
        return this;
    }

    private void countDown() {
        // The && chain borrows lazily: minutes drop only when seconds wrap, hours only when
        // minutes wrap, and completion needs all three. From 00:00:01, tick one shows 00:00:00 and
        // tick two wraps every field, calls onComplete and resets the text to zero.
        if ((isCarry4Decade(tv_sec_decade) && isCarry4Decade(tv_min_decade) && isCarry4Decade(tv_hour_decade))) {
            stop(0);
            setTime(0, 0, 0);//倒计时结束，显示归零
        }
    }


    /**
     * Picks the field by the view's id, decrements it and returns true once it drops below zero;
     * seconds and minutes wrap to 59, while hours clamp at 0.
     */
    private boolean isCarry4Decade(TextView textView) {
        switch (textView.getId()) {
            case R.id.tv_sec_decade:
                sec--;
                if (sec < 0) {
                    sec = 59;
                    textView.setText(sec + "");
                    return true;
                } else {
                    textView.setText(addZero(sec));
                    return false;
                }

            case R.id.tv_min_decade:
                min--;
                if (min < 0) {
                    min = 59;
                    textView.setText(min + "");
                    return true;
                } else {
                    textView.setText(addZero(min));
                    return false;
                }
            case R.id.tv_hour_decade:
                hour--;
                if (hour < 0) {
                    hour = 0;
                    textView.setText(hour + "");
                    return true;
                } else {
                    textView.setText(addZero(hour));
                    return false;
                }
        }
        return false;

    }

    private String addZero(int time) {
        // Pads only values below 10: 5 gives "05", and an hour count of 150 stays "150".
        return time < 10 ? "0" + time : time + "";
    }

    /**
     * 监听
     */
    public interface OnCountDownTimerListener {
        /**
         * Callback 开始
         */
        public void onStart();

        /**
         * Callback 完成
         */
        public void onComplete();

        /**
         * Callback 停止
         */
        public void onStop();

    }

    /**
     * Returns this for chaining; a listener set after start() does not get that onStart.
     */
    public SnapUpCountDownTimerView setOnCountDownTimerListener(OnCountDownTimerListener onCountDownTimerListener) {
        this.onCountDownTimerListener = onCountDownTimerListener;
        return this;

    }
}
