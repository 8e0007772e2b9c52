/*
 * A Runnable that loads the image at url as a full-size bitmap through Glide, saves it as a JPEG
 * in a folder under the public Pictures directory, and asks the media scanner to index it. run
 * blocks on future.get(), so it has to run off the main thread. saveImageToGallery sets
 * currentFile, and run's finally block reads it to choose between the two callback methods.
 */
package cn.miratix.app.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下載图片service
 * 
 */
public class DownLoadImageService implements Runnable {
    private String url;
    /**
     * Set only by saveImageToGallery, so it is still null if no bitmap was loaded.
     */
    private File currentFile;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;

    }


    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            FutureTarget<Bitmap> future =
                    Glide.with(context)
                            .load(url)
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // Blocks until the bitmap is loaded. A load error is thrown here, caught below and
            // reported as a failure.
            bitmap = future.get();
            if (null != bitmap) {
                saveImageToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Success needs both a bitmap and a file on disk. If compress failed, the file was
            // deleted, so this reports a failure. When bitmap is null the check stops there and
            // currentFile is never read.
            if (bitmap != null && currentFile.exists()) {
                // Of the two success methods, only the Bitmap overload is called here.
                callBack.onDownLoadSuccess(bitmap);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }


    /**
     * 保存图片到相册并通知图库
     */
    public void saveImageToGallery(Context context, Bitmap image) {
        // 首先保存图片
        File appDir = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(appDir, "新建文件夹");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // would write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // Saves at quality 100. A false result is turned into an IOException, so the partial
            // file is deleted below.
            if (!image.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress returned false");
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            currentFile.delete();
            // Returns before the broadcast so the scanner is never told about the deleted file.
            return;
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }
}
