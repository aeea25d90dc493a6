/*
 * Base fragment that, once its view exists, pads an optional layout_padding view by the status bar
 * height, makes the status bar transparent, and forwards feature launches to its host activity.
 */
package app.cleaner.core.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirilio.smart.R;
import com.mirilio.smart.util.AppUtils;

import app.optimizer.RunMode;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

public class FeatureHostFragment extends Fragment {
   public View paddingView;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.paddingView = view.findViewById(R.id.layout_padding);
      if(this.paddingView != null) {
         // keep the layout below the status bar
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppUtils.getStatusBarHeight(this.getActivity()) > 0) {
            this.paddingView.setPadding(0, AppUtils.getStatusBarHeight(this.getActivity()), 0, 0);
         }

         AppUtils.setTransparentStatusBar(this.getActivity());
      }

   }

   /**
    * Does nothing while detached; the cast assumes the host is a FeatureHostActivity and throws
    * ClassCastException otherwise.
    */
   public void openFeatureFromHost(FeatureCategory category, RunMode mode) {
      if(this.getActivity() != null) {
         ((FeatureHostActivity)this.getActivity()).launchFeature(category, mode);
      }

   }
}
