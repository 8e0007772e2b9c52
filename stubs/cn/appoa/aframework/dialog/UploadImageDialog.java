// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The image-source sheet of the image activities (their dialogUpload): "拍照" reports
 * onCallback(TAKE_PHOTO), "从相册选择" onCallback(PICK_ALBUM), "取消" only closes.
 */
public class UploadImageDialog extends BaseDialog {

    public static final int TAKE_PHOTO = 1;
    public static final int PICK_ALBUM = 2;

    private TextView tvCamera;
    private TextView tvAlbum;

    public UploadImageDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFF2F2F2);
        tvCamera = item(context, sheet, "拍照", 0);
        tvAlbum = item(context, sheet, "从相册选择", 1);
        item(context, sheet, "取消", 8);
        return initBottomInputMethodDialog(sheet, context);
    }

    private TextView item(Context context, LinearLayout sheet, String text, int topMarginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF222222);
        tv.setBackgroundColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density));
        lp.topMargin = (int) (topMarginDp * density);
        sheet.addView(tv, lp);
        return tv;
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
        if (onCallbackListener == null) {
            return;
        }
        if (v == tvCamera) {
            onCallbackListener.onCallback(TAKE_PHOTO);
        } else if (v == tvAlbum) {
            onCallbackListener.onCallback(PICK_ALBUM);
        }
    }
}
