package com.mirilio.smart.screen.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.mirilio.smart.R;
import com.mirilio.smart.widget.circularprogressindicator.CircularProgressIndicator;

/**
 * Assigns each view from source to the FragmentHome field named in its string. Every id must be
 * present in fragment_home_new, the layout FragmentHome inflates.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    target.rcvHorizontal = c_2.c(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
    target.rcvVertical = c_2.c(source, R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
    target.prgStorageUsed = c_2.c(source, R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
    target.prgMemoryUsed = c_2.c(source, R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
    target.tvMemoryUsed = c_2.c(source, R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
    target.tvStorageUsed = c_2.c(source, R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
    target.btnBoostFromHeader = c_2.c(source, R.id.btn_boost_from_header, "field 'btnBoostFromHeader'", LinearLayout.class);
    target.headerContainer = c_2.c(source, R.id.ll_header, "field 'headerContainer'", ConstraintLayout.class);
    target.iconInCenter = c_2.c(source, R.id.icon_in_center, "field 'iconInCenter'", ImageView.class);
    // iconMemory and iconStorage are declared as View, so no class is passed for them.
    target.iconMemory = c_2.b(source, R.id.icon_memory, "field 'iconMemory'");
    target.iconStorage = c_2.b(source, R.id.icon_storage, "field 'iconStorage'");
    target.tvCompleted = c_2.c(source, R.id.tv_opt_completed, "field 'tvCompleted'", TextView.class);
  }

}
