// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.listener;

public interface OnCallbackListener {

    void onCallback(int type, Object... params);
}
