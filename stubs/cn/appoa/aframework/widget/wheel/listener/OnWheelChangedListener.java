// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.widget.wheel.listener;

import cn.appoa.aframework.widget.wheel.WheelView;

public interface OnWheelChangedListener {

    /** newValue is always a valid index of the wheel's adapter. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
