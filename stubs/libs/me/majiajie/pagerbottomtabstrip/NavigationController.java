// Stand-in for PagerBottomTabStrip 2.3's NavigationController (not served by any registry): keeps
// which tab is selected, checks only that item, and tells the listeners about each change.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<SimpleTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Selects the tab and calls the listeners, unless it is already selected. */
    public void setSelect(int index) {
        select(index, true);
    }

    void select(int index, boolean notify) {
        if (index < 0 || index >= mItems.size() || index == mSelected) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == index);
        }
        if (notify) {
            // A listener may select another tab; the states set above are already final for this call.
            for (SimpleTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onSelected(index, old);
            }
        }
    }
}
