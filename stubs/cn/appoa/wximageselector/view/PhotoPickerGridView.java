// Stand-in for the cn.appoa image selector (not served by any registry), written from the app's calls.
package cn.appoa.wximageselector.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.appoa.wximageselector.ImageSelectorActivity;

/**
 * A grid of picked photos (drawn by the loader) followed by an "add" cell while fewer than max are
 * picked. The add cell opens ImageSelectorActivity for a result with the loader's request code
 * (or calls onClickAddPic when the loader uploads by itself); the host passes the returned paths to
 * addPhotos. Each photo has a "×" that removes it. The grid is as tall as its rows.
 */
public class PhotoPickerGridView extends GridView {

    public interface PhotoPickerImageLoader {
        void loadImage(String url, ImageView imageView);

        void onClickAddPic();

        void deletePic();

        int getLayoutId();

        boolean isUploadSelf();

        int getRequestCode();
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private int max = 9;
    private int defaultAddRes;
    private PhotoPickerImageLoader loader;
    private final PhotoAdapter adapter = new PhotoAdapter();

    public PhotoPickerGridView(Context context) {
        this(context, null);
    }

    public PhotoPickerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "numColumns") == null) {
            setNumColumns(4);
        }
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == photos.size()) {
                    onClickAdd();
                }
            }
        });
    }

    public void setMax(int max) {
        this.max = max;
        adapter.notifyDataSetChanged();
    }

    public void setDefaultAddRes(int resId) {
        this.defaultAddRes = resId;
        adapter.notifyDataSetChanged();
    }

    public void setImageLoader(PhotoPickerImageLoader loader) {
        this.loader = loader;
        adapter.notifyDataSetChanged();
    }

    /** Adds the paths (up to max in all); null changes nothing. */
    public void addPhotos(ArrayList<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (photos.size() < max) {
                photos.add(path);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onClickAdd() {
        if (loader == null) {
            return;
        }
        if (loader.isUploadSelf()) {
            loader.onClickAddPic();
            return;
        }
        Activity host = hostActivity();
        if (host != null) {
            Intent intent = new Intent(host, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, max - photos.size());
            host.startActivityForResult(intent, loader.getRequestCode());
        }
    }

    private Activity hostActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() < max ? photos.size() + 1 : photos.size();
        }

        @Override
        public Object getItem(int position) {
            return position < photos.size() ? photos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int size = getColumnWidth() > 0 ? getColumnWidth() : (int) (80 * density);
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (position < photos.size()) {
                if (loader != null) {
                    loader.loadImage(photos.get(position), image);
                }
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(0x99000000);
                delete.setGravity(Gravity.CENTER);
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photos.remove(position);
                        notifyDataSetChanged();
                        if (loader != null) {
                            loader.deletePic();
                        }
                    }
                });
                int d = (int) (22 * density);
                cell.addView(delete, new FrameLayout.LayoutParams(d, d, Gravity.TOP | Gravity.END));
            } else if (defaultAddRes != 0) {
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageResource(defaultAddRes);
            }
            return cell;
        }
    }
}
