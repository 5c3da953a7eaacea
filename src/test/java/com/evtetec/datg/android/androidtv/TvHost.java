package com.evtetec.datg.android.androidtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment;
import com.evtetec.datg.nebula.backend.Backend;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of running the TV app under Robolectric, as a device's activity manager does it: it starts the
 * activities the app asks for, one at a time, and idles the main looper (and real time, for the app's network threads)
 * until startup has ended and the screen it ended on has settled. The device is a TV: a landscape screen of 960 by 540 dp.
 */
public final class TvHost {
    private static final long TIMEOUT_MILLIS = 60_000;
    private static final long SETTLE_MILLIS = 3_000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> leftTheApp = new ArrayList<>();
    private ActivityController<? extends Activity> current;

    /** Answers the app's configured backend address (the config_url setting) from [backend]. */
    public TvHost(Backend backend) {
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television-mdpi");
        backend.serveAt(app.getString(R.string.config_url));
    }

    /** Starts the app as the TV's launcher does. */
    public Activity launch() {
        return run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app from a link, as another app does. */
    public Activity open(String uri) {
        return run(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName()));
    }

    /** Intents the app sent out of itself (a store page). */
    public List<Intent> leftTheApp() {
        return leftTheApp;
    }

    /** Clicks [view] as the viewer does, and goes on to the screen it leads to. */
    public Activity click(View view) {
        view.performClick();
        return settle();
    }

    private Activity run(Intent intent) {
        start(intent);
        return settle();
    }

    private Activity settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long settledSince = -1;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                settledSince = -1;
            } else if (startupEnded()) {
                if (settledSince < 0) settledSince = System.currentTimeMillis();
                if (System.currentTimeMillis() - settledSince >= SETTLE_MILLIS) break;
            }
        }
        return current.get();
    }

    /** Startup has ended when the launcher has handed on (or closed), or shows a prompt of its own. */
    private boolean startupEnded() {
        Activity activity = current.get();
        return !(activity instanceof SplashScreenActivity) || activity.isFinishing()
                || ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(PromptDialogFragment.Companion.getTAG()) != null;
    }

    private void start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            leftTheApp.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (current != null) {
            current.pause().stop();
            if (current.get().isFinishing()) current.destroy();
        }
        current = Robolectric.buildActivity(type, intent).setup();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a viewer sees on [activity]. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
