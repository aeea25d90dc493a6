/*
 * Fills four fields of an AppManagerActivity from views under source, casting each to its declared
 * type, and sets no click listeners, so imBackToolbar is only stored here. unbind nulls those
 * fields once; calling it again throws because target is cleared first.
 */
package com.mirilio.smart.screen.appManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.mirilio.smart.R;
import com.mirilio.smart.widget.AnimatedExpandableListView;

public class AppManagerActivity_ViewBinding implements Unbinder {
  public AppManagerActivity target;

  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    this.target = target;

    // The expandable list is looked up by the recyclerView id, and findRequiredViewAsType throws
    // if that view is missing or is not an AnimatedExpandableListView.
    target.appListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'appListView'", AnimatedExpandableListView.class);
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
  }

  @Override
  public void unbind() {
    AppManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appListView = null;
    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.mGoogleProgressBar = null;
  }
}
