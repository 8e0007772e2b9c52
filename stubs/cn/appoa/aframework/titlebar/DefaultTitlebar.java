// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.titlebar;

import android.app.Activity;

/** The light title bar: white background, dark title. */
public class DefaultTitlebar extends BaseTitlebar {

    private DefaultTitlebar(Builder b) {
        super(b.activity, 0xFFFFFFFF, 0xFF222222, 0xFFE5E5E5, b.title, b.lineHeight, b.backImage,
                b.menuText, b.menuImage, b.menuTextColor, b.menuListener);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private float lineHeight;
        private int backImage;
        private CharSequence menuText;
        private int menuImage;
        private Integer menuTextColor;
        private OnClickMenuListener menuListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setLineHeight(float lineHeight) {
            this.lineHeight = lineHeight;
            return this;
        }

        public Builder setBackImage(int resId) {
            this.backImage = resId;
            return this;
        }

        public Builder setMenuText(CharSequence menuText) {
            this.menuText = menuText;
            return this;
        }

        public Builder setMenuImage(int resId) {
            this.menuImage = resId;
            return this;
        }

        public Builder setMenuTextColor(int color) {
            this.menuTextColor = color;
            return this;
        }

        public Builder setMenuListener(OnClickMenuListener listener) {
            this.menuListener = listener;
            return this;
        }

        public DefaultTitlebar create() {
            return new DefaultTitlebar(this);
        }
    }
}
