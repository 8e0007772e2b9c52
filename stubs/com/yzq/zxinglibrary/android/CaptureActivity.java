// Stand-in for the yzq ZXing scanner (com.yzq.zxinglibrary.android.CaptureActivity). There is no camera here,
// so the code's content is typed in: OK returns RESULT_OK with the text in the "codedContent" extra; Back
// returns RESULT_CANCELED. The "zxingConfig" extra colours the frame and names the accepted codes.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        // Only the frame colour and the bar-code switch are read from the config. Beep, vibration,
        // scan-line colour and full-screen scan are ignored here, unlike the library, which
        // applies them while scanning.
        int frameColor = config.getReactColor() != 0
                ? ContextCompat.getColor(this, config.getReactColor()) : Color.GREEN;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.BLACK);

        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setText(config.isDecodeBarCode() ? "无摄像头：请输入二维码或条形码内容" : "无摄像头：请输入二维码内容");
        root.addView(hint);

        input = new EditText(this);
        input.setTextColor(Color.WHITE);
        input.setHintTextColor(Color.LTGRAY);
        input.setHint("扫码内容");
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(pad / 8, frameColor);
        input.setBackground(frame);
        input.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(input, lp);

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    input.setError("请输入内容");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
                finish();
            }
        });
        LinearLayout.LayoutParams okLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        okLp.topMargin = pad;
        root.addView(ok, okLp);

        setContentView(root);
    }
}
