/*
 * Runs the app's activities under Robolectric and drives them the way a user and the system would.
 * A back stack of Entry records, with the last element on top, changes only through open() and
 * close(). follow() feeds that stack the activities the top one started and the ones that
 * finished, passing results back to their callers. settle() advances the main looper while
 * watching RxJava work through the schedule handler the constructor installs, and each user action
 * (tap, type, enter, pull, scroll, back) ends by calling it. Views are looked up under the top
 * dialog or the current activity, and screen(), news() and shot() report what is there.
 */
package com.norravex.wld.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.norravex.wld.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's host: runs its activities under Robolectric against the stand-in server the way the
 * system would (starts, results, back, singleTask), and finds, taps and types into views.
 */
public class Driver {

    /**
     * Number of RxJava tasks executing right now. The wrapper in the constructor raises it when a
     * task starts and lowers it in a finally block, so a task that throws still brings it back
     * down; settle() counts any value above zero as busy.
     */
    private final AtomicInteger running = new AtomicInteger();
    /** Work handed to a scheduler and not started yet (a busy machine may start a thread late), by when. */
    private final Map<Object, Long> pending = new ConcurrentHashMap<>();

    /**
     * A StubServer started with 0; its baseUrl() goes into the wld.baseUrl system property and is
     * printed by Host.
     */
    public final StubServer server = StubServer.start(0);
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Entries in launch order: index 0 is the bottom and the last one is the current activity, the
     * one current() returns.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * How many toasts news() has already returned; it only grows, so each toast is reported once.
     */
    private int toastsSeen;
    /**
     * The same kind of cursor for the lines in server.printed.
     */
    private int printedSeen;

