package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.c_2;

import com.mirilio.smart.R;

public class AppIconAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AppIconAdapter$ViewHolder_ViewBinding(AppIconAdapter.ViewHolder viewHolder,
            View view) {
        viewHolder.imIconApp = c_2.c(view, R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
    }
}
