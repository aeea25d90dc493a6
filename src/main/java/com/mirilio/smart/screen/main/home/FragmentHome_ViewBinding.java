/*
 * Connects FragmentHome's twelve view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks each view up by id and stores it on the target. A lookup fails
 * with a message naming the field when the view is absent or, for typed lookups, of the wrong
 * class. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.mirilio.smart.screen.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.mirilio.smart.R;
import com.mirilio.smart.widget.circularprogressindicator.CircularProgressIndicator;

public class FragmentHome_ViewBinding implements Unbinder {
  public FragmentHome target;

  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.rcvHorizontal = Utils.findRequiredViewAsType(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
    target.rcvVertical = Utils.findRequiredViewAsType(source, R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
    target.prgStorageUsed = Utils.findRequiredViewAsType(source, R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
    target.prgMemoryUsed = Utils.findRequiredViewAsType(source, R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
    target.tvMemoryUsed = Utils.findRequiredViewAsType(source, R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
    target.tvStorageUsed = Utils.findRequiredViewAsType(source, R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
    target.btnBoostFromHeader = Utils.findRequiredViewAsType(source, R.id.btn_boost_from_header, "field 'btnBoostFromHeader'", LinearLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'headerContainer'", ConstraintLayout.class);
    target.iconInCenter = Utils.findRequiredViewAsType(source, R.id.icon_in_center, "field 'iconInCenter'", ImageView.class);
    // iconMemory and iconStorage are plain View fields, so they use the untyped lookup.
    target.iconMemory = Utils.findRequiredView(source, R.id.icon_memory, "field 'iconMemory'");
    target.iconStorage = Utils.findRequiredView(source, R.id.icon_storage, "field 'iconStorage'");
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_opt_completed, "field 'tvCompleted'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    target.rcvHorizontal = null;
    target.rcvVertical = null;
    target.prgStorageUsed = null;
    target.prgMemoryUsed = null;
    target.tvMemoryUsed = null;
    target.tvStorageUsed = null;
    target.btnBoostFromHeader = null;
    target.headerContainer = null;
    target.iconInCenter = null;
    target.iconMemory = null;
    target.iconStorage = null;
    target.tvCompleted = null;
  }
}
