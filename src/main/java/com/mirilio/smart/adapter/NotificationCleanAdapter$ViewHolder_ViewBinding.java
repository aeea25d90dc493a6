/*
 * Binds the four views of a NotificationCleanAdapter row: the constructor finds the rounded app
 * icon and the title, content and time TextViews by id and stores them in the holder; unbind nulls
 * all four.
 */
package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;

public class NotificationCleanAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NotificationCleanAdapter.ViewHolder target;

    public NotificationCleanAdapter$ViewHolder_ViewBinding(
            NotificationCleanAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view has
        // another type.
        viewHolder.imIconApp = Utils.findRequiredViewAsType(view, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationCleanAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imIconApp = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
