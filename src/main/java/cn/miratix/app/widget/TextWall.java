package cn.miratix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for the text wall of FourthFragment (tw_test); the fragment puts nothing in
 * it.
 */
public class TextWall extends LinearLayout {

    public TextWall(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
