/*
 * Shows a list of package-name strings as app icons in a RecyclerView. Each row looks up its icon
 * through the package manager. A null entry shows an add icon instead, and a package that cannot
 * be found falls back to the default activity icon. A row click goes through the row's holder to
 * the adapter's listener with the entry string, which may be null.
 */
package com.mirilio.smart.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirilio.smart.R;

import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter<AppIconAdapter.ViewHolder> {

    public Context context;

    public List<String> apps;
    public OnAppClickListener listener;

    public interface OnAppClickListener {
        void onAppClick(String app);
    }

    public AppIconAdapter(List<String> apps) {
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for bindData's package manager lookups, so rows can bind only after at least
        // one holder has been created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String app = apps.get(position);
        holder.bindData(app);

        // The listener is set again on every bind so that a recycled row reports the entry it
        // shows now.
        holder.itemView.setOnClickListener(v -> holder.onItemClick(app, v));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_iconApp)
        public ImageView imIconApp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(String app) {
            if (app != null) {
                try {
                    Drawable iconDrawable = context.getPackageManager().getApplicationIcon(app);
                    imIconApp.setImageDrawable(iconDrawable);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // a reused row must not keep another app's icon
                    imIconApp.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
                }
            } else {
                imIconApp.setImageResource(R.drawable.ic_add_round);
            }
        }

        /**
         * Nothing happens when no listener has been set.
         */
        public void onItemClick(final String app, final View v) {
            if (listener != null) {
                listener.onAppClick(app);
            }
        }
    }
}
