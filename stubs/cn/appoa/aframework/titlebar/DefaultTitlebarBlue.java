// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.titlebar;

import android.app.Activity;

/** The blue title bar: blue background, white title and menu text. */
public class DefaultTitlebarBlue extends BaseTitlebar {

    private DefaultTitlebarBlue(Builder b) {
        super(b.activity, 0xFF2D6BE4, 0xFFFFFFFF, 0xFF2458BD, b.title, b.lineHeight, b.backImage,
                b.menuText, 0, null, b.menuListener);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private float lineHeight;
        private int backImage;
        private CharSequence menuText;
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

        public Builder setMenuListener(OnClickMenuListener listener) {
            this.menuListener = listener;
            return this;
        }

        public DefaultTitlebarBlue create() {
            return new DefaultTitlebarBlue(this);
        }
    }
}
