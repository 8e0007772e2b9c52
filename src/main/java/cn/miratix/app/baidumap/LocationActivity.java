/*
 * Ties a Baidu LocationClient to the activity lifecycle. The client and its options are built
 * before the base onCreate runs. The client is started on start, resume and restart, stopped on
 * pause and stop, and released on destroy. Fixes arrive through onReceiveLocation, which logs each
 * known result type and passes only successful fixes with valid coordinates to the subclass's
 * onLocationSuccess. The mLocClient and mLocOption fields are shared by every step, and mLocSecond
 * is read only once, when the option is first built.
 */
package cn.miratix.app.baidumap;

import android.os.Bundle;
import android.util.Log;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.miratix.app.base.BaseActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度地图定位
 */

public abstract class LocationActivity<C extends BasePresenter> extends BaseActivity implements BDLocationListener {

    /**
     * Null until initLocation creates it, and set back to null by destoryLocation, so every helper
     * checks it before use.
     */
    protected LocationClient mLocClient = null;
    /**
     * Built once and then kept, so a later initLocation call reuses the same settings.
     */
    protected LocationClientOption mLocOption = null;
    /**
     * Read only when the option is first built: the default of 30 gives a scan span of 30000 ms,
     * and changing it after onCreate has no effect.
     */
    protected int mLocSecond = 30;// 定位间隔(单位：秒)

    /**
     * initLocation runs before super.onCreate, so the client and option exist before the base
     * class's creation steps run.
     */
    protected void onCreate(Bundle savedInstanceState) {
        initLocation();
        super.onCreate(savedInstanceState);
    }

    /**
     * onStart, onResume and onRestart can all fire in one return to the screen, and the isStarted
     * guard in startLocation makes only the first of them start the client.
     */
    protected void onStart() {
        startLocation();
        super.onStart();
    }

    /**
     * Starts the client again if a pause stopped it, then requests a location.
     */
    protected void onResume() {
        startLocation();
        requestLocation();
        super.onResume();
    }

    /**
     * onPause and onStop both stop the client, and the guard in stopLocation turns the second call
     * into a no-op.
     */
    protected void onPause() {
        stopLocation();
        super.onPause();
    }

    protected void onStop() {
        stopLocation();
        super.onStop();
    }

    /**
     * Releases the client before the base class tears down, and after this every start, request
     * and stop helper returns early on the null check.
     */
    protected void onDestroy() {
        destoryLocation();
        super.onDestroy();
    }

    protected void onRestart() {
        startLocation();
        super.onRestart();
    }

    /**
     * 初始化定位
     */
    protected void initLocation() {
        // An existing client is kept, so calling this again only re-registers the listener and
        // re-applies the option.
        if (mLocClient == null) {
            // 创建定位客户端
            mLocClient = new LocationClient(getApplicationContext());
        }
        // 注册监听函数
        mLocClient.registerLocationListener(this);
        // 初始化定位参数
        if (mLocOption == null) {
            mLocOption = initLocationOption();
        }
        // 设置定位参数
        mLocClient.setLocOption(mLocOption);
    }

    /**
     * 初始化定位参数
     */
    private LocationClientOption initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔（毫秒）
        option.setScanSpan(mLocSecond * 1000);
        // 设置需要地址信息
        option.setIsNeedAddress(true);
        // 设置需要地址描述
        option.setIsNeedLocationDescribe(true);
        // 设置需要设备方向结果
        option.setNeedDeviceDirect(true);
        // 设置在stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        // 设置不过滤gps仿真结果
        option.setEnableSimulateGps(false);
        // 设置使用gps
        option.setOpenGps(true);
        // 设置需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        // 禁用缓存定位
        option.disableCache(true);
        return option;
    }

    /**
     * 开启定位
     */
    protected void startLocation() {
        // The isStarted check keeps repeated lifecycle calls from starting a client that is
        // already running.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    /**
     * 请求定位
     */
    protected void requestLocation() {
        // Does nothing unless the client exists and is running, so a request made after destroy or
        // before start is dropped.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.requestLocation();
        }
    }

    /**
     * 离线定位请求，当前不发起任何请求
     */
    protected void requestOfflineLocation() {
        if (mLocClient != null && mLocClient.isStarted()) {
        }
    }

    /**
     * 停止定位
     */
    protected void stopLocation() {
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    /**
     * 销毁定位
     */
    protected void destoryLocation() {
        // The listener is unregistered and the reference is cleared, so callbacks stop reaching
        // this activity and later lifecycle calls skip the client.
        if (mLocClient != null) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
            mLocClient.unRegisterLocationListener(this);
            mLocClient = null;
        }
    }

    /**
     * locType为61（GPS）、66（离线）、161（网络）且经纬度有效时视为定位成功，其余类型只输出日志
     */
    public void onReceiveLocation(BDLocation location) {
        // A null result is ignored and never reaches onLocationSuccess.
        if (location == null) {
            return;
        }
        boolean suc = false;
        // A type not listed here matches no case, so it logs nothing and leaves suc false.
        switch (location.getLocType()) {
            case BDLocation.TypeGpsLocation:// GPS定位结果
                Log.i("定位结果描述", "GPS定位结果 ，GPS定位结果需要手机打开GPS开关或者设置手机为高精度定位模式"
                        + "，GPS定位结果需要一定的搜星时间才能获得， 连接网络的情况下会加速GPS定位速度");
                suc = true;
                break;
            case BDLocation.TypeOffLineLocation:// 离线定位成功结果
                Log.i("定位结果描述", "离线定位成功结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略"
                        + "，这种定位也属于有效的定位结果");
                suc = true;
                break;
            case BDLocation.TypeCriteriaException:// 无法定位
                Log.i("定位结果描述", "无法定位结果，一般由于定位SDK内部检测到没有有效的定位依据，比如在飞行模式下就会返回该定位类型"
                        + "， 一般关闭飞行模式或者打开wifi就可以再次定位成功");
                break;
            case BDLocation.TypeNetWorkException:// 网络连接失败
                Log.i("定位结果描述", "网络连接失败，一般由于手机无有效网络连接导致，请检查手机是否能够正常上网");
                break;
            case BDLocation.TypeCacheLocation:// 定位缓存结果
                Log.i("定位结果描述", "缓存定位结果，目前该功能已经取消，由离线定位来代替");
                break;
            case 67:// 离线定位失败结果
                Log.i("定位结果描述", "离线定位失败结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略"
                        + "但失败了，这种定位也属于无效的定位结果");
                break;
            case 68:// 已取消的离线定位结果
                Log.i("定位结果描述", "离线定位成功结果 ，已取消");
                break;
            case BDLocation.TypeNetWorkLocation:// 网络定位结果
                Log.i("定位结果描述", "网络定位结果 ，表示网络定位成功，属于有效的定位结果");
                suc = true;
                break;
            case BDLocation.TypeServerError:// 服务端定位失败
                Log.i("定位结果描述", "server定位失败，没有对应的位置信息");
                break;
            case BDLocation.TypeNone:// 无效定位结果
                Log.i("定位结果描述", "无效定位结果，一般由于定位SDK内部逻辑异常时出现");
                break;
        }
        // Double.MIN_VALUE is the smallest positive double and is used here as the no-coordinate
        // marker. For example, a network fix whose latitude equals it is dropped even though its
        // type counts as a success.
        if (!suc || location.getLongitude() == Double.MIN_VALUE
                || location.getLatitude() == Double.MIN_VALUE) {
            return;
        }
        onLocationSuccess(location);
    }

    /**
     * 定位成功
     */
    public abstract void onLocationSuccess(BDLocation location);
}
