/*
 * Two-level province and city picker on a pair of linked wheels, filled from server lists.
 * initDialog starts the province request. When provinces arrive, initAdapter selects the first one
 * and requests its cities by triCode, and every later province-wheel change does the same. The
 * chosen ids and names (id1/name1 for the province, id2/name2 for the city) are kept current by
 * onChanged and initAdapter, and confirm passes them to OnGetAddressAreaListener. cityRequestSeq
 * lets only the newest city response apply, so fast scrolling cannot mix in cities from an earlier
 * province.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.widget.wheel.WheelView;
import cn.appoa.aframework.widget.wheel.adapter.ArrayWheelAdapter;
import cn.appoa.aframework.widget.wheel.listener.OnWheelChangedListener;
import cn.miratix.app.R;
import cn.miratix.app.bean.CityList;
import cn.miratix.app.bean.ProviceList;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 联动效果
 */

public class AreaWheelDialog2 extends BaseDialog implements View.OnClickListener, OnWheelChangedListener {
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;
    /**
     * mWheelView1 shows provinces and mWheelView2 shows cities; wheel index i matches element i of
     * provices or citys.
     */
    private WheelView mWheelView1, mWheelView2;

    private int position1, position2;
    private String id1, id2, name1, name2;  //选择省市的id，name
    /**
     * Province code sent as ddlProvice when fetching cities; when it is empty, the city request is
     * skipped.
     */
    private String triCode;

    /**
     * Lists kept parallel to the wheel entries, so a wheel index reads the matching item here.
     */
    private List<ProviceList.Data> provices;
    private List<CityList.Data> citys;
    /**
     * Incremented on each city request; a response is applied only if its captured number still
     * equals this field.
     */
    private int cityRequestSeq;

    public AreaWheelDialog2(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_area_wheel, null);
        tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        tv_dialog_confirm.setOnClickListener(this);
        mWheelView1 = (WheelView) view.findViewById(R.id.mWheelView1);
        mWheelView1.addChangingListener(this);
        mWheelView2 = (WheelView) view.findViewById(R.id.mWheelView2);
        mWheelView2.addChangingListener(this);
        // Must exist before getProvinceList runs, because its response appends to provices.
        provices = new ArrayList<ProviceList.Data>();
        citys = new ArrayList<CityList.Data>();

        // The request starts when the dialog is created, so the wheels stay empty until the
        // response arrives.
        getProvinceList();

        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:

