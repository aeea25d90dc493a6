package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.mirilio.smart.R;

public class PermissionAppAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PermissionAppAdapter$ViewHolder_ViewBinding(
            PermissionAppAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tvTitle = c_2.c(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvContent = c_2.c(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }
}
