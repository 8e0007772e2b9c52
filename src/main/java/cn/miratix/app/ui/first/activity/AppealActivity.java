/*
 * Lets the user file an appeal against an order: they pick a reason code from a dialog, type a
 * description, attach up to three images, and all of it is uploaded in one multipart request.
 * listLogo is shared by the activity and its grid adapter. Until three images are held, the last
 * entry is a placeholder "add" image. The image callbacks insert new pictures at the front, and
 * the adapter's delete handler removes them and brings the placeholder back. When the server
 * returns code 0, the screen posts OrderState(5) on the bus, sets RESULT_OK and finishes.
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

public class AppealActivity extends BaseImageActivity1 implements View.OnClickListener{

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.gv_img)
    NoScrollGridView gv_img;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private SelectAppealSeasionDialog dialog;
    private List<SelectAccount> selectList;
    private AddShopProductAdapter adapter1;
    /**
     * Holds the picked images, newest first, followed by the placeholder bitmap whenever the
     * adapter is not marked full.
     */
    private List<Bitmap> listLogo = new ArrayList<>();
    private int imgType;
    private String coverimg;
    private String orderId="";
    /**
     * Overwritten for each image that commit converts, so after commit it holds only the last file
     * produced.
     */
    private File file = null;
    private String appealtype="0";//0:未付款，1：未放行，2：无应答，3：有诈骗行为，4：其他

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
        if (getIntent()!=null){
            orderId=getIntent().getStringExtra("orderId");
        }
        listLogo = new ArrayList<>();
        // The list starts with only the placeholder, so its size is 1 while no image has been
        // picked.
        listLogo.add(BitmapFactory.decodeResource(getResources(), R.drawable.my_feedback_photo));
        // The maximum of 3 is the number of real images; reaching it drops the placeholder (see
        // getImageBitmap).
        adapter1 = new AddShopProductAdapter(mActivity, listLogo, 3);
        gv_img.setAdapter(adapter1);


        // Each entry pairs a label with the code that the dialog passes back and that is sent as
        // appealtype.
        selectList=new ArrayList<>();
        selectList.add(new SelectAccount("对方未付款", "0"));
        selectList.add(new SelectAccount("对方未放行", "1"));
        selectList.add(new SelectAccount("对方无应答", "2"));
        selectList.add(new SelectAccount("对方有欺诈行为", "3"));
        selectList.add(new SelectAccount("其他", "4"));

    }

    @OnClick({R.id.tv_select, R.id.tv_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                // The dialog is built once and then reused; its listener stores the chosen code in
                // appealtype and shows the label in tv_select.
                if (dialog==null){
                    dialog=new SelectAppealSeasionDialog(mActivity);
                    dialog.setOnGetListListener(new SelectAppealSeasionDialog.OnGetListListener() {
                        @Override
                        public void submit(String account, String type) {
                            appealtype=type;
                            tv_select.setText(account);
                        }
                    });
                    dialog.setList(selectList);
                }else {
                    dialog.showDialog();
                }
                break;
            case R.id.tv_commit:
                String text = AtyUtils.getText(et_content);
                // Checks run in this order: a reason is chosen, the text is not empty, and at
                // least one image exists. A size below 2 means the list holds only the
                // placeholder.
                if (TextUtils.isEmpty(AtyUtils.getText(tv_select))) {
                    ToastUtils.showToast(mActivity, "请选择申诉理由");
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(mActivity, "请输入申诉理由");
                    return;
                }
                if (listLogo.size() < 2) {
                    ToastUtils.showToast(mActivity, "请上传图片");
                    return;
                }
                commit(appealtype, text);
                break;

        }
    }

    /**
     * Each text field is passed through Des3Util.encode. Images are added as File values under the
     * keys photos0, photos1 and so on, by list index.
     */
    private void commit(String appealtype,String notes) {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("userid", Des3Util.encode(MyApplication.mID));
        paramsMap.put("orderid", Des3Util.encode(orderId));
        paramsMap.put("notes", Des3Util.encode(notes));
        paramsMap.put("appealtype", Des3Util.encode(appealtype));
        if (listLogo != null && listLogo.size() > 1) {
            for (int i = 0; i < listLogo.size(); i++) {
                // The last entry is uploaded only when the grid is full. Example: two images give
                // [b, a, placeholder], so b and a go as photos0 and photos1 and index 2 is
                // skipped. Three images give [c, b, a], and all three are sent.
                if (i == listLogo.size() - 1) {
                    if (adapter1.isImgFulled()) {
                        file = bitmapToFile(compressImageQuality(listLogo.get(i)));
                        paramsMap.put("photos" + i, file);
                    }
                } else {
                    file = bitmapToFile(compressImageQuality(listLogo.get(i)));
                    paramsMap.put("photos" + i, file);
                }
            }
        }

        // Both callbacks dismiss this loading view before doing anything else.
        showLoading("加载中...");
        OkHttpUtil.getInstance().uploadFile("https://app.example/ZET/neoOtc/appeal", paramsMap, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                Log.e("提交申诉",result.toString());
                dismissLoading();
                // The result is cast to String and parsed; only code 0 counts as success, and the
                // server's message is shown as a toast on success too.
                BaseModel baseModel= JSON.parseObject((String) result,BaseModel.class);
                if (baseModel!=null){
                    if (baseModel.getCode()==0){
                        BusProvider.getInstance().post(new OrderState(5));
                        setResult(RESULT_OK,new Intent());
                        finish();
                    }
                    ToastUtils.showToast(mActivity, baseModel.getMessage());
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLoading();
                ToastUtils.showToast(mActivity, "申诉提交失败，请重试");
            }
        });
    }

    @Override
    public void getImageBitmap(Uri uri, String imgPath, Bitmap bitmap) {
        // Inserting at index 0 keeps the placeholder last. Example: [c, b, a, placeholder] reaches
        // size max+1 = 4, so index 3, the placeholder, is removed and the adapter is marked full.
        listLogo.add(0, bitmap);
        if (listLogo.size() == adapter1.getMax() + 1) {
            listLogo.remove(adapter1.getMax());
            adapter1.setImgFulled(true);
        }
        adapter1.setList(listLogo);
    }

    @Override
    public void getImageBitmap(Bitmap bitmap) {
        // Same as the method above, except that a null bitmap is ignored and changes nothing.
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
     * Grid adapter for listLogo. max caps the number of real images, and isImgFulled records
     * whether the placeholder has been removed.
     */
    public class AddShopProductAdapter extends ZmAdapter<Bitmap> {
        private int max;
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
            notifyDataSetChanged();
        }

        public boolean isImgFulled() {
            return isImgFulled;
        }

        public void setImgFulled(boolean imgFulled) {
            isImgFulled = imgFulled;
        }

        @Override
        public void init(ZmHolder holder, final Bitmap bitmap, final int position) {
            ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
            final ImageView iv_logo_delete = (ImageView) holder.getView(R.id.iv_logo_delete);
            // The last cell of a grid that is not full is the placeholder, so its delete icon is
            // hidden. Other cells show it only when their bitmap is not null.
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
                        // Removes by the position captured at bind time. If the grid was full, the
                        // placeholder is appended again. Example: deleting b from [c, b, a] gives
                        // [c, a, placeholder] and clears the full flag.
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
                    // Only a tap on the placeholder cell opens dialogUpload, and only if it
                    // exists; taps on real images do nothing.
                    if (position == itemList.size() - 1 && !isImgFulled) {
                        if (dialogUpload != null) {
                            dialogUpload.showDialog();
                        }
                    }
                }
            });
        }

        @Override
        public int setLayout() {
            return R.layout.item_add_picture2;
        }
    }
}
