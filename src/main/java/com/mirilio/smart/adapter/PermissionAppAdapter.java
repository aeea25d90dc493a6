/*
 * Lists permission analysis results in a RecyclerView, each row showing an item's title and
 * content text. The adapter keeps a reference to the list it was given and reads that list's size
 * and entries on each call. Callers change the rows by editing that list and notifying the
 * adapter. Rows have no click handling.
 */
package com.mirilio.smart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirilio.smart.R;

import java.util.List;

public class PermissionAppAdapter extends RecyclerView.Adapter<PermissionAppAdapter.ViewHolder>{

    public List<AnalysisResultType.PermissionItem> permissions;

    public PermissionAppAdapter(List<AnalysisResultType.PermissionItem> permissions) {
        this.permissions = permissions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(permissions.get(position));
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(AnalysisResultType.PermissionItem item){
            // A null entry skips both setText calls, so the row shows whatever text its views
            // already hold.
            if (item != null){
                tvTitle.setText(item.title);
                tvContent.setText(item.content);
            }
        }
    }
}
