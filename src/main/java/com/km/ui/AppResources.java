package com.km.ui;

/**
 * The maker's resource ids as compile-time constants, for the hand-written view bindings. They
 * are the app's own ids, so a binding finds the views of the layouts compiled with the app.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Ids {
        public static final int iv_empty_data_style_image = R.id.iv_empty_data_style_image;
        public static final int tv_empty_data_style_first_text = R.id.tv_empty_data_style_first_text;
        public static final int tv_empty_data_style_tips = R.id.tv_empty_data_style_tips;
        public static final int bt_empty_data_style_default = R.id.bt_empty_data_style_default;

        private Ids() {
        }
    }
}
