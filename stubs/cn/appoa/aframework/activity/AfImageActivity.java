// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsResultAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.appoa.aframework.dialog.UploadImageDialog;
import cn.appoa.aframework.listener.OnCallbackListener;
import cn.appoa.aframework.presenter.BasePresenter;

/**
 * An AfActivity that picks an image: dialogUpload offers camera or album, and the chosen image
 * comes back through getImageBitmap(uri, path, bitmap). The camera writes to a cache file shared
 * through the FileProvider "<package>.fileprovider". Also offers the bitmap helpers the app uses.
 */
public abstract class AfImageActivity<P extends BasePresenter> extends AfActivity<P> {

    // Own request codes; the app uses 1, 2, 11, 101 and 203 for its own requests.
    private static final int REQUEST_CAMERA = 0x7A01;
    private static final int REQUEST_ALBUM = 0x7A02;
    /** Longest side of a decoded picture, so camera photos fit in memory. */
    private static final int MAX_SIDE = 1600;

    protected UploadImageDialog dialogUpload;
    private File cameraFile;
    private int fileCount;

    @Override
    void beforeInit() {
        dialogUpload = new UploadImageDialog(this);
        dialogUpload.setOnCallbackListener(new OnCallbackListener() {
            @Override
            public void onCallback(int type, Object... params) {
                if (type == UploadImageDialog.TAKE_PHOTO) {
                    takePhoto();
                } else if (type == UploadImageDialog.PICK_ALBUM) {
                    pickFromAlbum();
                }
            }
        });
    }

    public abstract void getImageBitmap(Uri uri, String path, Bitmap bitmap);

    public abstract void getImageBitmap(Bitmap bitmap);

    private void takePhoto() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(AfImageActivity.this,
                        getPackageName() + ".fileprovider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startForImage(intent, REQUEST_CAMERA);
            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(AfImageActivity.this, "请开启相机权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pickFromAlbum() {
        startForImage(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    private void startForImage(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        String path = null;
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            uri = Uri.fromFile(cameraFile);
            path = cameraFile.getAbsolutePath();
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            uri = data.getData();
            path = queryPath(uri);
        }
        if (uri != null) {
            Bitmap bitmap = uriToBitmap(uri);
            if (bitmap != null) {
                getImageBitmap(uri, path, bitmap);
            }
        }
    }

    private String queryPath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No file path behind this Uri.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Decodes a content:// or file:// image, scaled down so its longest side is at most 1600 px. */
    protected Bitmap uriToBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            close(in);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            close(in);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bitmap to a new JPEG file in the cache folder (a new name on every call). */
    protected File bitmapToFile(Bitmap bitmap) {
        File file = new File(getCacheDir(), "img_" + System.currentTimeMillis() + "_" + (fileCount++) + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
        return file;
    }

    /** Base64 (no line breaks, no prefix) of the bitmap as JPEG. */
    protected String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A JPEG re-encoding whose quality drops in steps of 10 until it is at most 200 KB (or 10). */
    protected Bitmap compressImageQuality(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 200 * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
