/*
 * Binds the title and content TextViews of a PermissionAppAdapter row: the constructor finds each
 * required view by id and stores it in the holder, and unbind clears its target and nulls both
 * views.
 */
package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class PermissionAppAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PermissionAppAdapter.ViewHolder target;

    public PermissionAppAdapter$ViewHolder_ViewBinding(
            PermissionAppAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;

        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionAppAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes any repeated unbind reach the exception above.
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
