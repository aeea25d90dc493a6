/*
 * Expandable-list adapter over the caller's JunkGroup list. Each group row shows the group's name,
 * formatted total size and check box; each child row shows its name, size and check box. The
 * adapter only reads the models and never changes them. Every tap goes to ExpandCallback, which
 * must update isChecked (or the expansion) and refresh the list for the rows to change.
 */
package app.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirilio.smart.R;

import app.model.JunkChild;
import app.model.JunkGroup;

import java.util.List;

/** The junk groups and their files; taps on rows and check boxes go to the callback. */
public class ExpandableJunkList extends BaseExpandableListAdapter {

    public interface ExpandCallback {
        void onChildChecked(int groupPosition, int childPosition, boolean checked);

        void onGroupChecked(int groupPosition, boolean checked);

        void onGroupToggle(int groupPosition);
    }

    public Context context;
    public List<JunkGroup> groups;
    public ExpandCallback callback;

    public ExpandableJunkList(Context context, List<JunkGroup> groups, ExpandCallback callback) {
        this.context = context;
        // Stored by reference, not copied, so changes the caller makes to this list appear once
        // the list is refreshed, for example with notifyDataSetChanged.
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Recycled rows are reused. Each bind below rewrites every field and listener, so nothing
        // from the row's previous position survives.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_junk_group, parent, false);
        }
        JunkGroup group = groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.tv_junk_name)).setText(group.name);
        ((TextView) view.findViewById(R.id.tv_junk_size)).setText(Formatter.formatFileSize(context, group.totalSize));
        CheckBox checkBox = view.findViewById(R.id.cb_junk);
        // setChecked does not trigger the click listener, so restoring the state here never
        // reports a change to the callback.
        checkBox.setChecked(group.isChecked);
        // A click has already toggled the box when onClick runs, so isChecked() returns the new
        // state; an unchecked group reports true.
        checkBox.setOnClickListener(v -> callback.onGroupChecked(groupPosition, checkBox.isChecked()));
        // Taps on the rest of the row go to onGroupToggle; the adapter itself never expands or
        // collapses a group.
        view.setOnClickListener(v -> callback.onGroupToggle(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_junk_child, parent, false);
        }
        JunkChild child = groups.get(groupPosition).children.get(childPosition);
        ((TextView) view.findViewById(R.id.tv_junk_name)).setText(child.name);
        ((TextView) view.findViewById(R.id.tv_junk_size)).setText(Formatter.formatFileSize(context, child.size));
        CheckBox checkBox = view.findViewById(R.id.cb_junk);
        checkBox.setChecked(child.isChecked);
        // The positions are captured per bind, and every bind installs a new listener, so a
        // recycled row always reports its current position.
        checkBox.setOnClickListener(v -> callback.onChildChecked(groupPosition, childPosition, checkBox.isChecked()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
