/*
 * Shows a full-screen splash layout, then after about two seconds opens MainActivity for a
 * logged-in user or LoginActivity otherwise, and closes itself. initContent queues an empty
 * message with a 1000 ms delay. handleMessage starts a thread that sleeps another 1000 ms and then
 * passes the navigation to AsyncRun.runInMain, where the mark flag decides whether it still goes
 * ahead.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.WindowManager;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.MainActivity;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.utils.AppUtils;

public class SplashActivity extends BaseActivity {
    private long loadingTime = 1000;



    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    SystemClock.sleep(1000);
                    AsyncRun.runInMain(new Runnable() {

                        @Override
                        public void run() {

                            if (mark){
                                if (AppUtils.islogin()){
                                    startActivity(new Intent(mActivity, MainActivity.class));
                                }else {
                                    startActivity(new Intent(mActivity, LoginActivity.class));
                                }

                                finish();
                            }
                        }
                    });
                }
            }).start();

        }
    };

    @Override
    public void initContent(Bundle savedInstanceState) {
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContent(R.layout.activity_splash);
        handler.sendEmptyMessageDelayed(0, loadingTime);
    }

    @Override
    public void initData() {

    }


    /**
     * Set to false in onDestroy and checked before navigating, so a splash closed during the wait
     * starts no other screen.
     */
    boolean mark = true;

    @Override
    protected void onDestroy() {
        mark = false;
        // Removing the queued message only stops the first delay. Once the sleeping thread has
        // started, only the mark check keeps it from navigating.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
