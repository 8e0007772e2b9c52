package cn.miratix.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts; call on the main thread.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * A short toast at the system's default place.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast in the middle of the screen, so it stays visible above a bottom sheet.
     */
    public static void showToast1(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
