// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/** Small helpers the screens use: text, masking of personal data, checks, toasts, calls. */
public final class AtyUtils {

    private AtyUtils() {
    }

    /** The view's text, trimmed; never null. */
    public static String getText(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? "" : text.toString().trim();
    }

    public static void showShort(Context context, CharSequence message, boolean flag) {
        // Every caller passes false; the flag changes nothing here.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Starts a call to phone (the callers ask for CALL_PHONE first). */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Saves the picture to the phone's gallery and says whether that worked. */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String url = bitmap == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "IMG_" + System.currentTimeMillis(), null);
        Toast.makeText(context, url != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 6 to 20 characters without spaces. */
    public static boolean isPassword(String password) {
        return password != null && password.matches("\\S{6,20}");
    }

    /** Surname shown, the rest starred: "张三丰" -> "张**". */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name == null ? "" : name;
        }
        return name.charAt(0) + stars(name.length() - 1);
    }

    /** "13812345678" -> "138****5678"; shorter values are returned as they are. */
    public static String formatMobile(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** ID number with only the first 4 and last 4 characters shown. */
    public static String idCard(String idNo) {
        if (idNo == null) {
            return "";
        }
        if (idNo.length() <= 8) {
            return idNo;
        }
        return idNo.substring(0, 4) + stars(idNo.length() - 8) + idNo.substring(idNo.length() - 4);
    }

    /** Card number for display: only the last 4 digits, "**** **** **** 1234". */
    public static String frormatCard(String cardNo) {
        return maskCard(cardNo);
    }

    /** Same display form as frormatCard. */
    public static String bankCard(String cardNo) {
        return maskCard(cardNo);
    }

    private static String maskCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        if (digits.length() <= 4) {
            return digits;
        }
        return "**** **** **** " + digits.substring(digits.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
