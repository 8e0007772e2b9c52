/*
 * Shows a full-screen splash, waits about two seconds, then finishes itself and opens MainActivity
 * when AppUtils reports a login, or LoginActivity otherwise. The delay comes in two parts: a
 * handler message after loadingTime, then a worker thread that sleeps another second before
 * handing the navigation to AsyncRun.runInMain. onDestroy removes pending messages and clears
 * mark, so a late callback does nothing. scaleImage is a separate helper that fits an image to the
 * screen width and crops its middle to a view's height.
 */
package cn.miratix.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.ui.Fifth.activity.LoginActivity;
import cn.miratix.app.utils.AppUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds before the handler message; adding the thread's 1000 gives about two seconds in
     * total.
     */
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
                            // onDestroy clears mark. Setting it to false stops the
                            // navigation and keeps the splash open.
                            if (mark) {
                                if (AppUtils.islogin()) {
                                    startActivity(new Intent(mActivity, MainActivity.class));
                                }else{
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
    boolean mark = true;

    @Override
    public void initContent(Bundle savedInstanceState) {
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContent(R.layout.activity_splash);
        // The message content is never read; any message that reaches handleMessage starts the
        // second wait.
        handler.sendEmptyMessageDelayed(0, loadingTime);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Drops the message if it has not fired yet; a thread that is already sleeping is not
        // stopped, which is why mark is also cleared.
        handler.removeCallbacksAndMessages(null);
        mark = false;
        super.onDestroy();
    }

    public static void scaleImage(final Activity activity, final View view,int resId)

    {

        Point point = new Point();

        activity.getWindow().getWindowManager().

                getDefaultDisplay().getSize(point);// 获取屏幕的分辨率

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),

                resId);

        if (bitmap == null)

        {

// 如果没有找到，直接返回

            return;

        }

// 屏幕宽度及原始图片的宽、高

        final int w = point.x;

        final int oh = bitmap.getHeight();
        // The new height keeps this aspect ratio at screen width: a 720 by 1280 image on a
        // 1080-wide screen gives nh = round(1280 × 1080 / 720) = 1920.
        final int ow = bitmap.getWidth();

// 根据屏幕的分辨率计算图片新的高

        int nh= Math.round(oh * w * 1.0f / ow);

// 缩放后的原始图片
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, nh,

                false /* filter */);

// 对原始图片进行切图处理

        view.getViewTreeObserver().addOnPreDrawListener(

                new ViewTreeObserver.OnPreDrawListener()

                {


                    @Override
                    public boolean onPreDraw()

                    {

                        // After the first crop that replaces it, the scaled bitmap is recycled, so
                        // later pre-draw passes of this listener, which is never removed, return
                        // at once.
                        if (scaledBitmap.isRecycled())

                        {

                            return true;

                        }

// 按照 view 的高度来等比例截取原始图片的一部分

                        int vieHeight = view.getMeasuredHeight();

                        Bitmap b = scaledBitmap;

                        int bh = b.getHeight();

// 计算起始位置

                        int start = Math.max((bh - vieHeight) / 2, 0);

                        // Crops equally from top and bottom: with nh 1920 and a view 1600 high,
                        // start is 160 and the kept height is 1600; a view taller than the image
                        // gives start 0 and keeps the whole bitmap.
                        b = Bitmap.createBitmap(scaledBitmap, 0, start,

                                scaledBitmap.getWidth(), bh - start * 2);

// 内存不一样

                        if (!b.equals(scaledBitmap))

                        {

                            // When the crop covers the whole bitmap, createBitmap may return the
                            // same object, so the scaled copy is recycled only when b is a
                            // different bitmap.
                            scaledBitmap.recycle();

                            System.gc();

                        }

                        Drawable storyImageDrawable = new BitmapDrawable(

                                activity.getResources(), b);

                        view.setBackgroundDrawable(storyImageDrawable);

                        return true;

                    }

                });

    }
}
