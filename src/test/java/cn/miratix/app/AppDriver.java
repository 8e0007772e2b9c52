package cn.miratix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: starts activities the way the app starts
 * them, types, taps, waits for the backend stand-in's answers and goes back.
 */
public class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    /** Starts the launcher activity, as the home screen does. */
    public AppDriver launch() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Starts the activity of the intent on top of the others. */
    public AppDriver open(Intent intent) {
        push(intent, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the main looper run and the stand-in answer, following started and finished activities. */
    public AppDriver settle() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 4) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            quiet = changed || inFlight() > 0 ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Requests of the app's HTTP client still waiting for their answer. */
    private static int inFlight() {
        try {
            java.lang.reflect.Field f = cn.miratix.app.net2.OkHttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(cn.miratix.app.net2.OkHttpUtils.getInstance())).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Advances the clock by ms (delayed posts and timers run), then settles. */
    public AppDriver waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return settle();
    }

    /** The view with that id in the dialog or pop-up on top, else in the activity on top. */
    public <T extends View> T view(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        for (View root : roots()) {
            T v = shown(root, id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view " + idName + " on " + a.getClass().getSimpleName());
    }

    /** The windows a user sees, the one on top first. */
    private java.util.List<View> roots() {
        java.util.List<View> roots = new java.util.ArrayList<>();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop != null && pop.isShowing()) {
            roots.add(pop.getContentView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** Taps row position of a list (ListView, GridView or RecyclerView). */
    public AppDriver clickItem(String listId, int position) {
        row(listId, position).performClick();
        return settle();
    }

    /** Taps the view childId inside row position of a list. */
    public AppDriver clickIn(String listId, int position, String childId) {
        View row = row(listId, position);
        row.findViewById(row.getResources().getIdentifier(childId, "id", row.getContext().getPackageName())).performClick();
        return settle();
    }

    /** The row views of a list as they are laid out now. */
    public View row(String listId, int position) {
        View list = view(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.ViewHolder h =
                    ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(position);
            if (h == null) {
                throw new AssertionError("no row " + position + " in " + listId);
            }
            return h.itemView;
        }
        final android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
        final View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("no row " + position + " in " + listId);
        }
        if (adapterView.getOnItemClickListener() != null && !row.hasOnClickListeners()) {
            final int at = position;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterView.performItemClick(row, at, adapterView.getItemIdAtPosition(at));
                }
            });
        }
        return row;
    }

    /** How many rows a list shows. */
    public int rows(String listId) {
        View list = view(listId);
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView.Adapter<?> a = ((android.support.v7.widget.RecyclerView) list).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
        android.widget.Adapter a = ((android.widget.AdapterView<?>) list).getAdapter();
        return a == null ? 0 : a.getCount();
    }

    public AppDriver type(String idName, String text) {
        this.<EditText>view(idName).setText(text);
        return this;
    }

    public AppDriver click(String idName) {
        view(idName).performClick();
        return settle();
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle();
    }

    public String text(String idName) {
        return this.<TextView>view(idName).getText().toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity on top and the texts it shows, one line each; a dialog or pop-up on it first. */
    public String screen() {
        Activity a = top();
        StringBuilder out = new StringBuilder("[" + a.getClass().getName() + "]\n");
        for (View root : roots()) {
            texts(root, out);
        }
        return out.toString();
    }

    private void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString();
            if (s.isEmpty() && t.getHint() != null) {
                s = "(" + t.getHint() + ")";
            }
            if (!s.isEmpty()) {
                String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
                out.append("  ").append(id).append(s.replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    private void push(Intent intent, int requestCode) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        stack.push(c);
        requestCodes.put(c.get(), requestCode);
        c.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            int requestCode = -1;
            ShadowActivity starter = shadowOf(top());
            ShadowActivity.IntentForResult forResult = starter.peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) {
                starter.getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
            if (next.getComponent() != null) {
                push(next, requestCode);
                changed = true;
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            Integer requestCode = requestCodes.remove(finished);
            if (!stack.isEmpty()) {
                if (requestCode != null && requestCode >= 0) {
                    ShadowActivity s = shadowOf(finished);
                    shadowOf(top()).callOnActivityResult(requestCode, s.getResultCode(), s.getResultIntent());
                }
                stack.peek().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** The first view with that id that the user sees (a hidden tab's views share ids with the shown one). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view whose text is text (a title bar's menu, which has no id), or the list row holding it. */
    public AppDriver clickText(String text) {
        for (View root : roots()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            View v = withText(root, text);
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View
                    && !(v.getParent() instanceof android.widget.AdapterView)) {
                v = (View) v.getParent();
            }
            if (v != null && v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return settle();
            }
            if (v != null) {
                v.performClick();
                return settle();
            }
        }
        throw new AssertionError("no text " + text + " on " + top().getClass().getSimpleName());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects tab position of a TabLayout, as tapping it does. */
    public AppDriver tab(String tabLayoutId, int position) {
        this.<android.support.design.widget.TabLayout>view(tabLayoutId).getTabAt(position).select();
        return settle();
    }

    /** Destroys the activities still open, so none stays on the process-wide bus after a test. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private View withText(String text) {
        for (View root : roots()) {
            View v = withText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view \"" + text + "\" on " + top().getClass().getSimpleName());
    }

    /**
     * Picks a picture as a user would from the image sheet: taps "从相册选择" and answers the album
     * request with a new PNG, as a gallery app does.
     */
    public AppDriver pickImage() {
        Activity a = top();
        withText("从相册选择").performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File file = new java.io.File(a.getCacheDir(), "album_" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).callOnActivityResult(asked.requestCode, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        return settle();
    }
}
