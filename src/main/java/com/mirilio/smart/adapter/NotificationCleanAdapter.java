/*
 * Shows a list of notification items, each with the posting app's icon, the notification title and
 * text, and how long ago it was posted. bindData loads the item's icon drawable through Glide and
 * reads the title and text from the notification extras. A missing title falls back to the app
 * name and missing text to an empty string. getTimeString turns the post time into "just now", a
 * minute count, a clock time or a date depending on its age. A row click passes the item to the
 * adapter's listener.
 */
package com.mirilio.smart.adapter;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.core.notification.NotificationItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanAdapter.ViewHolder>{

    public Context context;
    public List<NotificationItem> notifications;
    public OnNotificationClickListener listener;

    public interface OnNotificationClickListener{
        void onNotificationClick(NotificationItem item);
    }

    public NotificationCleanAdapter(List<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bindData, which uses it for Glide and for the time strings.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_clean, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationItem item = notifications.get(position);
        holder.bindData(item);

        // A null item gets no click listener set in this step.
        if (item != null) {
            holder.itemView.setOnClickListener(view -> holder.onItemClick(item, view));
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_iconApp)
        public RoundedImageView imIconApp;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        @BindView(R.id.tv_time)
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(NotificationItem item){
            if (item != null){
                RequestManager requestManager = Glide.with(context);
                Drawable icon = item.icon;
                RequestBuilder<Drawable> request = requestManager.load(icon);
                // Set the icon drawable as the model without disk caching
                request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imIconApp);

                Notification notification = item.statusBarNotification.getNotification();
                Bundle extras = notification.extras;

                // extras.get returns an Object, so toString turns a CharSequence title, styled or
                // not, into plain text.
                if (extras.get(Notification.EXTRA_TITLE) != null) {
                    tvTitle.setText(extras.get(Notification.EXTRA_TITLE).toString());
                } else {
                    tvTitle.setText(item.appName);
                }

                if (extras.get(Notification.EXTRA_TEXT) != null) {
                    tvContent.setText(extras.get(Notification.EXTRA_TEXT).toString());
                } else {
                    tvContent.setText("");
                }

                tvTime.setText(getTimeString(context, item.statusBarNotification.getPostTime()));
            }
        }

        public void onItemClick(NotificationItem item, View view){
            if (listener != null){
                listener.onNotificationClick(item);
            }
        }
    }

    /**
     * Worked cases: a post 90000 ms old is at least one minute but under one hour, so 90000 /
     * 60000 = 1 and minute_ago gets "1"; a post five hours old shows its HH:mm clock time; a post
     * two days old shows its dd/MM/yyyy date. A post time later than now gives a negative age and
     * falls into "just now".
     */
    public static String getTimeString(Context context, long timeMilis) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // Age of the notification in milliseconds, compared against the DateUtils thresholds
        // below.
        long timeToDisplay = currentTime - timeMilis;

        if (timeToDisplay < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.just_now_time);
        } else if (timeToDisplay < DateUtils.HOUR_IN_MILLIS) {
            return context.getString(R.string.minute_ago, String.valueOf((int) (timeToDisplay / DateUtils.MINUTE_IN_MILLIS)));
        } else if (timeToDisplay < DateUtils.DAY_IN_MILLIS) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return simpleDateFormat.format(new Date(timeMilis));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            return simpleDateFormat.format(new Date(timeMilis));
        }
    }

}
