package com.mirilio.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;

public class NotificationCleanAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NotificationCleanAdapter$ViewHolder_ViewBinding(
            NotificationCleanAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imIconApp = c_2.c(view, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
        viewHolder.tvTitle = c_2.c(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvContent = c_2.c(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        viewHolder.tvTime = c_2.c(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }
}
