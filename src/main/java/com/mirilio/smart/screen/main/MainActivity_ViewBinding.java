/*
 * Binds the main screen's bottom navigation bar, toolbar title, root layout and pager into
 * MainActivity's fields. unbind nulls those fields and throws if it is called a second time.
 */
package com.mirilio.smart.screen.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirilio.smart.R;
import com.mirilio.smart.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails with an exception when the id is missing or the view
        // is not of the stated type.
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.llActivityMain = Utils.findRequiredViewAsType(source, R.id.ll_activity_main, "field 'llActivityMain'", LinearLayout.class);
        target.mViewPagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomNavigationView = null;
        target.tvTitleToolbar = null;
        target.llActivityMain = null;
        target.mViewPagerHome = null;
    }
}
