/*
 * Binds AppInfoItem rows to an icon, a label and an uninstall button. The button hands the row's
 * context and item to AdapterListener, whose default method opens the system uninstall screen, so
 * a listener need not override anything.
 */
package com.mirilio.smart.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;

import app.model.AppInfoItem;

import java.util.List;

/** One row per app found by the antivirus scan: icon, name and an uninstall button. */
public class VirusAdapter extends RecyclerView.Adapter<VirusAdapter.ViewHolder> {

    /**
     * Read on each bind, so changes to the list need a notify call on the adapter before they
     * appear.
     */
    public List<AppInfoItem> apps;
    public AdapterListener listener;

    public interface AdapterListener {
        /** Asks the system to uninstall the row's app. */
        default void onUninstall(Context context, AppInfoItem item) {
            // ACTION_DELETE with a package: URI shows the system's uninstall confirmation; the
            // list here is not updated.
            context.startActivity(new Intent(Intent.ACTION_DELETE,
                    Uri.parse("package:" + item.applicationInfo.packageName)));
        }
    }

    public VirusAdapter(List<AppInfoItem> apps, AdapterListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virus_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfoItem item = apps.get(position);
        Context context = holder.itemView.getContext();
        holder.imIcon.setImageDrawable(item.applicationInfo.loadIcon(context.getPackageManager()));
        holder.tvName.setText(item.getLabel());
        // The click captures this bind's item, so a recycled row uninstalls the app it now shows.
        holder.tvUninstall.setOnClickListener(v -> listener.onUninstall(context, item));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds view references found once per inflation.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imIcon;
        public TextView tvName;
        public TextView tvUninstall;

        public ViewHolder(View view) {
            super(view);
            imIcon = view.findViewById(R.id.im_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvUninstall = view.findViewById(R.id.tv_uninstall);
        }
    }
}
