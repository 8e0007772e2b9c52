/*
 * Sets up process-wide services when the app starts and holds global values that other code reads
 * statically. initApplication stores the instance for getApplication, starts the Baidu map SDK,
 * push, utility and crash-logging libraries, fixes the file-provider authority and loads the saved
 * user id into mID. A static block installs the default pull-to-refresh header and footer once, at
 * class load, so every SmartRefreshLayout created afterwards uses them.
 */
package cn.miratix.app.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import cn.appoa.aframework.app.AfApplication;
import cn.appoa.aframework.manager.Foreground;
import cn.miratix.app.R;
import cn.miratix.app.utils.SpUtils;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;

public class MyApplication extends AfApplication {

    private static MyApplication application;

    public static String FILE_PROVIDER = "cn.appoa.aframework.fileprovider";

    // user data
    public static String memberId = "";// 用户id
    //缀加图片转化网页字符
    public static String imageStyle="<style> img { max-width:100% ; height:auto;}  </style>";

    /**
     * Current user id, read from shared preferences at startup; it is "0" when none has been
     * saved.
     */
    public static String mID="";

    @Override
    public void initApplication() {
        // Set first so getApplication already returns this instance while the following
        // initializers run.
        application = this;
        SDKInitializer.initialize(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 初始化utilCode
        Utils.init(getApplicationContext());
        // crash
        // 创建文件夹存放错误日志
        String logPath = Environment.getExternalStorageDirectory().getPath() + "/crash";
        File file = new File(logPath);
        FileUtils.createOrExistsDir(file);
        // 自动检查崩溃并将日志存到本地
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Crash logs are written to the crash folder only when write permission was already
            // granted at startup; without it the folder may exist but no crash log is recorded.
            CrashUtils.init(file);
        }
        // For package "cn.miratix.app" this gives "cn.miratix.app.fileprovider"; it has to match the
        // provider authority declared for the app.
        FILE_PROVIDER = getPackageName() + ".fileprovider";
        Foreground.init(MyApplication.this);
        mID = (String) SpUtils.getData(MyApplication.this, "user_id", "0");
    }

    public static MyApplication getApplication() {
        return application;
    }


    static {
        // 全局设置刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each refresh layout; before returning the classic header it also sets
            // that layout's primary colors to colorPrimary over colorTextGray.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.colorTextGray);
                return new ClassicsHeader(context);//经典刷新头;
            }
        });
        // 全局设置加载更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The classic footer's icon drawables are sized to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
