/*
 * Receives the result of an image download: success with a Bitmap or a File, or failure.
 */
package cn.miratix.app.service;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(Bitmap bitmap);
    void onDownLoadSuccess(File file);
    void onDownLoadFailed();
}
