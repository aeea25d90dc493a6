/*
 * Finds the result screen's views in the inflated layout and assigns them to the activity's
 * fields, checking each cast where a class is given. No click listeners are set, so unbind() only
 * nulls the activity fields. A missing id or mismatched type throws during construction with the
 * field named in the message.
 */
package com.mirilio.smart.screen.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirilio.smart.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); it is checked there to reject a second call.
   */
  public ResultActivity target;

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    // The id must match the layout's resource name exactly as spelled, or construction throws.
    target.rcvFunctionSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
    target.imCongratulation = Utils.findRequiredViewAsType(source, R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
    // The field scvInfor is bound to id ll_infor and checked as a NestedScrollView; any other view
    // type there throws.
    target.scvInfor = Utils.findRequiredViewAsType(source, R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
    // No class argument is given, so the field receives a plain View with no cast check.
    target.llDone = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone'");
    target.llMainResut = Utils.findRequiredView(source, R.id.ll_main_result, "field 'llMainResut'");
    target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
    // The field llToolbar is bound to id layout_padding.
    target.llToolbar = Utils.findRequiredView(source, R.id.layout_padding, "field 'llToolbar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call throws at the check above.
    this.target = null;

    // Only fields are reset here, since this binding registered no listeners that need removing.
    target.rcvFunctionSuggest = null;
    target.tvToolbar = null;
    target.imBack = null;
    target.imgDone = null;
    target.imCongratulation = null;
    target.scvInfor = null;
    target.llDone = null;
    target.llMainResut = null;
    target.llBackground = null;
    target.llToolbar = null;
    target.tvTitle = null;
    target.tvDone = null;
  }
}
