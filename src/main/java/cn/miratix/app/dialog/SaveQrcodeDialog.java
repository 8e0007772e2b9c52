/*
 * Shows a QR code image loaded from a URL and, when save is tapped, loads the same URL again as a
 * center-cropped bitmap and writes it out through AtyUtils.saveBitmap. show stores the URL that
 * the save path reads, so show must run before save can do anything.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class SaveQrcodeDialog extends BaseDialog implements View.OnClickListener {

	private ImageView iv_image;
	private String codeurl = "";

	public SaveQrcodeDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_save_qrcode, null);
		view.findViewById(R.id.tv_save).setOnClickListener(this);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);
		return initCenterToastDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_save:
			// An empty URL, which is the initial value, skips saving; the dialog is dismissed on
			// any click either way, and the file is written later in onResourceReady once the
			// bitmap load completes.
			if (!TextUtils.isEmpty(codeurl)) {
				save(codeurl);
			}
			break;
		}
		dismissDialog();
	}

	private void save(String url) {
		Glide.with(context)
				.load(url)
				.asBitmap()
				.centerCrop()
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
						// 保存加载好的二维码图片
						AtyUtils.saveBitmap(context, resource);
					}
				});

	}

	public void show(String url) {
		codeurl = url;
		// default_img is displayed while loading, after a failed load and when the URL is null.
		Glide.with(context).load(url).placeholder(R.drawable.default_img).error(R.drawable.default_img).fallback(R.drawable.default_img).into(iv_image);
		showDialog();
	}

}
