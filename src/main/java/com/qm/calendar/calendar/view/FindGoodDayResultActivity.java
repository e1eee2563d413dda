/*
 * Screen that hides its title bar and inflates a fixed layout; setupViews and loadData do nothing,
 * so only the layout's own content appears.
 */
package com.qm.calendar.calendar.view;

import android.support.annotation.Nullable;

import com.qm.calendar.R;
import com.qm.calendar.app.base.BaseActivity;
import com.qm.calendar.app.base.TitleBarStyle;

public class FindGoodDayResultActivity extends BaseActivity {

    @Nullable
    @Override
    public TitleBarStyle getTitleBarStyle() {
        return TitleBarStyle.withTitle(getString(R.string.app_name))
                .setVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.huangli_good_day_result_activity;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void loadData() {

    }
}
