// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.titlebar;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar built in code: back icon at the left (tapping it finishes the activity), centred
 * title, optional menu text or image at the right, and a bottom divider. The activity puts it
 * above its layout.
 */
public abstract class BaseTitlebar extends LinearLayout {

    public interface OnClickMenuListener {
        void onClickMenu(View view);
    }

    protected BaseTitlebar(final Activity activity, int backgroundColor, int textColor, int lineColor,
                           CharSequence title, float lineHeight, int backImage, CharSequence menuText,
                           int menuImage, Integer menuTextColor, final OnClickMenuListener menuListener) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(backgroundColor);

        RelativeLayout bar = new RelativeLayout(activity);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        ImageView back = new ImageView(activity);
        back.setScaleType(ImageView.ScaleType.CENTER);
        if (backImage != 0) {
            back.setImageResource(backImage);
        }
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(back, backLp);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextColor(textColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setMaxWidth(activity.getResources().getDisplayMetrics().widthPixels - dp(2 * 96));
        bar.addView(tvTitle, titleLp);

        View menu = null;
        if (menuImage != 0) {
            ImageView ivMenu = new ImageView(activity);
            ivMenu.setScaleType(ImageView.ScaleType.CENTER);
            ivMenu.setImageResource(menuImage);
            menu = ivMenu;
        } else if (!TextUtils.isEmpty(menuText)) {
            TextView tvMenu = new TextView(activity);
            tvMenu.setText(menuText);
            tvMenu.setTextColor(menuTextColor != null ? menuTextColor : textColor);
            tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMenu.setGravity(Gravity.CENTER);
            tvMenu.setPadding(dp(12), 0, dp(12), 0);
            menu = tvMenu;
        }
        if (menu != null) {
            final View menuView = menu;
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onClickMenu(menuView);
                    }
                }
            });
            RelativeLayout.LayoutParams menuLp = new RelativeLayout.LayoutParams(
                    menuImage != 0 ? dp(48) : RelativeLayout.LayoutParams.WRAP_CONTENT, dp(48));
            menuLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            menuLp.addRule(RelativeLayout.CENTER_VERTICAL);
            bar.addView(menuView, menuLp);
        }

        // setLineHeight is in dp; 0 leaves no divider.
        if (lineHeight > 0) {
            View line = new View(activity);
            line.setBackgroundColor(lineColor);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.max(1, Math.round(lineHeight * getResources().getDisplayMetrics().density))));
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
