/*
 * Runs a feedback screen where the user writes up to 500 characters of text, gives an optional
 * phone number, attaches up to three images and submits. Images chosen through the base class
 * arrive in getImageBitmap and go into listLogo, which adapter1 shows in gv_img; the list ends
 * with a placeholder "add" bitmap until it is full. On submit, onClick checks that the text has at
 * least 10 characters, and commit encodes the fields with Des3Util, writes each real image to a
 * file and uploads everything as one multipart request through OkHttpUtil. A reply with code 0
 * closes the screen, and the server's message is toasted.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.adapter.ZmAdapter;
import cn.appoa.aframework.adapter.ZmHolder;
import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AtyUtils;
import cn.appoa.aframework.widget.noscroll.NoScrollGridView;
import cn.appoa.wximageselector.view.PhotoPickerGridView;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseImageActivity1;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on et_content, et_phone and tv_commit reach onClick through FeedBackActivity_ViewBinding,
 * which also fills the annotated view fields below.
 */
public class FeedBackActivity extends BaseImageActivity1 implements View.OnClickListener {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.gv_img)
    NoScrollGridView gv_img;
    @BindView(R.id.gv_pic)
    PhotoPickerGridView gv_pic;
    /**
     * Last accepted content, at most 500 characters; it is written back into et_content when an
     * edit would go past the limit.
     */
    private String cachetext = "";
    /**
     * Chosen images, newest first, followed by one placeholder bitmap while fewer than three are
     * chosen; it is never empty after initData, and adapter1 and commit both rely on this layout.
     */
    private List<Bitmap> listLogo;//已选择的图片
    private AddShopProductAdapter adapter1; //多张图片adapter
    private String coverimg;
    private int imgType;
    /**
     * Reused by commit for each photo; each pass overwrites it, and the map keeps the file written
     * on that pass.
     */
    private File file = null;
    private String path = "";

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_feed_back);

    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this).setTitle("留言反馈").setLineHeight(0).setBackImage(R.drawable.arrow_back_blue).create();
    }

    @Override
    public void initData() {
        // gv_pic is a separate picker grid, capped at three photos and fed by onActivityResult.
        gv_pic.setMax(3);
        gv_pic.setDefaultAddRes(R.drawable.my_feedback_photo);
        gv_pic.setImageLoader(new PhotoPickerGridView.PhotoPickerImageLoader() {
            @Override
            public void loadImage(String url, ImageView imageView) {
                Glide.with(mActivity).load(url).into(imageView);
            }

            @Override
            public void onClickAddPic() {
            }

            @Override
            public void deletePic() {
            }

            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            public boolean isUploadSelf() {
                return false;
            }

            @Override
            public int getRequestCode() {
                return 2;
            }
        });
        listLogo = new ArrayList<>();
        // Seeds the list with the placeholder alone, so size 1 means no image has been chosen yet.
        listLogo.add(BitmapFactory.decodeResource(getResources(), R.drawable.my_feedback_photo));
        // The 3 here is the limit that getImageBitmap checks through getMax.
        adapter1 = new AddShopProductAdapter(mActivity, listLogo, 3);
        gv_img.setAdapter(adapter1);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String  text=s.toString();
                // Pasting so that the text reaches 501 characters restores cachetext; that setText
                // fires this watcher again with the old text, which takes the else branch and
                // leaves the counter unchanged.
                if(text.length() > 500){
                    et_content.setText(cachetext);
                }else{
                    cachetext=text;
                    // Shows the current length against the limit, e.g. "42/500".
                    tv_count.setText(cachetext.length()+"/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //添加图片adapter
    public class AddShopProductAdapter extends ZmAdapter<Bitmap> {

        private int max;
        /**
         * True once three real images are in the list and the placeholder has been removed; while
         * it is false, the last item is the placeholder.
         */
        private boolean isImgFulled; //图片是否已满

        public AddShopProductAdapter(Context mActivity, List<Bitmap> listLogo, int max) {
            super(mActivity, listLogo);
            this.max = max;
        }

        public int getMax() {
            return max;
        }

        @Override
        public void setList(List<Bitmap> itemList) {
            super.setList(itemList);
            notifyDataSetChanged();
        }

        public boolean isImgFulled() {
            return isImgFulled;
        }

        public void setImgFulled(boolean imgFulled) {
            isImgFulled = imgFulled;
        }

        @Override
        public int setLayout() {
            return R.layout.item_add_picture2;
        }

        @Override
        public void init(final ZmHolder holder, final Bitmap bitmap, final int position) {
            ImageView iv_image = holder.getView(R.id.iv_image);
            ImageView iv_logo_delete = holder.getView(R.id.iv_logo_delete);
            // The placeholder cell hides its delete icon, and a real image shows it; a null bitmap
            // that is not the placeholder keeps whatever visibility the recycled view had.
            if (position == itemList.size() - 1 && !isImgFulled) { //最后一个加好图标,并且图片没有选满
                iv_logo_delete.setVisibility(View.INVISIBLE);
            } else if (bitmap != null) {//已经选择加了图片
                iv_logo_delete.setVisibility(View.VISIBLE);
            }
            iv_image.setImageBitmap(bitmap);
            iv_logo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bitmap != null) {
                        // Worked case: the full list [C,B,A] with position 1 deleted becomes
                        // [C,A], then the placeholder is added back to give [C,A,placeholder], and
                        // the full flag is cleared.
                        listLogo.remove(position);
                        if (isImgFulled()) { //图片已满,加一个加号再上面
                            listLogo.add(BitmapFactory.decodeResource(getResources(), R.drawable.my_feedback_photo));
                            setImgFulled(false);
                        }
                        adapter1.setList(listLogo);
                    }
                }
            });
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap on the placeholder opens the photo dialog; taps on real images do
                    // nothing.
                    if (position == itemList.size() - 1 && !isImgFulled) { //最后一个加好图标,并且图片没有选满
                        if (dialogUpload != null) {
                            dialogUpload.showDialog();//选择照片
                        }
                    }
                }
            });
        }
    }

    //获取base64类型图片
    private String getBase64Logo() {
        // Joins the Base64 of the real images with commas. For [B,A,placeholder] it gives "b,a"
        // because the placeholder is skipped; for a full [C,B,A] it gives "c,b,a".
        String base64image = "";
        if (listLogo != null && listLogo.size() > 1) {
            for (int i = 0; i < listLogo.size(); i++) {
                if (i == listLogo.size() - 1) {
                    if (adapter1.isImgFulled()) {
                        base64image += bitmapToBase64(listLogo.get(i));
                    }
                } else {
                    base64image += bitmapToBase64(listLogo.get(i)) + ",";
                }
            }
            // The trailing comma can appear only when the last item was the skipped placeholder.
            if (!TextUtils.isEmpty(base64image) && base64image.endsWith(",")) {
                base64image = base64image.substring(0, base64image.length() - 1);
            }
        }
        return base64image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Paths returned by the picker are added to gv_pic, not to listLogo.
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
            gv_pic.addPhotos(selectedPhotos);
        }
    }

    @OnClick({R.id.et_content, R.id.et_phone, R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tv_commit acts; taps on the two text fields fall through to break.
            case R.id.tv_commit:
                String etContent= AtyUtils.getText(et_content);
                String etPhone= AtyUtils.getText(et_phone);
                // An empty text and a text under 10 characters get the same message, so the only
                // way through is at least 10 characters.
                if(TextUtils.isEmpty(etContent)){
                    ToastUtils.showToast(mActivity,"请填写10个字以上的问题描述以便我们为您提供更好的帮助");
                }else {
                    if(etContent.length() < 10) {
                        ToastUtils.showToast(mActivity, "请填写10个字以上的问题描述以便我们为您提供更好的帮助");
                    }else {
                        // Both values are encoded before they are sent; the phone number may be
                        // empty.
                        commit(Des3Util.encode(etContent),Des3Util.encode(etPhone));
                    }
                }
                break;

            default:
                break;
        }
    }

    //提交留言反馈
    private void commit(String notes,String phone) {
        Map<String, Object> map = new HashMap<>();//userid notes photos phone
        // Every text field in the request is Des3Util-encoded, the user id included.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        map.put("notes", notes);
        map.put("phone", phone);
        // A size above 1 means at least one real image. Keys follow list indexes, so
        // [B,A,placeholder] sends photos0 and photos1, and a full [C,B,A] sends photos0 to
        // photos2.
        if (listLogo != null && listLogo.size() > 1) {
            for (int i = 0; i < listLogo.size(); i++) {
                if (i == listLogo.size() - 1) {
                    if (adapter1.isImgFulled()) {
                        file = bitmapToFile(compressImageQuality(listLogo.get(i)));
                        map.put("photos" + i, file);
                    }
                } else {
                    file = bitmapToFile(compressImageQuality(listLogo.get(i)));
                    map.put("photos" + i, file);
                }
            }
        }
        // The loading view is hidden in both callbacks below.
        showLoading("加载中...");
        OkHttpUtil.getInstance().uploadFile("https://api.example/ZET/leave/putFeedback", map, new CallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("提交留言反馈", response.toString());
                dismissLoading();
                // The reply body is expected as a String and parsed into BaseModel; a null parse
                // result shows nothing.
                String data = (String) response;
                BaseModel model = JSON.parseObject(data, BaseModel.class);
                if (model != null) {
                    // Code 0 closes the screen, and the server's message is toasted whatever the
                    // code.
                    if (model.getCode() == 0) {
                        finish();
                    }
                    ToastUtils.showToast(mActivity,model.getMessage());
                }
            }

            @Override
            public void onFailed(Exception error) {
                // A failure hides the loading view and tells the user the feedback was not sent.
                dismissLoading();
                ToastUtils.showToast(mActivity, "提交失败，请稍后重试");
            }
        });
    }


    @Override
    public void getImageBitmap(Uri imageUri, String imagePath, Bitmap bitmap) {
        // New images go to the front. Worked case: [B,A,placeholder] plus C gives four items,
        // which equals max + 1, so index 3 (the placeholder) is removed, leaving [C,B,A], and the
        // list is marked full.
        listLogo.add(0, bitmap);
        if (listLogo.size() == adapter1.getMax() + 1) {
            listLogo.remove(adapter1.getMax());
            adapter1.setImgFulled(true);
        }
        adapter1.setList(listLogo);
    }

    @Override
    public void getImageBitmap(Bitmap bitmap) {
        // Same as the other overload, but a null bitmap is ignored.
        if (bitmap != null) {
            listLogo.add(0, bitmap);
            if (listLogo.size() == adapter1.getMax() + 1) {
                listLogo.remove(adapter1.getMax());
                adapter1.setImgFulled(true);
            }
            adapter1.setList(listLogo);
        }
    }
}
