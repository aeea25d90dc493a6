/*
 * Lets the user pick launcher apps for one of three purposes given by SelectType. launch passes
 * the type by name, and onCreate reads it back and sets the title and hint from string arrays
 * indexed by the type. It then reads the saved packages and fills the list when LauncherAppsTask
 * calls back, checking each app whose package was saved.
 */
package com.mirilio.smart.screen.listAppSelect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.mirilio.smart.R;
import com.mirilio.smart.adapter.AppCheckAdapter;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;
import app.model.AppInfoItem;
import app.tasks.AntivirusScanTask;
import app.tasks.LauncherAppsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launcher apps with a check box each, the saved ones checked; the menu button (see the
 * binding) saves the checked packages under the key of the select type.
 */
public class AppSelectActivity extends FeatureHostActivity {

    /**
     * The order matters: ordinal() indexes the title and hint string arrays, so those arrays must
     * keep this same order.
     */
    public enum SelectType {
        IGNORE, GAME_BOOST, WHILE_LIST_VIRUS
    }

    public ImageView imBack;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public GoogleProgressBar mGoogleProgressBar;
    public TextView tvContent;
    public ImageView imActionToolbar;
    public List<AppInfoItem> appItems = new ArrayList<>();
    public SelectType selectType;

    public static void launch(Context context, SelectType type) {
        context.startActivity(new Intent(context, AppSelectActivity.class).putExtra("select type", type.name()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the extra is missing or is not a type name, so this screen has to be
        // started through launch.
        selectType = SelectType.valueOf(getIntent().getStringExtra("select type"));
        setContentView(R.layout.activity_app_select);
        ButterKnife.bind(this);
        tvToolbar.setText(getResources().getStringArray(R.array.app_select_titles)[selectType.ordinal()]);
        tvContent.setText(getResources().getStringArray(R.array.app_select_hints)[selectType.ordinal()]);
        // Read once before the task starts, so the callback checks against the packages saved when
        // the screen opened.
        List<String> saved = savedPackages();
        new LauncherAppsTask(this, list -> {
            for (AppInfoItem item : list) {
                item.selected = saved.contains(item.applicationInfo.packageName);
            }
            appItems = list;
            mGoogleProgressBar.setVisibility(View.GONE);
            rcvApp.setLayoutManager(new LinearLayoutManager(this));
            // The adapter edits the selected flag on these same items, which appItems also holds.
            rcvApp.setAdapter(new AppCheckAdapter(list, () -> { }));
        }).execute();
    }

    /** The packages saved for this select type, as the binding saves them. */
    public List<String> savedPackages() {
        if (selectType == SelectType.WHILE_LIST_VIRUS) {
            return AntivirusScanTask.getWhitelist();
        }
        // Only IGNORE and GAME_BOOST get here; each reads its own AppSettings list by key.
        return AppSettings.getList(selectType == SelectType.IGNORE ? "list app skip" : "list app game boost");
    }
}
