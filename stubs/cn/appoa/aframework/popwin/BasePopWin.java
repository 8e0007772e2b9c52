// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.popwin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Wraps the PopupWindow that the subclass builds in initPop (called from the constructor). */
public abstract class BasePopWin implements View.OnClickListener {

    protected PopupWindow pop;

    public BasePopWin(Context context) {
        this.pop = initPop(context);
    }

    public abstract PopupWindow initPop(Context context);

    /** A focusable popup, full width and as tall as its content. */
    protected PopupWindow initMatchWrapPop(View view) {
        return new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showAsDown(View anchor) {
        if (pop != null && !pop.isShowing()) {
            pop.showAsDropDown(anchor);
        }
    }

    public void dismissPop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
}
