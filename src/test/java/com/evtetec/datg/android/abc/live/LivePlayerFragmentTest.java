package com.evtetec.datg.android.abc.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import kotlin.Unit;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live tab, opened from its link, for a viewer signed in with a TV provider that carries the channels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class LivePlayerFragmentTest {
    /**
     * Shared by every test in the class: started before the first test and stopped after the last.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** On Wi-Fi with location allowed, and signed in with the provider (as the provider's sign-in leaves it). */
    @Before
    public void signedInOnWifi() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppHost.onWifi();
        // userId takes System.nanoTime so each test writes a fresh id. expires is now plus
        // 86,400,000 ms (one day), so the sign-in stays unexpired for the whole test.
        app.getSharedPreferences("adobepass_authn", Context.MODE_PRIVATE).edit().putString("mvpd", "NorthCable")
                .putString("userId", "viewer-" + System.nanoTime()).putLong("expires", System.currentTimeMillis() + 86_400_000L).commit();
    }

    @After
    public void backHome() {
        // Only liveTvIsRefusedOutsideTheUs sets this property; clearing it after every test keeps
        // the abroad setting out of later tests in the same JVM.
        System.clearProperty(Backend.GEO_SETTING);
    }

    @Test
    public void liveTvPlaysForASignedInViewerInTheUs() {
        // For a signed-in viewer, the activity that open() returns for the live link must be
        // MainActivity.
        Activity shown = new AppHost(backend).open("videoapp://live");

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        // All three must hold at once: the video surface is shown, the live controls are shown,
        // and the error view is not showing an error.
        AppHost.until("the channel playing", () -> {
            LivePlayerFragment player = livePlayer(shown);
            return player != null && player.requireView().findViewById(R.id.videoPlayerSurfaceView).isShown()
                    && player.requireView().findViewById(R.id.liveControlsBar).isShown() && !showsError(player);
        });
    }

    @Test
    public void theGuideListsTheChannelsAndPlaysTheOtherOnePickedThere() {
        Activity shown = new AppHost(backend).open("videoapp://live");
        // Both channels must appear in the guide with airings before anything is tapped; Channel
        // One East then plays without any tap.
        AppHost.until("the guide's channels", () -> channel(shown, "Channel One East") != null && channel(shown, "Channel Two") != null);
        AppHost.until("Channel One East playing", () -> playing(shown, "Channel One East"));

        // channel() returns the row header, and the tap goes to that view.
        channel(shown, "Channel Two").performClick();
        AppHost.until("Channel Two playing", () -> playing(shown, "Channel Two"));
    }

    @Test
    public void liveTvIsRefusedOutsideTheUs() {
        // Set before the AppHost is created and the link opened, so the app meets the abroad
        // setting from its first start.
        System.setProperty(Backend.GEO_SETTING, "abroad");
        AppHost host = new AppHost(backend);
        // Here open() returns the activity showing the notice rather than MainActivity, so OK is
        // tapped on it before settling.
        Activity splash = host.open("videoapp://live");
        // The provider's lineup is not offered where the viewer is, so startup tells of it first.
        AppHost.tap(splash, "OK");
        Activity shown = host.settle();

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        // Without the provider's lineup there, the live tab asks for a TV provider and plays no channel.
        AppHost.until("the live tab's sign-in prompt", () -> AppHost.visibleTexts(shown).contains("Sign in with your TV provider to watch live."));
        // Passes if no player fragment has a view, or if one does but its video surface is hidden.
        assertTrue(livePlayer(shown) == null || !livePlayer(shown).requireView().findViewById(R.id.videoPlayerSurfaceView).isShown());
    }

    /** A prompt's back button, when the live tab is given one, removes the prompt and runs the back action it was given. */
    @Test
    public void aPromptsBackButtonRunsItsBackAction() {
        AppHost host = new AppHost(backend);
        Activity shown = host.open("videoapp://live");
        // The tab has settled: on its channel, or on its sign-in prompt.
        AppHost.until("the live tab settled", () -> (livePlayer(shown) != null && livePlayer(shown).requireView().findViewById(R.id.videoPlayerSurfaceView).isShown())
                || AppHost.visibleTexts(shown).contains("Sign in with your TV provider to watch live."));
        LiveFragment live = liveTab(shown);
        // A one-element array lets the lambda set a flag that the test reads afterwards, because
        // Java lambdas capture only effectively final locals.
        boolean[] wentBack = {false};
        // The callbacks are Kotlin lambdas returning Unit. Only the last one sets the flag, so the
        // assertion below shows that tapping Go back ran it.
        live.showPromptDialog(R.layout.fragment_prompt_dialog, null, "Pick a channel.", "OK", null, "Go back",
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> { wentBack[0] = true; return Unit.INSTANCE; });
        AppHost.until("the prompt", () -> AppHost.visibleTexts(shown).contains("Pick a channel."));

        AppHost.tap(shown, "Go back");
        AppHost.until("the prompt gone", () -> !AppHost.visibleTexts(shown).contains("Pick a channel."));
        assertTrue(wentBack[0]);
    }

    /**
     * Returns the first LiveFragment among the activity's top-level support fragments, or null.
     */
    private static LiveFragment liveTab(Activity main) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (tab instanceof LiveFragment) return (LiveFragment) tab;
        return null;
    }

    /**
     * Searches the child fragments of each LiveFragment for a LivePlayerFragment whose view
     * exists. A player without a view counts as absent, so callers can call requireView on the
     * result.
     */
    private static LivePlayerFragment livePlayer(Activity main) {
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (tab instanceof LiveFragment) for (Fragment child : tab.getChildFragmentManager().getFragments())
                if (child instanceof LivePlayerFragment && child.getView() != null) return (LivePlayerFragment) child;
        return null;
    }

    /** The guide marks [channel] as the one now playing, and the player shows it. */
    private static boolean playing(Activity main, String channel) {
        // Passes when the player surface is shown with no error and the channel's header
        // description ends with "now playing".
        LivePlayerFragment player = livePlayer(main);
        return player != null && player.requireView().findViewById(R.id.videoPlayerSurfaceView).isShown() && !showsError(player)
                && channel(main, channel).getContentDescription().toString().endsWith("now playing");
    }

    /** The guide's row header of [channel], which the guide names it by, with its airings beside it. */
    private static View channel(Activity main, String channel) {
        // The guide's RecyclerView may not exist yet, so a null list gives null. A row matches
        // only if its header is shown, its content description starts with the name plus ",
        // channel", and its airings list has at least one laid-out child. The ", channel" suffix
        // keeps "Channel One" from matching a header for "Channel One East".
        RecyclerView rows = main.findViewById(R.id.scheduleViewRecycler);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View header = rows.getChildAt(i).findViewById(R.id.scheduleViewRowTitle);
            RecyclerView airings = rows.getChildAt(i).findViewById(R.id.scheduleViewRowRecycler);
            if (header.isShown() && String.valueOf(header.getContentDescription()).startsWith(channel + ", channel") && airings.getChildCount() > 0) return header;
        }
        return null;
    }

    private static boolean showsError(LivePlayerFragment player) {
        // The error view counts only when it is shown and, cast to PlayerError.View, reports that
        // it is showing an error; a shown but idle error view is not a failure.
        View error = player.requireView().findViewById(R.id.livePlayerErrorView);
        return error.isShown() && ((PlayerError.View) error).getShowingError();
    }
}
