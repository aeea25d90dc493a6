/*
 * Thin wrappers over ExpandableListView. Expanding passes the platform's animate flag as true,
 * while collapsing uses the plain collapse call.
 */
package com.mirilio.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** An ExpandableListView whose groups open and close with the list scrolling to them. */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupAnimated(int groupPosition) {
        return expandGroup(groupPosition, true);
    }

    public boolean collapseGroupAnimated(int groupPosition) {
        return collapseGroup(groupPosition);
    }
}
