/*
 * Base activity that ties a Baidu LocationClient to the activity lifecycle and forwards valid
 * fixes to subclasses. The client is built and configured in onCreate, started in onStart, asked
 * for a fresh fix in onResume, stopped in onStop and released in onDestroy, all through the shared
 * mLocClient field. Each callback in onReceiveLocation is classified by location type, and only
 * successful fixes with real coordinates reach onLocationSuccess together with a MyLocationData
 * built from them.
 */
package cn.miratix.app.baidumap;

import android.os.Bundle;
import android.util.Log;

import cn.miratix.app.base.BaseActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;

public abstract class BaseLocationMainActivity extends BaseActivity implements
		BDLocationListener {

	protected LocationClient mLocClient = null;
	protected LocationClientOption mLocOption = null;
	/**
	 * Interval between location requests in seconds; 60 gives a scan span of 60000 ms. A subclass
	 * must change it before onCreate, because the option is built only once.
	 */
	protected int mLocSecond = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the client already exists when the base activity's own
		// setup runs.
		initLocation();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		startLocation();
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Only takes effect once onStart has started the client.
		requestLocation();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pausing leaves the client running; updates stop only in onStop.
		super.onPause();
	}

	@Override
	protected void onStop() {
		stopLocation();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		destoryLocation();
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/** 初始化定位监听，定位参数 **/
	protected void initLocation() {
		// Reuses an existing client, so repeat calls keep the same one while a call after
		// destoryLocation builds a fresh client.
		if (mLocClient == null) {
			mLocClient = new LocationClient(this); // 声明LocationClient类
		}
		mLocClient.registerLocationListener(this);
		// A subclass that assigns mLocOption beforehand keeps its own options instead of these
		// defaults.
		if (mLocOption == null) {
			mLocOption = initLocationOption();
		}
		mLocClient.setLocOption(mLocOption);// 设置定位参数
	}

	/** 定位参数辅助类 **/
	private LocationClientOption initLocationOption() {
		// LocationClientOption默认的坐标系为gcj02
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");// 可选，设置定位结果的坐标系，默认gcj02，设置返回的定位结果坐标系。bd09ll(百度经纬度坐标),
										// bd09(百度墨卡托坐标), gcj02(国测局加密经纬度坐标)
		option.setEnableSimulateGps(false);// 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false。
		option.SetIgnoreCacheException(false);// 可选，设置是否收集Crash信息，默认收集，即参数为false
		option.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个SERVICE,并放到了独立进程,设置是否在stop的时候杀死这个进程，这里不杀死
		option.setIsNeedAddress(true);// 可选，是否需要地址信息，默认为不需要，即参数为false
		option.setIsNeedLocationDescribe(true);// 可选，是否需要位置描述信息，默认为不需要
		option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果，可以在BDLocation.getPoiList()里得到
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setNeedDeviceDirect(true);// 可选，设置是否需要设备方向结果
		option.setOpenGps(true);// 可选，默认false,设置是否使用gps
		option.setScanSpan(1000 * mLocSecond);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.disableCache(true);// 禁止启用缓存定位
		return option;
	}

	/** 开始定位 **/
	protected void startLocation() {
		// The isStarted guard makes repeated onStart calls start the client only once.
		if (mLocClient != null && !mLocClient.isStarted()) {
			mLocClient.start(); // 开始定位SDK
		}
	}

	/** 请求一次定位 **/
	protected void requestLocation() {
		if (mLocClient != null && mLocClient.isStarted()) {
			mLocClient.requestLocation();
		}
	}

	protected void requestOfflineLocation() {
		if (mLocClient != null) {
			mLocClient.isStarted();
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

	/** 销毁定位 **/
	protected void destoryLocation() {
		if (mLocClient != null) {
			if (mLocClient.isStarted()) {
				mLocClient.stop(); // 停止定位SDK
			}
			mLocClient.unRegisterLocationListener(this);
			// Nulling the client turns later start, request and stop calls into no-ops until
			// initLocation builds a new one.
			mLocClient = null;
		}
	}

	/** 返回定位成功的结果数据 **/
	public abstract void onLocationSuccess(BDLocation bdLocation,
			MyLocationData myLocationData);

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation == null) {
			return;
		}
		// Only GPS, network and offline fixes count as success; every other type is just logged
		// and produces no callback.
		boolean isSuccess = false;
		switch (bdLocation.getLocType()) {
		case BDLocation.TypeGpsLocation:// GPS定位结果
			Log.i("定位结果描述", "GPS定位结果 ，GPS定位结果需要手机打开GPS开关或者设置手机为高精度定位模式，GPS定位结果需要一定的搜星时间才能获得，"
					+ " 连接网络的情况下会加速GPS定位速度");
			isSuccess = true;
			break;
		case BDLocation.TypeNetWorkLocation:// 网络定位结果
			Log.i("定位结果描述", "网络定位结果 ，表示网络定位成功，属于有效的定位结果");
			isSuccess = true;
			break;
		case BDLocation.TypeOffLineLocation:// 离线定位成功结果
			Log.i("定位结果描述", "离线定位成功结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略，这种定位也属于有效的定位结果");
			isSuccess = true;
			break;
		case BDLocation.TypeServerError:// server定位失败，未得到定位结果
			Log.i("定位结果描述", "server定位失败，没有对应的位置信息");
			break;
		case BDLocation.TypeNetWorkException:// 网络连接失败
			Log.i("定位结果描述", "网络连接失败，一般由于手机无有效网络连接导致，请检查手机是否能够正常上网");
			break;
		case BDLocation.TypeCriteriaException:// 无法定位结果
			Log.i("定位结果描述", "无法定位结果，一般由于定位SDK内部检测到没有有效的定位依据，比如在飞行模式下就会返回该定位类型，"
					+ " 一般关闭飞行模式或者打开wifi就可以再次定位成功");
			break;
		case BDLocation.TypeCacheLocation:// 缓存定位结果，目前该功能已经取消，由离线定位来代替
			Log.i("定位结果描述", "缓存定位结果，目前该功能已经取消，由离线定位来代替");
			break;
		case 67:// 离线定位失败结果
			Log.i("定位结果描述", "离线定位失败结果 ，一般由于手机网络不通，会请求定位SDK内部的离线定位策略但失败了，这种定位也属于无效的定位结果");
			break;
		case 68:// 离线定位成功结果，已取消
			Log.i("定位结果描述", "离线定位成功结果 ，已取消");
			break;
		case BDLocation.TypeNone:// 无效定位结果，一般由于定位SDK内部逻辑异常时出现
			Log.i("定位结果描述", "无效定位结果，一般由于定位SDK内部逻辑异常时出现");
			break;
		default:
			break;
		}
		if (isSuccess) {
			// 经纬度未取到时不回调
			if (bdLocation.getLongitude() == Double.MIN_VALUE
					|| bdLocation.getLatitude() == Double.MIN_VALUE) {
				return;
			}
			// Radius, direction, coordinates, satellite count and speed are copied from the fix
			// into map-ready location data passed alongside the raw BDLocation.
			onLocationSuccess(bdLocation, new MyLocationData.Builder() //
					.accuracy(bdLocation.getRadius())// 精度半径
					.direction(bdLocation.getDirection())// 方向，范围[0，360]
					.latitude(bdLocation.getLatitude())// 纬度
					.longitude(bdLocation.getLongitude())// 经度
					.satellitesNum(bdLocation.getSatelliteNumber())// 卫星数
					.speed(bdLocation.getSpeed())
					.build());
		}
	}

}
