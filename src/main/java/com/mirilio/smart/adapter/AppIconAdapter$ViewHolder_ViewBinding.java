/*
 * Binds and clears the single icon view of an AppIconAdapter row: the constructor finds the
 * required ImageView by id and stores it in the holder, and unbind nulls it.
 */
package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class AppIconAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AppIconAdapter.ViewHolder target;

    public AppIconAdapter$ViewHolder_ViewBinding(AppIconAdapter.ViewHolder viewHolder,
            View view) {
        this.target = viewHolder;

        viewHolder.imIconApp = Utils.findRequiredViewAsType(view, R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
    }

    @Override
    public void unbind() {
        AppIconAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imIconApp = null;
    }
}
