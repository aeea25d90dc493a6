/*
 * Shows an array of FeatureCategory values. Each row takes its icon, background colour and title
 * from the category, plus a due marker whose visibility is read from AppSettings at bind time. The
 * orientation follows mode and is applied when the adapter is attached. Taps go to listener if one
 * is set.
 */
package com.mirilio.smart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.Mode;
import app.cleaner.core.prefs.AppSettings;

/**
 * Lists features (icon, title, and a mark while the feature is due); a tap goes to the listener.
 * HORIZOLTAL lays the items out in a row, VERTICAL and SUGGEST in a column.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    public interface OnFeatureClickListener {
        void onFeatureClick(FeatureCategory category);
    }

    /**
     * Sets the fixed order of the rows; position indexes straight into it.
     */
    public final FeatureCategory[] categories;
    public final Mode mode;
    /**
     * Optional and may be set after construction, because clicks read it at tap time.
     */
    public OnFeatureClickListener listener;

    public FunctionAdapter(FeatureCategory[] categories, Mode mode) {
        this.categories = categories;
        this.mode = mode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A layout manager the caller has already set takes precedence, so mode only matters when
        // none is set.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    mode == Mode.HORIZOLTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeatureCategory category = categories[position];
        holder.imIcon.setImageResource(category.icon);
        holder.imIcon.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), category.colorRes));
        holder.tvTitle.setText(category.title);
        // Re-read on each bind, so a change in settings shows only after the row is rebound.
        holder.vDue.setVisibility(AppSettings.isFeatureEnabled(category) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // With no listener, a tap does nothing.
            if (listener != null) {
                listener.onFeatureClick(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    /**
     * Looks up the three views once per inflated row, so binds avoid findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imIcon;
        public final TextView tvTitle;
        public final View vDue;

        public ViewHolder(View itemView) {
            super(itemView);
            imIcon = itemView.findViewById(R.id.im_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            vDue = itemView.findViewById(R.id.v_due);
        }
    }
}
