/*
 * Binds the app-selection screen's views into fields of its activity and turns the toolbar menu
 * view into a save button. The constructor looks up every required view from the inflated layout.
 * The menu click collects the checked apps' package names and stores them according to the
 * activity's selection type, then closes the screen. unbind reverses this by nulling the activity
 * fields and detaching the click listener, and it can succeed only once per binding.
 */
package com.mirilio.smart.screen.listAppSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.mirilio.smart.R;

import com.google.gson.Gson;
import app.cleaner.core.model.StringList;
import app.model.AppInfoItem;
import app.cleaner.core.prefs.AppSettings;

import java.util.ArrayList;

public class AppSelectActivity_ViewBinding implements Unbinder {
    public AppSelectActivity target;
    /**
     * Kept only so unbind can detach the click listener from the same view it was attached to.
     */
    public View viewMenuToolbar;

    public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
        this.target = target;

        target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
        target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Fetched as a plain View first, so one reference serves both as the cast image field and
        // as the view that gets the listener.
        View view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
        target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        viewMenuToolbar = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so the save-and-finish runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Saves the checked packages for the current selection type, then closes the screen
                if (v.getId() == R.id.id_menu_toolbar) {
                    // Package names are added in appItems order, one per item whose selected flag
                    // is set. With nothing checked the list is empty, and for IGNORE and
                    // GAME_BOOST that empty list is still written, clearing the earlier choice.
                    ArrayList<String> list = new ArrayList<>();
                    for (AppInfoItem item : target.appItems) {
                        if (item.selected) {
                            list.add(item.applicationInfo.packageName);
                        }
                    }
                    AppSelectActivity.SelectType selectType = target.selectType;
                    if (selectType == AppSelectActivity.SelectType.IGNORE) {
                        // The list is wrapped in a StringList before Gson serialises it, so the
                        // stored value is an object holding the list rather than a bare JSON
                        // array.
                        String json = new Gson().toJson(new StringList(list));
                        AppSettings.preferences.edit().putString("list app skip", json).apply();
                    } else if (selectType == AppSelectActivity.SelectType.GAME_BOOST) {
                        String json = new Gson().toJson(new StringList(list));
                        AppSettings.preferences.edit().putString("list app game boost", json).apply();
                    } else if (selectType == AppSelectActivity.SelectType.WHILE_LIST_VIRUS) {
                        AppSettings.saveWhiteListVirus(list);
                    }
                    // Runs for every selection type, including one that matches none of the three
                    // branches and saves nothing.
                    target.finish();
                }
            }
        });
    }

    @Override
    public void unbind() {
        AppSelectActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvToolbar = null;
        target.rcvApp = null;
        target.mGoogleProgressBar = null;
        target.tvContent = null;
        target.imActionToolbar = null;

        viewMenuToolbar.setOnClickListener(null);
        viewMenuToolbar = null;
    }
}
