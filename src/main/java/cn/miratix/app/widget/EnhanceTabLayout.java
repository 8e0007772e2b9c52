/*
 * Wraps a TabLayout built in code that fills the frame's width, with fixed tabs that share the
 * width. Unselected text takes one app color, and selected text and the indicator share another.
 * Tabs come only from addTab, and the inner TabLayout is exposed for anything this wrapper doesn't
 * pass through.
 */
package cn.miratix.app.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.miratix.app.R;

/**
 * A TabLayout whose tabs are added by title. setupWithViewPager only makes tab taps switch pages,
 * so the tabs added here stay; callers add TabLayout.TabLayoutOnPageChangeListener for the other
 * direction.
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The same color is used for the selected tab's text and for the indicator under it.
        int selected = getResources().getColor(R.color.colorTextBlue);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTextGray), selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds one more listener, so calling it twice with the same pager sets the page
        // twice per tap.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
