/*
 * Keeps the activity's junk selection in step with checkbox taps. The child and group callbacks
 * set isChecked flags in the activity's junkGroups and adjust the running selectedSize. They then
 * refresh the adapter and the displayed size. The toggle callback expands or collapses a group row
 * with animation.
 */
package app.allatix;

import com.mirilio.smart.screen.allatix.AllaTixActivity;

import app.adapter.ExpandableJunkList;
import app.model.JunkChild;
import app.model.JunkGroup;

public class AllaTixExpandListener implements ExpandableJunkList.ExpandCallback {
    public final AllaTixActivity activity;

    public void onChildChecked(int groupItemPosition, int childItemPosition, boolean checked) {
        // The size is added or subtracted before the flag is set, without looking at the child's
        // previous state. For example, checking a 500 child when 1200 is selected gives 1700.
        activity.selectedSize = checked ? activity.selectedSize + activity.junkGroups.get(groupItemPosition)
                        .children.get(childItemPosition).size : activity.selectedSize - activity.junkGroups.get(groupItemPosition)
                        .children.get(childItemPosition).size;
        activity.junkGroups.get(groupItemPosition).children.get(childItemPosition).isChecked = checked;
        // the group counts as checked only when every child is checked
        boolean isAllChecked = false;
        // The loop stops at the first unchecked child. If a group has no children, the flag stays
        // false and the group ends up unchecked.
        for (JunkChild junkChild : activity.junkGroups.get(groupItemPosition).children) {
            isAllChecked = junkChild.isChecked;
            if (!isAllChecked) {
                break;
            }
        }
        JunkGroup group = activity.junkGroups.get(groupItemPosition);
        if (isAllChecked) {
            group.isChecked = true;
        } else {
            group.isChecked = false;
        }

        // Both calls follow each state change, so the rows and the shown total match the updated
        // flags and selectedSize.
        activity.junkAdapter.notifyDataSetChanged();
        activity.updateSelectedSize();
    }

    public void onGroupChecked(int groupPosition, boolean checked) {
        // Moves the total by the size of each child whose state changes, e.g. 300 plus a 1000 group
        // with a 200 child already checked gives 1100; every child then takes the group's state.
        activity.junkGroups.get(groupPosition).isChecked = checked;
        for (JunkChild junkChild : activity.junkGroups.get(groupPosition).children) {
            if (junkChild.isChecked != checked) {
                activity.selectedSize = checked ? activity.selectedSize + junkChild.size : activity.selectedSize - junkChild.size;
            }
            junkChild.isChecked = checked;
        }
        activity.junkAdapter.notifyDataSetChanged();
        activity.updateSelectedSize();
    }

    public AllaTixExpandListener(AllaTixActivity allaTixActivity) {
        this.activity = allaTixActivity;
    }

    public void onGroupToggle(int i) {
        // Reads the current expansion state of group i to pick the opposite animated transition.
        if (activity.junkListView.isGroupExpanded(i)) {
            activity.junkListView.collapseGroupAnimated(i);
        } else {
            activity.junkListView.expandGroupAnimated(i);
        }
    }
}
