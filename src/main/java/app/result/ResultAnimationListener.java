/*
 * Drives the result screen once its animation ends. After the interstitial step, showResult takes
 * one of two paths. If the settings allow a result, it builds the suggestion list and plays the
 * congratulation layout. Otherwise it launches the next feature in cycle mode and closes the
 * activity. Only the end callback acts; start, cancel and repeat are empty.
 */
package app.result;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.adapter.FunctionAdapter;
import com.mirilio.smart.screen.result.ResultActivity;

import app.events.EventBus;
import app.events.model.RefreshEvent;
import app.optimizer.RunMode;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.state.ResultFlags;
import app.cleaner.core.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class ResultAnimationListener implements Animator.AnimatorListener {
  public final ResultActivity activity;

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Showing the result is handed to the interstitial manager's showInterstitialThen with this activity,
    // not run directly in the callback.
    CleanMasterApp.instance.interstitialManager.showInterstitialThen(activity, () -> showResult());
  }

  public void showResult() {
    // isResultShown is set before either branch, so it is true even when the activity finishes
    // straight away.
    activity.isResultShown = true;
    if (activity.settings.shouldShowResult()) {

      // show suggest layout
      final List<FeatureCategory> selectContents = new ArrayList<>();
      // Collects enabled categories in declared order, skipping the one just run. For example,
      // with A, B and C enabled and currentCategory B, the suggestions are A and C. With no
      // current category, every enabled one is kept.
      for (int i = 0; i < AnalysisResultType.categories.length; i++) {
        if (AppSettings.isFeatureEnabled(AnalysisResultType.categories[i])) {
          if (activity.currentCategory != null) {
            if (AnalysisResultType.categories[i] == activity.currentCategory) continue;
            selectContents.add(AnalysisResultType.categories[i]);
          } else {
            selectContents.add(AnalysisResultType.categories[i]);
          }
        }
      }
      // Copies the list into an array for the adapter's constructor. The array is empty when no
      // other category is enabled.
      final FeatureCategory[] selectArray = new FeatureCategory[selectContents.size()];
      for (int j = 0; j < selectContents.size(); j++) {
        selectArray[j] = selectContents.get(j);
      }
      FunctionAdapter suggestAdapter = new FunctionAdapter(selectArray, AnalysisResultType.Mode.SUGGEST);
      // Tapping a suggestion launches that one feature in single mode rather than continuing a
      // cycle.
      suggestAdapter.listener = selectedCategory -> {
        activity.launchFeature(selectedCategory, RunMode.Single);
      };
      activity.rcvFunctionSuggest.setAdapter(suggestAdapter);

      // Notifies event-bus subscribers and sets the shared ResultFlags marker before the layout
      // animates in.
      EventBus.getInstance().post(new RefreshEvent());
      ResultFlags.resultShown = true;
      activity.imgDone.cancelAnimation();
     activity.llDone.setVisibility(View.GONE);
      LottieAnimationView lottieAnimationView = activity.imCongratulation;
      FeatureCategory featureCategory = activity.currentCategory;
      // The animation uses the current category's file and is tinted with that category's color.
      // With no category, the default asset plays untinted.
      lottieAnimationView.setAnimation(featureCategory != null ? featureCategory.animationFile : "restult_like.json");
      if (activity.currentCategory != null) {
        activity.imCongratulation.setColorFilter(activity.getResources().getColor(activity.currentCategory.colorRes));
      }
      activity.imCongratulation.playAnimation();
      activity.scvInfor.setVisibility(View.VISIBLE);
      activity.scvInfor.setVisibility(View.VISIBLE);
      YoYo.with(Techniques.SlideInUp).duration(1000).playOn(activity.scvInfor);
      YoYo.with(Techniques.FadeIn).duration(1000).playOn(activity.llBackground);
      YoYo.with(Techniques.FadeIn).duration(1000).playOn(activity.llToolbar);
      // end show layout
    } else {
      // The result layout is skipped: the feature from resultData starts in cycle mode and this
      // activity finishes.
      activity.launchFeature(activity.resultData,RunMode.Cycle);
      activity.finish();
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  public ResultAnimationListener(ResultActivity activity) {
    this.activity = activity;
  }
}
