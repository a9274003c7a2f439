package com.norravex.wld;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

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

    /** Scrolls the list until the row shows, then taps it. */
    void open(String title) {
        RecyclerView list = (RecyclerView) d.view("recycler_view");
        for (int i = 0; d.find(title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            d.settle();
        }
        d.tap(title);
    }

    void choose(String filter, String row) {
        d.tap(filter);
        d.type("options1", row);
        d.tap("确定");
    }


    boolean shows(String key) {
        return d.find(key) != null;
    }

    /** Picks a new picture in the image picker opened by the view {@code key}. */
    void pick(String key, String name, int color) throws IOException {
        d.photo(name, color);
        d.tap(key);
        d.tap(name);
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
        ViewPager pager = (ViewPager) d.view("pager");
        String seen = null;
        for (int i = 0; i < 100 && !expected.equals(seen); i++) {
            d.settle();
            Drawable picture = page().getDrawable();
            int px = picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(8, 8) : 0;
            seen = (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount() + " "
                    + Integer.toHexString(px >> 20 & 15) + Integer.toHexString(px >> 12 & 15) + Integer.toHexString(px >> 4 & 15);
        }
        assertEquals(expected, seen);
    }
}
