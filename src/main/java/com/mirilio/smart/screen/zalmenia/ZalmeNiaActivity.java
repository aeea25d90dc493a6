/*
 * Shows the game boost list as icons, with an add entry at the end. onResume reloads the saved
 * games each time, so picks made in AppSelectActivity show on return. A tap either opens that
 * picker or runs a ScanTask; when the scan ends, the game booster is marked optimized and the game
 * is launched.
 */
package com.mirilio.smart.screen.zalmenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;
import com.mirilio.smart.adapter.AppIconAdapter;
import com.mirilio.smart.screen.listAppSelect.AppSelectActivity;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.model.AppInfoItem;
import app.optimizer.OptimizeState;
import app.tasks.ScanTask;
import app.zalmenia.ZalmeNiaListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Game booster: the chosen games, then a plus to add more. A tap on a game frees memory and
 * launches it.
 */
public class ZalmeNiaActivity extends FeatureHostActivity {

    /**
     * Shared with the adapter, which reads it directly. A null entry is the add entry.
     */
    public List<String> games = new ArrayList<>();
    public AppIconAdapter gameAdapter;
    public TextView tvBoosting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalmenia);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.feature_game_booster);
        tvBoosting = findViewById(R.id.tv_boosting);
        gameAdapter = new AppIconAdapter(games);
        gameAdapter.listener = this::onGameClick;
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(gameAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared and refilled in place rather than replaced, because the adapter holds this same
        // list.
        games.clear();
        games.addAll(AppSettings.getList("list app game boost"));
        // The null always goes last, so the add entry follows the games.
        games.add(null);
        gameAdapter.notifyDataSetChanged();
    }

    public void onGameClick(String game) {
        if (game == null) {
            AppSelectActivity.launch(this, AppSelectActivity.SelectType.GAME_BOOST);
            return;
        }
        tvBoosting.setVisibility(View.VISIBLE);
        // The overlay is hidden and the feature marked only after the base onPostExecute has run.
        new ScanTask(new ZalmeNiaListener(this)) {
            @Override
            protected void onPostExecute(List<AppInfoItem> list) {
                super.onPostExecute(list);
                tvBoosting.setVisibility(View.GONE);
                AppSettings.setFeatureOptimized(FeatureCategory.GAME_BOOSTER);
                FeatureCategory.GAME_BOOSTER.manager.setState(OptimizeState.Optimized);
                // A package with no launch intent is skipped without a message, yet the boost has
                // already been recorded as done.
                Intent intent = getPackageManager().getLaunchIntentForPackage(game);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }.execute();
    }
}