                break;
            case R.id.tv_dialog_confirm:
                if (listener != null) {
                    // Before any list loads, all four are empty strings, reset by initAdapter
                    // during getProvinceList.
                    listener.onGetAddressArea(id1, id2, name1, name2);
                }
                break;
        }
        // Dismisses on cancel, on confirm and on any other click.
        dismissDialog();
    }

    @Override
    public void onChanged(WheelView wv, int oldValue, int newValue) {
        switch (wv.getId()) {
            case R.id.mWheelView1:
                position1 = newValue;
                id1 = provices.get(position1).triId;
                triCode = provices.get(position1).triCode;
                name1 = provices.get(position1).triName;
                // Empties the city wheel and fetches the cities of the newly selected province.
                getCityList();
                break;
            case R.id.mWheelView2:
                position2 = newValue;
                // Reads the city list loaded for the current province only, since citys is cleared
                // whenever a new city request starts.
                id2 = citys.get(position2).triId;
                name2 = citys.get(position2).triName;
                Log.e("获取选择的position", "" + position2);
                Log.e("name2", "" + name2);
                break;
        }
    }


    /**
     * 获取省
     */
    private void getProvinceList() {
        // Empties the province wheel before the request; through initAdapter this also empties the
        // city wheel and resets every selection.
        initProviceAdapter(null);
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.getInstance().jxswPost("/ZET/creditRegionalInformation/proList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the loading indicator is hidden, and both wheels stay empty.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread; parsing and adapter updates are
                // posted to the main thread because they touch views.
                final String str = response.body().string();
                LogUtils.e("获取省", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ProviceList list = JSON.parseObject(str.toString(), ProviceList.class);
                        if (list != null) {
                            final List<ProviceList.Data> datas = list.data;
                            if (datas != null) {
                                // This is the only place provices grows, and it starts empty in
                                // initDialog.
                                provices.addAll(datas);
                                // Passing real data selects index 0 and, through initAdapter,
                                // starts the first city request.
                                initProviceAdapter(datas);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取市
     */
    private void getCityList() {
        // Example: scrolling to province A and then B gives seq 1 and then 2; A's late response
        // sees cityRequestSeq 2, which is not 1, and is dropped.
        final int seq = ++cityRequestSeq;
        // Wheel and list are cleared first, so a city from the previous province cannot be
        // confirmed while the new request is in flight.
        initCityAdapter(null);
        citys.clear();
        // Also covers the state where no province has been selected yet.
        if (TextUtils.isEmpty(triCode)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("ddlProvice", triCode);
        OkHttpUtils.getInstance().jxswPost("/ZET/creditRegionalInformation/cityList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取市", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // The loading indicator is still dismissed for an outdated response; only
                        // the list update is skipped.
                        if (seq != cityRequestSeq) {
                            return;
                        }
                        CityList list = JSON.parseObject(str.toString(), CityList.class);
                        if (list != null) {
                            final List<CityList.Data> datas = list.data;
                            if (datas != null) {
                                citys.addAll(datas);
                                initCityAdapter(datas);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * The parameter shadows the field; names are added in list order so wheel index i maps to
     * element i, and null or empty input gives an empty wheel.
     */
    private void initProviceAdapter(List<ProviceList.Data> provices) {
        List<String> mProviceDatas = new ArrayList<String>();
        // 初始化
        if (provices != null && provices.size() > 0) {
            for (int i = 0; i < provices.size(); i++) {
                mProviceDatas.add(provices.get(i).triName);
            }
        }
        initAdapter(1, mProviceDatas.toArray(new String[mProviceDatas.size()]), mWheelView1);
    }

    private void initCityAdapter(List<CityList.Data> citys) {
        List<String> mCityDatas = new ArrayList<>();
        // 初始化
        if (citys != null && citys.size() > 0) {
            for (int i = 0; i < citys.size(); i++) {
                mCityDatas.add(citys.get(i).triName);
            }
        }
        initAdapter(2, mCityDatas.toArray(new String[mCityDatas.size()]), mWheelView2);
    }

    /**
     * Shared reset-and-fill step for both wheels: type 1 is provinces and type 2 is cities. It
     * always resets that level's selection to index 0 with empty id and name, and for provinces it
     * also empties the city wheel. With non-empty data it selects element 0 and, for provinces,
     * starts the city fetch.
     */
    private void initAdapter(int type, String[] datas, WheelView wv) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, new String[]{});
        switch (type) {
            case 1:
                position1 = 0;
                id1 = "";
                name1 = "";
                // Goes through initCityAdapter into initAdapter(2, empty array), which resets the
                // city selection.
                initCityAdapter(null);
                break;
            case 2:
                position2 = 0;
                id2 = "";
                name2 = "";
                break;
        }
        if (datas != null && datas.length > 0) {
            adapter = new ArrayWheelAdapter<>(context, datas);
            switch (type) {
                case 1:
                    // Reads the provices and citys fields, not datas; callers add to those lists
                    // before passing data, so index 0 exists.
                    id1 = provices.get(position1).triId;
                    triCode = provices.get(position1).triCode;
                    name1 = provices.get(position1).triName;
                    // getCityList in turn calls initCityAdapter(null), which resets the city wheel
                    // before the request is sent.
                    getCityList();
                    break;
                case 2:
                    id2 = citys.get(position2).triId;
                    name2 = citys.get(position2).triName;
                    break;
            }
        }
        wv.setAdapter(adapter);
        // The wheel starts on its first item, matching the position reset above.
        wv.setCurrentItem(0);
    }

    private OnGetAddressAreaListener listener;

    public void setOnAddressAreaListener(OnGetAddressAreaListener listener) {
        this.listener = listener;
    }

    public interface OnGetAddressAreaListener {
        /**
         * path1 and path2 receive the province and city ids.
         */
        public void onGetAddressArea(String path1, String path2, String name1, String name2);
    }
}