    /**
     * One activity on the stack. intent and requestCode are kept so close() can hand a result back
     * to the caller, with -1 meaning none was asked for. stopped records whether stop() was
     * called, so the activity is restarted before it resumes and is not stopped twice.
     */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        boolean stopped;
    }

    public Driver() {
        // Set before any activity is built, so app code that reads wld.baseUrl sees this server.
        System.setProperty("wld.baseUrl", server.baseUrl());
        // Every Runnable handed to an RxJava scheduler is wrapped. A fresh token goes into pending
        // with the time it was scheduled, and when the wrapper starts, the task moves from pending
        // to running. Between being scheduled and starting, settle() sees it in pending and keeps
        // waiting.
        RxJavaPlugins.setScheduleHandler(r -> {
            Object token = new Object();
            pending.put(token, System.currentTimeMillis());
            return () -> {
                running.incrementAndGet();
                pending.remove(token);
                try {
                    r.run();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
        // Grants these four permissions up front, so the app's checks for them succeed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** Puts a photo in the device's Pictures folder, where the image picker finds it. */
    public File photo(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs() is ignored; if the folder already exists nothing changes.
        dir.mkdirs();
        File file = new File(dir, name);
        // A 64 by 64 bitmap filled with one colour, saved as JPEG at quality 90; an existing file
        // of the same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public Activity launch(Class<? extends Activity> cls) {
        // requestCode -1 means nothing is handed back when this activity closes. Because settle()
        // runs follow(), the activity returned may be a different one, opened by the launched
        // activity while it started.
        open(new Intent(app, cls), -1);
        settle();
        return current();
    }

    public Activity current() {
        // Null once every activity has closed; Host ends its loop on that.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void stop() {
        // Closes from the top down, so each lower activity is resumed once before it too is
        // closed; the server is stopped last.
        while (!stack.isEmpty()) {
            close(stack.size() - 1);
        }
        server.stop();
    }

    /** Runs the app until its posted work and network calls have answered (bounded). */
    public void settle() {
        // Works in rounds: run the main looper over 10 ms of its clock, follow starts and
        // finishes, drop stale pending tokens, then check for activity. Three quiet rounds in a
        // row end the loop, and any busy round sets the count back to 0. Example: quiet, quiet,
        // then a network reply posts to the main looper and a round turns busy, so three more
        // quiet rounds are needed. After 20 s of real time it returns without error even if work
        // is still going on.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
            long now = System.currentTimeMillis();
            pending.values().removeIf(t -> t < now - 2000); // disposed before it ran, or scheduled far ahead
            // Busy means a task is executing, a scheduled task has not started yet, or the main
            // looper still has messages waiting.
            boolean busy = running.get() > 0 || !pending.isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                // Sleeps in real time so background threads can progress: 5 ms while busy and 15
                // ms while quiet, so three quiet rounds take at least 45 ms.
                Thread.sleep(busy ? 5 : 15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void follow() {
        ShadowActivity.IntentForResult started;
        // Opens, one by one, each activity the current top started. current() is read again on
        // each pass, so an activity that starts another while it is being set up is followed too.
        while (!stack.isEmpty() && (started = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            // Also pops the next intent from the application's started-activity queue.
            shadowOf(app).getNextStartedActivity();
            open(started.intent, started.requestCode);
        }
        // Walks from the top down, so removing index i leaves the indices still to visit
        // unchanged. A finishing activity that is on top hands its result back while it closes.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                close(i);
            }
        }
    }

    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        // Intents with no explicit component, or aimed at another package, are dropped: nothing
        // opens and the stack is unchanged.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return;
        }
        ActivityInfo info;
        try {
            // Flags 0 are enough because only launchMode is read; a failed lookup becomes an
            // IllegalStateException.
            info = app.getPackageManager().getActivityInfo(component, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // singleTask reuses an instance already on the stack, found by class name. Everything
        // above it is closed, it is restarted if stopped, and it gets the intent through
        // onNewIntent and resumes. In this case the requestCode passed in is not stored.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).controller.get().getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i + 1) {
                        close(stack.size() - 1);
                    }
                    Entry top = stack.get(i);
                    if (top.stopped) {
                        top.controller.restart();
                        top.stopped = false;
                    }
                    top.controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        // Otherwise the order follows the system's: pause the old top, build and set up the new
        // one, then stop the one below once the new one is showing.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.requestCode = requestCode;
        try {
            // Builds the class named by the intent's component and passes that intent, so the
            // activity's getIntent() returns it.
            entry.controller = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(entry);
        // setup() takes the new activity through create, start, resume and visible.
        entry.controller.setup();
        if (stack.size() > 1) {
            Entry below = stack.get(stack.size() - 2);
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void close(int index) {
        // The entry is removed first, so top is true only when the closed activity was the current
        // one. Only then is it paused, its result passed on and its caller resumed. Closing an
        // entry that sits under another (one that finished while covered) just stops and destroys
        // it.
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        boolean top = index == stack.size();
        if (top) {
            entry.controller.pause();
        }
        if (top && !stack.isEmpty()) {
            Entry caller = stack.get(stack.size() - 1);
            // Delivers the result code and data the closing activity set to the caller, matched to
            // the request by the intent that started it.
            if (entry.requestCode >= 0) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(caller.controller.get()).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (caller.stopped) {
                caller.controller.restart();
                caller.stopped = false;
            }
            caller.controller.resume();
        }
        // Skips stop() for an entry that is already stopped, then destroys the entry in every
        // case.
        if (!entry.stopped) {
            entry.controller.stop();
        }
        entry.controller.destroy();
    }

    /** The dialog showing over the current screen, if any. */
    public Dialog dialog() {
        // Checks the newest dialog first. Each dialog's context is unwrapped through
        // ContextWrappers until it reaches an Activity or cannot unwrap further. A showing dialog
        // counts if it belongs to the current activity or to no activity at all, so dialogs left
        // on activities below are passed over. Returns null when none fits.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (c == current() || !(c instanceof Activity))) {
                return d;
            }
        }
        return null;
    }

    private View root() {
        Dialog d = dialog();
        // The dialog's window if one is showing, else the current activity's window. Searches
        // start here, so views under an open dialog are not found.
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /**
     * The visible view whose id name, tag or text is {@code key} (an exact text first, then a part of one);
     * a key ending in #N takes the N-th of them from the top.
     */
    public View find(String key) {
        int n = 1;
        // Example: "Save#2" gives n = 2 and key "Save", so the second hit is returned. "Save#0"
        // does not match the pattern and is searched as written. Fewer than n hits gives null.
        if (key.matches(".+#[1-9][0-9]*")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            key = key.substring(0, key.lastIndexOf('#'));
        }
        List<View> hits = findAll(key);
        return hits.size() < n ? null : hits.get(n - 1);
    }

    /** The visible views {@code key} names, top to bottom: the exact ones, else those whose text holds it. */
    public List<View> findAll(String key) {
        List<View> hits = new ArrayList<>();
        search(root(), key, true, hits);
        // A second, partial pass runs only when the exact pass found nothing, so an exact hit
        // hides every partial one. Hits come in depth-first child order.
        if (hits.isEmpty()) {
            search(root(), key, false, hits);
        }
        return hits;
    }

    public View view(String key) {
        View v = find(key);
        if (v == null) {
            // Unlike find(), a miss fails with the whole screen dump in its message.
            throw new AssertionError("no view '" + key + "' on " + screen());
        }
        return v;
    }

    private void search(View v, String key, boolean exact, List<View> hits) {
        // A hidden view ends the branch. A matching view is added and its children are not
        // searched, so matches inside a matching group are not reported.
        if (!shown(v)) {
            return;
        }
        // Text comes only from TextViews that are not EditTexts, so what was typed into a field
        // never matches; the text is trimmed before comparing.
        String text = v instanceof TextView && !(v instanceof EditText) ? ((TextView) v).getText().toString().trim() : "";
        // && binds tighter than ||, so the id name, tag and content description count only in the
        // exact pass. Text counts in both passes: whole in the exact one and as a substring in the
        // other.
        if (exact && (key.equals(idName(v)) || key.equals(String.valueOf(v.getTag()))
                || key.equals(String.valueOf(v.getContentDescription())))
                || !text.isEmpty() && (exact ? text.equals(key) : text.contains(key))) {
            hits.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                search(g.getChildAt(i), key, exact, hits);
            }
        }
    }

    /** Visible, and not on a page of a ViewPager other than its current one. */
    private static boolean shown(View v) {
        // A ViewPager keeps neighbouring pages attached and shown, so a page whose private
        // position differs from the current item is treated as hidden. The pager's decor children
        // are exempt.
        if (v.getParent() instanceof ViewPager && !((ViewPager.LayoutParams) v.getLayoutParams()).isDecor
                && (int) ReflectionHelpers.getField(v.getLayoutParams(), "position") != ((ViewPager) v.getParent()).getCurrentItem()) {
            return false;
        }
        return v.isShown();
    }

    public void tap(String key) {
        tap(view(key));
    }

    /** Taps the view like a finger: the nearest clickable view or list row holding it. */
    public void tap(View v) {
        // Walks up from the view. Inside an AdapterView it clicks the row with its position and
        // item id, as the list itself does on touch. Otherwise it stops at the first clickable
        // view, at a direct child of a RecyclerView (a row) or at the root, and calls performClick
        // there. Example: a TextView inside a clickable LinearLayout clicks the LinearLayout.
        while (true) {
            ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.isClickable() || parent == null || parent instanceof RecyclerView) {
                v.performClick();
                break;
            }
            v = parent;
        }
        settle();
    }

    /** Settles until the condition holds, for work on threads settle() doesn't see (bounded); answers whether it held. */
    public boolean until(BooleanSupplier done) {
        // Runs at most 100 settle() calls, each ending after three quiet rounds or 20 s. The
        // condition is checked before each call and once more for the answer.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        return done.getAsBoolean();
    }

    public void type(String key, String text) {
        View v = view(key);
        // The view must be a NumberPicker or a TextView, or the cast below fails. For a picker,
        // text is matched against its displayed values, and the value becomes the minimum plus the
        // index. Example: min 1, values {"a","b","c"}, text "c" gives value 3. If several values
        // match, the last one wins. With no displayed values, or no match, the value stays as it
        // was.
        if (v instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) v;
            String[] values = picker.getDisplayedValues();
            int old = picker.getValue();
            for (int i = 0; values != null && i < values.length; i++) {
                if (values[i].equals(text)) {
                    picker.setValue(picker.getMinValue() + i);
                }
            }
            // a finger's scroll tells the picker's listener, which setValue doesn't (linked wheels follow it)
            NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(picker, "mOnValueChangeListener");
            if (listener != null && old != picker.getValue()) {
                listener.onValueChange(picker, old, picker.getValue());
            }
        } else {
            ((TextView) v).setText(text);
        }
        settle();
    }

    /** Presses the keyboard's action key (search, done...) for a text field. */
    public void enter(String key) {
        TextView field = (TextView) view(key);
        // The mask keeps only the action bits of imeOptions and drops any flags, so a search field
        // with extra flags still sends IME_ACTION_SEARCH to its editor action listener.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Drags a finger down over the view, as for pull-to-refresh. */
    public void pull(String key) {
        View v = view(key);
        // Four events share one down time and are 20 ms apart: down at y 5, moves to 60 and 400,
        // and up at 400. All are at the view's horizontal centre in its own coordinates, and each
        // is recycled after dispatch.
        long start = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {5, 60, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(start, start + 20 * i, actions[i], v.getWidth() / 2f, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** Scrolls the view (a list or a scroll view) down by its height. */
    public void scroll(String key) {
        View v = view(key);
        // Each call moves by one view height, so repeated calls page through the content.
        v.scrollBy(0, v.getHeight());
        settle();
    }

    /** What a person would do to go back: close the dialog on top, else press the back key on the screen. */
    public void back() {
        Dialog d = dialog();
        // A showing dialog takes the back press first, and the activity is not told.
        if (d != null) {
            d.onBackPressed();
        } else {
            // The back key as the activity gets it: onKeyDown, then a tracked onKeyUp if it asked for one.
            Activity a = current();
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            a.onKeyDown(KeyEvent.KEYCODE_BACK, down);
            if ((down.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0) {
                // The up event carries FLAG_TRACKING and is not canceled, which is what
                // Activity.onKeyUp checks before it calls onBackPressed.
                a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
            }
        }
        settle();
    }

    public String toast() {
        // Text of the most recent toast, whether or not news() has already reported it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Toasts shown and lines the server printed since the last call. */
    public List<String> news() {
        // Returns only what came after the previous call, since both cursors move to the ends of
        // their lists. Toast text is read from the shadow's private "text" field, and each line is
        // prefixed "toast: " or "server: ".
        List<String> out = new ArrayList<>();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.add("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        for (; printedSeen < server.printed.size(); printedSeen++) {
            out.add("server: " + server.printed.get(printedSeen));
        }
        return out;
    }

    /** The current screen as text: activity, dialog and each visible view with an id or text. */
    public String screen() {
        if (stack.isEmpty()) {
            return "(the app has closed)\n";
        }
        // Lists the current activity's content view, then the dialog's whole window after a
        // "dialog on top:" line.
        StringBuilder sb = new StringBuilder("screen " + current().getClass().getSimpleName() + "\n");
        dump(current().findViewById(android.R.id.content), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog on top:\n");
            dump(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb) {
        // Prints one line per shown view that has an id name or text, shaped like `  ok Button
        // "OK" [disabled]`. Views with neither are not printed, but their children are. Hidden
        // views and everything under them are skipped.
        if (!shown(v)) {
            return;
        }
        String id = idName(v);
        String text = "";
        if (v instanceof NumberPicker) {
            NumberPicker p = (NumberPicker) v;
            String[] values = p.getDisplayedValues();
            // Displayed values are indexed from the minimum, so min 1 and value 3 print values[2];
            // without displayed values the number itself is shown. The picker is labelled by its
            // tag, else its content description, and its own children are left out.
            text = values != null ? values[p.getValue() - p.getMinValue()] : String.valueOf(p.getValue());
            id = String.valueOf(v.getTag() != null ? v.getTag() : v.getContentDescription());
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().toString().replace('\n', ' ');
            // An empty field shows its hint, marked "(hint)".
            if (text.isEmpty() && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
        } else if (v instanceof WebView) {
            text = String.valueOf(((WebView) v).getUrl()); // Robolectric's WebView draws nothing
        } else if (v.getContentDescription() != null) {
            text = v.getContentDescription().toString();
        }
        // The content frame itself is never printed, only its children.
        if ((id != null || !text.isEmpty()) && v.getId() != android.R.id.content) {
            sb.append("  ").append(id != null ? id : "-").append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!v.isEnabled()) {
                sb.append(" [disabled]");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), sb);
            }
        }
    }

    /** The app's id name, or "android:name" for a framework id (the stand-ins' screens use those). */
    private String idName(View v) {
        // The top byte of a resource id names its package: 0x7f for the app and 0x01 for the
        // framework. The unsigned shift keeps that byte positive; example: 0x7f0a0012 >>> 24 is
        // 0x7f. Any other top byte, NO_ID, or a failed lookup gives null.
        int pkg = v.getId() >>> 24;
        if (v.getId() == View.NO_ID || (pkg != 0x7f && pkg != 0x01)) {
            return null;
        }
        try {
            return (pkg == 0x01 ? "android:" : "") + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes a PNG of the screen, with the dialog on top centred over it. */
    public void shot(File file) throws IOException {
        View screen = current().getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero; the white underlay
        // makes areas the window leaves transparent come out white.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View top = d.getWindow().getDecorView();
            // A translucent black scrim with alpha 0x66 darkens the screen, then the dialog is
            // drawn centred. Example: a 480-wide screen and a 400-wide dialog give an offset of
            // 40.
            canvas.drawColor(0x66000000);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
