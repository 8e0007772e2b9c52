/*
 * Collects an appeal against an order: a reason picked from a fixed list, a free-text description
 * and up to three pictures, then uploads them in one request with every text field passed through
 * Des3Util.encode. initData reads the order id from the launching intent, seeds the picture list
 * with one placeholder bitmap that serves as the add tile, and builds the reason list. The list
 * listLogo is shared by the activity and its inner adapter. The getImageBitmap callbacks insert
 * pictures at the front, the adapter's delete button removes them, and the adapter's full flag
 * tells commit whether the last entry is a real picture.
 */
package cn.miratix.app.ui.first.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseImageActivity1;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.SelectAccount;
import cn.miratix.app.dialog.SelectAppealSeasionDialog;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.ui.first.mvp.OrderState;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zm.bus.event.BusProvider;

public class AppealActivity1 extends BaseImageActivity1 implements  View.OnClickListener{
    @BindView(R.id.gv_img)
    NoScrollGridView gv_img;
    /**
     * Grid adapter over listLogo, created in initData with a limit of three pictures.
     */
    private AddShopProductAdapter adapter1;
    /**
     * While the grid is not full, the last entry is the placeholder tile, so the size is the
     * picture count plus one. Once full, it holds exactly max pictures and no placeholder.
     */
    private List<Bitmap> listLogo = new ArrayList<>();
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Each entry pairs the text shown to the user with the type code that commit sends as
     * appealtype.
     */
    private List<SelectAccount> selectList;
    /**
     * Built on the first tap of tv_select and kept for later taps.
     */
    private SelectAppealSeasionDialog dialog;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_content)
    EditText et_content;
    private String orderId="";
    /**
     * Reused for every picture in commit, so after a submit it holds the last file written.
     */
    private File file = null;
    private String coverimg;
    private int imgType;
    /**
     * Starts at "0", the code of the first reason, and is replaced by the type from the dialog's
     * submit callback.
     */
    private String appealtype="0";
    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_appeal);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("申诉")
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        if (getIntent()!=null)
        {
            // getStringExtra gives null when the extra is absent, which replaces the "" default.
            orderId = getIntent().getStringExtra("orderId");
        }

        // The placeholder goes in before any picture, so it is the last item the adapter sees.
        // Adapter.init and commit both rely on that position.
        listLogo = new ArrayList<>();
        listLogo.add(BitmapFactory.decodeResource(getResources(), R.drawable.my_feedback_photo));
        // With max 3, the fourth insertion makes the list size reach max + 1, which triggers
        // removal of the placeholder in getImageBitmap.
        adapter1 = new AddShopProductAdapter(mActivity, listLogo, 3);
        gv_img.setAdapter(adapter1);

        selectList = new ArrayList<>();
        // Codes run from "0" to "4" in display order. The dialog hands back the code of the chosen
        // entry.
        selectList.add(new SelectAccount("对方未付款","0"));
        selectList.add(new SelectAccount("对方未放行","1"));
        selectList.add(new SelectAccount("对方无应答","2"));
        selectList.add(new SelectAccount("对方有欺诈行为","3"));
        selectList.add(new SelectAccount("其他","4"));

    }

    @Override
    @OnClick({R.id.tv_select,R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                // The dialog and its listener are created only once. showDialog is reached in the
                // else branch, that is, on taps after the dialog exists.
                if (dialog==null)
                {
                    dialog = new SelectAppealSeasionDialog(mActivity);
                    dialog.setOnGetListListener(new SelectAppealSeasionDialog.OnGetListListener() {
                        @Override
                        public void submit(String name, String type) {
                            // The name written to tv_select is what the first check under
                            // tv_commit tests, so a reason counts as chosen only after this
                            // callback runs.
                            appealtype = type;
                            tv_select.setText(name);
                        }
                    });
                    dialog.setList(selectList);
                }else {
                    dialog.showDialog();
                }
                break;
            case R.id.tv_commit:
                String content = AtyUtils.getText(et_content);
                // The checks run in this order: a reason shown in tv_select, non-empty text, then
                // at least one picture. The first failing check shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(AtyUtils.getText(tv_select)))
                {
                    ToastUtils.showToast(mActivity,"请选择申诉理由");
                    return;
                }
                if (TextUtils.isEmpty(content))
                {
                    ToastUtils.showToast(mActivity,"请输入申诉理由");
                    return;
                }
                // Because the placeholder is always present until the grid fills, size 1 means no
                // picture. One picture gives size 2 and passes, and a full list of three also
                // passes.
                if (listLogo.size()<2)
                {
                    ToastUtils.showToast(mActivity,"请上传图片");
                    return;
                }
                commit(appealtype,content);
                break;
        }
    }
    /**
     * The map is typed Object so File values can travel alongside the encoded strings in the same
     * upload call.
     */
    private void commit(String type,String content)
    {
        Map<String,Object> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("orderid",Des3Util.encode(orderId));
        params.put("notes",Des3Util.encode(content));
        params.put("appealtype",Des3Util.encode(type));
        // The trailing placeholder is skipped unless the list is full, because then the last item
        // is a real picture. Each picture goes in its own entry: "photos0", "photos1"...
        if (listLogo != null && listLogo.size() > 1) {
            // Example without a full grid: [p1, p2, placeholder] sends photos0 and photos1 and
            // skips index 2. With a full grid, [p1, p2, p3] sends photos0, photos1 and photos2.
            for (int i=0;i<listLogo.size(); i++) {
                Bitmap bitmap = listLogo.get(i);
                if (i == listLogo.size() - 1) {
                    if (adapter1.isImgFulled()) {
                        // Each bitmap is first compressed, then written to a file, and that file
                        // becomes the form value.
                        file = bitmapToFile(compressImageQuality(bitmap));
                        params.put("photos" + i, file);
                    }
                } else {
                    file = bitmapToFile(compressImageQuality(bitmap));
                    params.put("photos" + i, file);
                }

            }
        }
     // The loading indicator stays up until one of the two callbacks dismisses it.
     showLoading("加载中...");
          OkHttpUtil.getInstance().uploadFile("https://app.example/ZET/otc/appeal", params,new CallBack() {
              @Override
              public void onSuccess(Object string) {
                  Log.e("提交申诉",string.toString());
                  dismissLoading();
                  // The callback value is cast to String before parsing. A null parse result skips
                  // both the success path and the toast.
                  BaseModel baseModel = JSON.parseObject((String) string,BaseModel.class);
                  if (baseModel != null) {
                      // Code 0 sends OrderState(5) on the bus, hands RESULT_OK back to the caller
                      // and finishes. finish does not return, so the server message is still
                      // toasted on every parsed response.
                      if (baseModel.getCode()==0) {
                          BusProvider.getInstance().post(new OrderState(5));
                          setResult(RESULT_OK,new Intent());
                          finish();
                      }
                      ToastUtils.showToast(mActivity,baseModel.getMessage());
                  }
              }
              @Override
              public void onFailed(Exception error) {
                  // On failure the loading indicator is dismissed and a failure message is shown.
                  dismissLoading();
                  ToastUtils.showToast(mActivity,"提交失败，请重试");
              }
          });

    }
    @Override
    public void getImageBitmap(Uri uri, String tag, Bitmap bitmap) {
        // Inserting at index 0 keeps the placeholder last. Example: the third picture makes [p3,
        // p2, p1, placeholder], size 4 = max + 1. Index 3 (the placeholder) is removed and the
        // full flag is set.
        listLogo.add(0, bitmap);
        if (listLogo.size() == adapter1.getMax() + 1) {
            listLogo.remove(adapter1.getMax());
            adapter1.setImgFulled(true);
        }
        adapter1.setList(listLogo);

    }
    @Override
    public void getImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            listLogo.add(0, bitmap);
            if (listLogo.size() == adapter1.getMax() + 1) {
                listLogo.remove(adapter1.getMax());
                adapter1.setImgFulled(true);
            }
            adapter1.setList(listLogo);
        }
    }
    /**
     * Renders listLogo in the grid. The last cell, while not full, acts as the add tile that opens
     * the upload dialog. Every other cell shows a delete button that edits the activity's listLogo
     * directly.
     */
    public class AddShopProductAdapter extends ZmAdapter<Bitmap> {
        private int max;
        /**
         * True only while the list holds max pictures and no placeholder. It is set by
         * getImageBitmap and cleared by the delete button.
         */
        private boolean isImgFulled;

        public AddShopProductAdapter(Context context, List<Bitmap> list, int max) {
            super(context, list);
            this.max = max;
        }

        public int getMax() {
            return max;
        }

        @Override
        public void setList(List<Bitmap> list) {
            super.setList(list);
            // Refreshes the grid right after each list swap, so callers only need to call setList.
            notifyDataSetChanged();
        }

        public boolean isImgFulled() {
            return isImgFulled;
        }

        public void setImgFulled(boolean isImgFulled) {
            this.isImgFulled = isImgFulled;
        }

        @Override
        public int setLayout() {
            return R.layout.item_add_picture2;
        }

        @Override
        public void init(ZmHolder holder, final Bitmap bitmap, final int position) {
            ImageView iv_image = holder.getView(R.id.iv_image);
            ImageView iv_logo_delete = holder.getView(R.id.iv_logo_delete);
            // The last position, while not full, is the placeholder, so its delete icon is hidden.
            // On a full grid every cell, including the last, shows the delete icon.
            if (position == itemList.size() - 1 && !isImgFulled) {
                iv_logo_delete.setVisibility(View.INVISIBLE);
            } else {
                if (bitmap != null) {
                    iv_logo_delete.setVisibility(View.VISIBLE);
                }
            }
            iv_image.setImageBitmap(bitmap);
            iv_logo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bitmap != null) {
                        // Example on a full grid [p3, p2, p1]: deleting position 1 gives [p3, p1].
                        // The placeholder is then appended, giving [p3, p1, placeholder], and the
                        // full flag clears, so the add tile returns.
                        listLogo.remove(position);
                        if (isImgFulled()) {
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
                    // Only the placeholder cell reacts to a tap. dialogUpload comes from the base
                    // activity and is skipped when null.
                    if (position == itemList.size() - 1 && !isImgFulled) {
                        if (dialogUpload != null) {
                            dialogUpload.showDialog();
                        }
                    }
                }
            });
        }
    }
}
