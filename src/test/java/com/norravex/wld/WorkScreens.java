package com.norravex.wld;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/** Steps shared by the work list and task screen tests. */
abstract class WorkScreens extends AppTest {

    /** Leaves the app (it has no log-out), logs in as the user and opens the 工作 tab. */
    void work(String mobile) {
        while (d.current() != null) {
            d.back();
        }
        login(mobile);
        d.tap("工作");
    }

    boolean shows(String key) {
        return d.find(key) != null;
    }

    /** The page the image viewer shows. */
    ImageView page() {
        ViewPager pager = (ViewPager) d.view("pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            if (v.getLeft() == pager.getScrollX()) {
                return (ImageView) v;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Checks the viewer, as "page/pages rgb" with the shown picture's colour in hex digits (e.g.
     * "2/2 0f0"), once the picture has loaded.
     */
    void viewer(String expected) {
        d.until(() -> expected.equals(seen()));
        assertEquals(expected, seen());
    }

    private String seen() {
        ViewPager pager = (ViewPager) d.view("pager");
        int px = pixel(page(), 8, 8);
        return (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount() + " "
                + Integer.toHexString(px >> 20 & 15) + Integer.toHexString(px >> 12 & 15) + Integer.toHexString(px >> 4 & 15);
    }
}
