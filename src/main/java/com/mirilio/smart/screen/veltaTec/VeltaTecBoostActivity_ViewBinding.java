/*
 * Binds VeltaTecBoostActivity's toolbar title, back icon, pin charger view and menu icon under a
 * source view. Menu taps finish this screen and open MainActivity with the smart-charge category
 * key attached, and unbind reverses the field and listener setup.
 */
package com.mirilio.smart.screen.veltaTec;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.widget.PinChargerView;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;

/**
 * Binds VeltaTecBoostActivity's toolbar views; the menu click is handled here instead of in
 * the activity.
 */
public class VeltaTecBoostActivity_ViewBinding implements Unbinder {
  public VeltaTecBoostActivity target;

  public View viewMenuToolbar;

  public VeltaTecBoostActivity_ViewBinding(final VeltaTecBoostActivity target, View source) {
    this.target = target;

    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.mPinChargerView = Utils.findRequiredViewAsType(source, R.id.pinChargerView, "field 'mPinChargerView'", PinChargerView.class);
    // One lookup serves both the imMenuToolbar field and the listener, and its description covers
    // both uses in the missing-view error.
    View view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
    // castView checks that the found view is an ImageView and throws with this description if it
    // is not.
    target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
    viewMenuToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Menu opens the main screen on the smart charge function
        if (v.getId() == R.id.id_menu_toolbar) {
          // The flag is set on the activity before it finishes, recording that this exit went to
          // MainActivity.
          target.openedMain = true;
          Intent intent = new Intent(target, MainActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          // The SMART_CHARGE key is passed under the "data open function" extra name.
          intent.putExtra("data open function", AnalysisResultType.FeatureCategory.SMART_CHARGE.key);
          target.startActivity(intent);
          target.finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    VeltaTecBoostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.imBackToolbar = null;
    target.tvTitleToolbar = null;
    target.mPinChargerView = null;
    target.imMenuToolbar = null;

    viewMenuToolbar.setOnClickListener(null);
    viewMenuToolbar = null;
  }
}
