package com.evtetec.datg.android.abc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of running the phone app under Robolectric, as a device's activity manager does it: it keeps the app's
 * task, starts the activities the app asks for (with the task flags it gives), closes those that finish and hands their
 * results back, and idles the main looper (and real time, for the app's network threads) until startup has ended and the
 * screen it ended on has settled.
 */
public final class AppHost {
    private static final long TIMEOUT_MILLIS = 60_000;
    private static final long SETTLE_MILLIS = 3_000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> leftTheApp = new ArrayList<>();
    /** The app's task, the screen showing last. */
    private final List<Screen> task = new ArrayList<>();
    private Activity last;

    /**
     * A started activity (made once it shows, for one that waits in a started task stack), with the screen that started
     * it for a result and the result left for this screen.
     */
    private static final class Screen {
        final Intent intent;
        final String type;
        final Screen caller;
        final int requestCode;
        ActivityController<? extends Activity> controller;
        Instrumentation.ActivityResult result;
        int resultRequestCode;
        boolean resultLeft;

        Screen(Intent intent, String type, Screen caller, int requestCode) {
            this.intent = intent;
            this.type = type;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** Answers the app's configured backend address (the config_url setting) from [backend]. */
    public AppHost(Backend backend) {
        backend.serveAt(app.getString(R.string.config_url));
    }

    /** Puts the device on Wi-Fi (Robolectric's is on mobile data, where the app's default setting plays no video). */
    public static void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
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
        start(new ArrayList<>(), intent, -1);
        return settle();
    }

    /** After a user's action: starts the activities the app asks for until the screen it ends on has settled. */
    public Activity settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long settledSince = -1;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (startNext() || closeFinished()) {
                settledSince = -1;
            } else if (startupEnded()) {
                if (settledSince < 0) settledSince = System.currentTimeMillis();
                if (System.currentTimeMillis() - settledSince >= SETTLE_MILLIS) break;
            }
        }
        return current();
    }

    /** The screen showing, or the last one shown once the app has closed. */
    public Activity current() {
        return task.isEmpty() ? last : task.get(task.size() - 1).controller.get();
    }

    /** Startup has ended when the launcher has handed on (or closed), or shows a page or message of its own. */
    private boolean startupEnded() {
        Activity activity = current();
        return !(activity instanceof SplashScreenActivity) || activity.isFinishing() || !shownDialogs().isEmpty();
    }

    private boolean leavesTheApp(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null || !info.activityInfo.packageName.equals(app.getPackageName());
    }

    /** Starts what the app asked for since the last look: the most recent start on top, those before it (a task's stack) below it unmade. */
    private boolean startNext() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) return false;
        int requestCode = requestCodeOf(next);
        List<Intent> below = new ArrayList<>();
        for (Intent earlier; (earlier = shadowOf(app).getNextStartedActivity()) != null; ) {
            requestCodeOf(earlier);
            if (leavesTheApp(earlier)) leftTheApp.add(earlier);
            else below.add(0, earlier);
        }
        start(below, next, requestCode);
        return true;
    }

    /** The request code [intent] was started for (-1 for none), read as the app's last start is. */
    private int requestCodeOf(Intent intent) {
        ShadowActivity.IntentForResult forResult = last == null ? null : shadowOf(last).getNextStartedActivityForResult();
        return forResult != null && forResult.intent == intent ? forResult.requestCode : -1;
    }

    private void start(List<Intent> below, Intent intent, int requestCode) {
        if (leavesTheApp(intent)) {
            leftTheApp.add(intent);
            return;
        }
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Screen top = task.isEmpty() ? null : task.get(task.size() - 1);
        if (top != null) top.controller.pause();
        if (below.isEmpty() && top != null && top.type.equals(info.name)
                && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            top.controller.newIntent(intent).resume();
            return;
        }
        // As on a device, the screens it replaces stop only once it shows.
        int flags = (below.isEmpty() ? intent : below.get(0)).getFlags();
        List<Screen> cleared = new ArrayList<>();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            cleared.addAll(task);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && indexOf(info.name) >= 0) {
            cleared.addAll(task.subList(indexOf(info.name), task.size()));
        }
        task.removeAll(cleared);
        for (Intent waiting : below) task.add(new Screen(waiting, app.getPackageManager().resolveActivity(waiting, 0).activityInfo.name, null, -1));
        Screen shown = new Screen(intent, info.name, requestCode >= 0 ? top : null, requestCode);
        task.add(shown);
        make(shown);
        if (top != null && !cleared.contains(top)) top.controller.stop();
        for (int i = cleared.size() - 1; i >= 0; i--) end(cleared.get(i));
    }

    private void make(Screen screen) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(screen.type).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screen.controller = Robolectric.buildActivity(type, screen.intent).setup();
        last = screen.controller.get();
    }

    private int indexOf(String type) {
        for (int i = 0; i < task.size(); i++) if (task.get(i).type.equals(type)) return i;
        return -1;
    }

    /** Closes the screens that finished; the screen they uncover gets the results left for it and shows again. */
    private boolean closeFinished() {
        boolean closed = false;
        for (Screen screen : new ArrayList<>(task)) {
            if (screen.controller == null || !screen.controller.get().isFinishing()) continue;
            boolean wasTop = screen == task.get(task.size() - 1);
            if (wasTop) screen.controller.pause();
            task.remove(screen);
            if (wasTop && !task.isEmpty()) {
                Screen uncovered = task.get(task.size() - 1);
                leaveResult(screen);
                if (uncovered.controller == null) make(uncovered);
                else uncovered.controller.restart();
                if (uncovered.result != null) {
                    shadowOf(uncovered.controller.get()).callOnActivityResult(uncovered.resultRequestCode,
                            uncovered.result.getResultCode(), uncovered.result.getResultData());
                    uncovered.result = null;
                }
                uncovered.controller.resume().topActivityResumed(true);
            }
            end(screen);
            closed = true;
        }
        return closed;
    }

    /** A result [screen] was started for is left for the screen that asked, which gets it as it shows again. */
    private static void leaveResult(Screen screen) {
        if (screen.caller == null || screen.resultLeft) return;
        Activity activity = screen.controller.get();
        screen.caller.result = new Instrumentation.ActivityResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        screen.caller.resultRequestCode = screen.requestCode;
        screen.resultLeft = true;
    }

    /** Ends a screen that no longer shows. */
    private static void end(Screen screen) {
        if (screen.controller == null) return;
        leaveResult(screen);
        screen.controller.stop().destroy();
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

    /** Types [text] into the field of [activity] whose hint reads [hint], as a user does. */
    public static void type(Activity activity, String hint, String text) {
        EditText field = findField(activity.getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("No field " + hint + ": " + visibleTexts(activity));
        field.requestFocus();
        field.setText(text);
    }

    private static EditText findField(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findField(group.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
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
