package cn.miratix.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.miratix.app.app.MyApplication;

/**
 * Login state, the update prompt and the community star row.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * True once LoginActivity has stored "is_login" and until log-out clears the saved data.
     */
    public static boolean islogin() {
        return Boolean.TRUE.equals(SpUtils.getData(MyApplication.getApplication(), "is_login", false));
    }

    /**
     * Offers the update when state is "1": the update log, and a button that opens downurl in the
     * browser. Any other state shows nothing.
     */
    public static void update(final Context context, String state, String updatelog, String version, final String downurl) {
        if (!"1".equals(state)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(version) ? "发现新版本" : "发现新版本 " + version)
                .setMessage(updatelog)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(downurl)) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downurl)));
                        }
                    }
                })
                .show();
    }

    /**
     * Fills the container with rank star icons, replacing what it held.
     */
    public static void handlestore(LinearLayout container, int rank) {
        container.removeAllViews();
        for (int i = 0; i < rank; i++) {
            ImageView star = new ImageView(container.getContext());
            star.setImageResource(android.R.drawable.btn_star_big_on);
            container.addView(star);
        }
    }
}
