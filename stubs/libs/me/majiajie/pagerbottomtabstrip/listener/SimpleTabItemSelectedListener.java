// Stand-in for PagerBottomTabStrip 2.3's SimpleTabItemSelectedListener (not served by any registry).
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    /** index: the tab now selected; old: the tab selected before. */
    void onSelected(int index, int old);
}
