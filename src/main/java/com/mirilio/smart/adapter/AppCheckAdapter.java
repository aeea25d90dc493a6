/*
 * Binds each AppInfoItem to an icon, a label and a check box. The item's selected flag is the
 * source of truth, so recycled rows rebind correctly. A tap flips the flag, updates the box in
 * place and runs onSelectionChanged so the owner can recount.
 */
package com.mirilio.smart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;

import app.model.AppInfoItem;

import java.util.List;

/**
 * Apps with their check boxes (the boost scan, the app selection); a tap on a row toggles that app.
 */
public class AppCheckAdapter extends RecyclerView.Adapter<AppCheckAdapter.Holder> {

    public final List<AppInfoItem> apps;
    /**
     * Run on every toggle without a null check, so it must be non-null.
     */
    public final Runnable onSelectionChanged;

    public AppCheckAdapter(List<AppInfoItem> apps, Runnable onSelectionChanged) {
        this.apps = apps;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_check, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppInfoItem app = apps.get(position);
        // The icon is loaded from the PackageManager on every bind.
        holder.imIcon.setImageDrawable(app.applicationInfo.loadIcon(holder.itemView.getContext().getPackageManager()));
        holder.tvName.setText(app.getLabel());
        holder.cbApp.setChecked(app.selected);
        // The listener captures this bind's item, and a rebind replaces it, so a recycled row
        // never toggles an old app.
        holder.itemView.setOnClickListener(v -> {
            app.selected = !app.selected;
            // The box is set directly rather than through notifyItemChanged, so the row is not
            // rebound.
            holder.cbApp.setChecked(app.selected);
            onSelectionChanged.run();
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imIcon;
        public final TextView tvName;
        public final CheckBox cbApp;

        public Holder(View view) {
            super(view);
            imIcon = view.findViewById(R.id.im_icon);
            tvName = view.findViewById(R.id.tv_name);
            cbApp = view.findViewById(R.id.cb_app);
        }
    }
}
