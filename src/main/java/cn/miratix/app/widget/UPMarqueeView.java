/*
 * Cycles a ViewFlipper through caller-supplied child views every 2000 ms, sliding each one in and
 * out with the marquee animations loaded at construction.
 */
package cn.miratix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import cn.miratix.app.R;

import java.util.List;

/**
 * description：UPMarqueeView
 */
public class UPMarqueeView extends ViewFlipper {
    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;
    private Context mContext;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        // Both animations keep their resource durations unless isSetAnimDuration is true, in which
        // case each uses animDuration.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }

        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }

        setOutAnimation(animOut);
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current children and flipping untouched; otherwise the
        // old children are replaced, and flipping starts only after the new ones are added.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }

        startFlipping();
    }


}
