/*
 * Expandable-list adapter that splits the given apps once, at construction, into two groups using
 * AppUtils.isUserApp: user apps at index 0 and all others at index 1. Group rows show a title
 * filled with the group's size. Child rows show each app's icon and label, loaded through the
 * PackageManager. A tap on a child row passes that app to the ItemListener. Only the constructor
 * fills groups, so apps installed or removed later show up only in a new adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirilio.smart.R;
import com.mirilio.smart.dialog.DialogAppInfor;
import com.mirilio.smart.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** Two groups, user apps and system apps; a tap on an app goes to the listener. */
public class AppManagerList extends BaseExpandableListAdapter {

    public interface ItemListener {
        /** Shows the app's details in DialogAppInfor. */
        default void onItemClick(Context context, ApplicationInfo app) {
            new DialogAppInfor(context, app).show();
        }
    }

    public Context context;
    public List<List<ApplicationInfo>> groups = new ArrayList<>();
    public ItemListener listener;

    public AppManagerList(Context context, List<ApplicationInfo> apps, ItemListener listener) {
        this.context = context;
        this.listener = listener;
        List<ApplicationInfo> userApps = new ArrayList<>();
        List<ApplicationInfo> systemApps = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            (AppUtils.isUserApp(app) ? userApps : systemApps).add(app);
        }
        // Order matters here. getGroupView picks the user-apps title for position 0 and the
        // system-apps title for any other position, so user apps must be added first.
        groups.add(userApps);
        groups.add(systemApps);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and repeat across groups: child 0 of each group gets 0.
        // hasStableIds returns false, so the list does not rely on these ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_app_manager_group, parent, false);
        // The title string takes the group size as its format argument; with 12 system apps, group
        // 1 shows the system-apps title filled with 12.
        view.setText(context.getString(groupPosition == 0 ? R.string.app_manager_user_apps : R.string.app_manager_system_apps,
                getChildrenCount(groupPosition)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_manager, parent, false);
        ApplicationInfo app = groups.get(groupPosition).get(childPosition);
        PackageManager pm = context.getPackageManager();
        ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(app.loadIcon(pm));
        ((TextView) view.findViewById(R.id.tv_name)).setText(app.loadLabel(pm));
        // The lambda captures this row's ApplicationInfo, so a click reports the app shown in this
        // row. listener must be set by the time the row is tapped.
        view.setOnClickListener(v -> listener.onItemClick(context, app));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
