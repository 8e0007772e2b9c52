/*
 * Shows the signed-in user's invite code with a QR image, and lets the user copy the registration
 * link or save the QR panel as a picture. initData reads the stored code once and fills the
 * bitmap, text view and copyStr fields that the click handler later uses. If no code is stored,
 * those fields keep their defaults, so copy puts an empty string on the clipboard and save does
 * nothing.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.utils.ImageUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 我的邀请码
 */

public class MyInviteCodeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;

    /**
     * QR image built in initData; save is allowed only when this is non-null, meaning a code was
     * found.
     */
    private Bitmap bitmap = null;

    /**
     * Text placed on the clipboard; stays empty when no invite code is stored.
     */
    private String copyStr = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_invite_code);
    }

    @Override
    public void initData( ) {
        StateAppBar.translucentStatusBar(mActivity,true);
        String code = (String) SpUtils.getData(mActivity, "user_invite_code", "");
        if (!TextUtils.isEmpty(code)){
            // The QR code encodes the full registration link with the code as a query value, not
            // the bare code.
            bitmap = ImageUtils.Create2DCode("https://app.example/h5/reg?yqmcode=" + code);
            iv_qrcode.setImageBitmap(bitmap);
            tv_invite_code.setText(code);

            copyStr = "https://app.example/h5/reg?yqmcode=" + code;
        }

    }

    @OnClick({R.id.tv_copy,R.id.tv_save,R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(copyStr);
                ToastUtils.showToast(mActivity,"复制成功");
                break;
            case R.id.tv_save:
                if(bitmap != null){
                    // Saves a snapshot of the whole ll_qrcode panel rather than the bare QR
                    // bitmap, so the saved image matches what is on screen.
                    AtyUtils.saveBitmap(mActivity,getViewBitmap(ll_qrcode));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }
    private void save(String url) {
        Glide.with(mActivity)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        AtyUtils.saveBitmap(mActivity, getViewBitmap(ll_qrcode));
                    }
                });
    }

    /**
     * Renders a view through its drawing cache and puts the view's cache settings back afterwards;
     * returns null if no cache could be built, for example when the view has not been laid out.
     */
    private Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCacheDrawing = v.willNotCacheDrawing();
        // Caching must be allowed, or buildDrawingCache produces nothing.
        v.setWillNotCacheDrawing(false);

        int color = v.getDrawingCacheBackgroundColor();
        // A zero background colour gives the snapshot a transparent background instead of the
        // view's cache colour.
        v.setDrawingCacheBackgroundColor(0);

        // A cache built under a different background colour is dropped so the rebuild uses the new
        // one.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        // The result is made from the cache before the cache is destroyed below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        v.destroyDrawingCache();
        // Restores the saved flag and colour so the view behaves as it did before the snapshot.
        v.setWillNotCacheDrawing(willNotCacheDrawing);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }
}
