/*
 * Shows a swipeable list of captured notifications and keeps it in step with NotificationListener.
 * The list object is shared: at start it is the listener's own notificationItems list, and a later
 * ListEvent replaces the reference in both the activity and the adapter. Because of this, removals
 * here always edit whichever list is current. The activity joins EventBus in onCreate and leaves
 * it in onDestroy. cleanAll hands off to the result screen for the notification manager feature.
 */
package com.mirilio.smart.screen.ixviTo;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.R;
import com.mirilio.smart.adapter.NotificationCleanAdapter;
import com.mirilio.smart.service.NotificationListener;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.notification.NotificationItem;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.events.EventBus;
import app.events.EventListener;
import app.events.model.ListEvent;
import app.ixvito.NotificationSwipeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications NotificationListener took out of the status bar, newest first, kept live
 * through ListEvent. A swipe drops one, a tap opens it, "clean all" drops them all.
 */
public class NotificationCleanActivity extends FeatureHostActivity implements EventListener<Object> {
    public List<NotificationItem> notifications;
    public NotificationCleanAdapter adapter;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        NotificationListener listener = NotificationListener.instance;
        // Without a running listener an empty list is used, so only the empty view shows.
        // Otherwise the listener's list itself is assigned here, with no copy made, so removing an
        // item here also removes it from that listener.
        notifications = listener != null ? listener.notificationItems : new ArrayList<>();
        emptyView = findViewById(R.id.tv_empty);
        adapter = new NotificationCleanAdapter(notifications);
        adapter.listener = item -> {
            PendingIntent intent = item.statusBarNotification.getNotification().contentIntent;
            try {
                if (intent != null) {
                    intent.send();
                }
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
            // Opening a notification always removes it from the list, even when it has no content
            // intent or the send was cancelled.
            removeItem(notifications.indexOf(item));
        };
        RecyclerView recyclerView = findViewById(R.id.rv_notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new NotificationSwipeCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)).attachToRecyclerView(recyclerView);
        findViewById(R.id.btn_clean_all).setOnClickListener(v -> cleanAll());
        findViewById(R.id.im_setting).setOnClickListener(v -> startActivity(new Intent(this, NotificationCleanSettingActivity.class)));
        // Registered so that ListEvent updates reach onEvent. onDestroy takes it off again so the
        // bus stops calling a finished activity.
        EventBus.getInstance().listeners.add(this);
        updateEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof ListEvent) {
            // The new list replaces the old one in both places because removeItem and the adapter
            // must act on the same list. notifyDataSetChanged redraws every row since no finer
            // change is known.
            notifications = ((ListEvent) event).items;
            adapter.notifications = notifications;
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    /**
     * Drops the notification at that position (NotificationSwipeCallback.onSwiped calls it).
     */
    public void removeItem(int position) {
        // The position must be a valid index in the current list. notifyItemRemoved animates just
        // that row: removing position 2 of 5 rows leaves 4, with the later rows shifted up.
        notifications.remove(position);
        adapter.notifyItemRemoved(position);
        updateEmptyView();
    }

    public void cleanAll() {
        // Clearing the shared list also empties the listener's list when it came from there. The
        // empty view is not updated, because the screen opens the result screen and closes right
        // away.
        notifications.clear();
        adapter.notifyDataSetChanged();
        openResultScreen(FeatureCategory.NOTIFICATION_MANAGER);
        finish();
    }

    public void updateEmptyView() {
        emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
