// Stand-in for PagerBottomTabStrip 2.3's BaseTabItem (not served by any registry): the base of the
// app's own bottom tab views; the NavigationController checks and unchecks them.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
