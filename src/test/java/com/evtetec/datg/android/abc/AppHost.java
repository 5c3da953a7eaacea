package com.evtetec.datg.android.abc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the phone app under Robolectric, as a device's activity manager does it: it starts the
 * activities the app asks for, one at a time, and idles the main looper (and real time, for the app's network threads)
 * until startup has ended and the screen it ended on has settled.
 */
public final class AppHost {
    private static final long TIMEOUT_MILLIS = 60_000;
    private static final long SETTLE_MILLIS = 3_000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> leftTheApp = new ArrayList<>();
    private ActivityController<? extends Activity> current;
    /** The activities under the current one, the nearest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    /** Answers the app's configured backend address (the config_url setting) from [backend]. */
    public AppHost(Backend backend) {
        backend.serveAt(app.getString(R.string.config_url));
    }

    /** Starts the app as the launcher does. */
    public Activity launch() {
        return run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app from a link, as a browser or another app does. */
    public Activity open(String uri) {
        return run(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName()));
    }

    /** Intents the app sent out of itself (a store page, a browser). */
    public List<Intent> leftTheApp() {
        return leftTheApp;
    }

    private Activity run(Intent intent) {
        start(intent);
        return settle();
    }

    /**
     * After a user's action: starts the activities the app asks for, and returns to the one below when one closes,
     * until the screen it ends on has settled.
     */
    public Activity settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long settledSince = -1;
        while (System.currentTimeMillis() < deadline) {
            idle();
            // The most recent start is the one on top; those before it (a task's stack) wait below it unmade.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                for (Intent below; (below = shadowOf(app).getNextStartedActivity()) != null; ) if (leavesTheApp(below)) leftTheApp.add(below);
                start(next);
                settledSince = -1;
            } else if (current.get().isFinishing() && !below.isEmpty()) {
                current.pause().stop().destroy();
                current = below.pop();
                current.restart().resume();
                settledSince = -1;
            } else if (startupEnded()) {
                if (settledSince < 0) settledSince = System.currentTimeMillis();
                if (System.currentTimeMillis() - settledSince >= SETTLE_MILLIS) break;
            }
        }
        return current.get();
    }

    /** Startup has ended when the launcher has handed on (or closed), or shows a page or message of its own. */
    private boolean startupEnded() {
        Activity activity = current.get();
        return !(activity instanceof SplashScreenActivity) || activity.isFinishing() || !shownDialogs().isEmpty();
    }

    private boolean leavesTheApp(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null || !info.activityInfo.packageName.equals(app.getPackageName());
    }

    private void start(Intent intent) {
        if (leavesTheApp(intent)) {
            leftTheApp.add(intent);
            return;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (current != null) {
            current.pause().stop();
            if (current.get().isFinishing()) current.destroy();
            else below.push(current);
        }
        current = Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the app run (its main looper and real time) until [condition] holds; fails naming [what] if it never does. */
    public static void until(String what, java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("Never came about: " + what);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps what shows [text] on the newest dialog, else on [activity]: the first view around it that takes a tap, within its list item. */
    public static void tap(Activity activity, String text) {
        View shown = null;
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && shown == null; i--) shown = find(dialogs.get(i).getWindow().getDecorView(), text);
        if (shown == null) shown = find(activity.getWindow().getDecorView(), text);
        if (shown == null) throw new AssertionError("Nothing shows " + text + ": " + visibleTexts(activity));
        View item = shown;
        while (item.getParent() instanceof View && !(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !item.hasOnClickListeners()) item = (View) item.getParent();
        View target = item.hasOnClickListeners() ? item : clickable(item);
        if (target == null) throw new AssertionError("Nothing to tap around " + text);
        target.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialogs showing over the app, oldest first. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) shown.add(dialog);
        return shown;
    }

    /** The texts a user sees on [activity] and the dialogs over it; a web page shows as its address. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : shownDialogs()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null) texts.add("[page " + url + "]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
