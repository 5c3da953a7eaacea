package com.evtetec.datg.android.abc.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity;
import com.evtetec.datg.nebula.backend.Backend;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDatabase;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class VodPlayerActivityTest {
    /**
     * Shared by every test in the class: started before the first and stopped after the last.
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

    /** The device is on Wi-Fi: with the app's default setting, video plays on Wi-Fi only. */
    @Before
    public void onWifi() {
        AppHost.onWifi();
    }

    @Test
    public void aVideoPlaysFromItsLinkItsProgressIsSavedOnPauseAndItResumesFromThere() {
        AppHost host = new AppHost(backend);
        Activity shown = host.open("videoapp://show/s2/video/v4");

        assertTrue(shown.getClass().getName(), shown instanceof VodPlayerActivity);
        VodPlayer.Presenter presenter = ((VodPlayerActivity) shown).presenter;
        // Playback must pass 5000 ms so that a resume point of at least 5 s can exist when paused.
        AppHost.until("playback past 5 s", () -> presenter.getCurrentPosition() != null && presenter.getCurrentPosition() > 5000);
        assertFalse(presenter.isVideoPaused());

        shown.findViewById(R.id.playPauseButton).performClick();

        // Holds the saved second so the lambda can set it and the checks below can read it.
        int[] saved = {0};
        AppHost.until("a resume point of 5 s or more", () -> {
            // The query is subscribed on the io scheduler and blocked on, so it runs off the
            // calling thread. Only an unfinished v4 record of 5 s or more counts, and a later
            // match overwrites an earlier one.
            for (VideoProgress progress : VideoProgressDatabase.getInstance(shown).videoProgressDao().getAll().subscribeOn(Schedulers.io()).blockingGet())
                if (progress.getId().equals("v4") && progress.getProgress() >= 5 && !progress.getFinished()) saved[0] = progress.getProgress();
            return saved[0] > 0;
        });

        // Opened again, the half-watched video starts at its saved second and plays on from there.
        shown.finish();
        // Settling after finish lets the first player close before the link is opened again.
        host.settle();
        VodPlayer.Presenter resumed = ((VodPlayerActivity) host.open("videoapp://show/s2/video/v4")).presenter;
        AppHost.until("a playback position", () -> resumed.getCurrentPosition() != null && resumed.getCurrentPosition() > 0);
        // Seconds times 1000 gives ms: a save of 7 s requires a start at 7000 ms or later.
        assertTrue(resumed.getCurrentPosition() + " ms", resumed.getCurrentPosition() >= saved[0] * 1000);
        // Playback must then move more than a second beyond that point, showing it plays on from
        // the resume point.
        AppHost.until("playback past the saved point", () -> resumed.getCurrentPosition() > saved[0] * 1000 + 1000);
    }

    @Test
    public void aSignedOutViewerOfAProviderOnlyVideoIsSentToSignIn() {
        Activity shown = new AppHost(backend).open("videoapp://show/s1/video/v2");

        // With no sign-in written, the provider-only video opens ProviderSelectionActivity instead
        // of the player.
        assertTrue(shown.getClass().getName(), shown instanceof ProviderSelectionActivity);
    }

    @Test
    public void aPlayerLeftWithItsLanguageDialogOpenIsRestoredWithoutIt() {
        AppHost host = new AppHost(backend);
        VodPlayerActivity shown = (VodPlayerActivity) host.open("videoapp://show/s2/video/v4");
        shown.findViewById(R.id.closedCaptionsButton).performClick();
        AppHost.until("the language dialog", shown::isMultiLanguageDialogOpened);
        Bundle saved = new Bundle();
        // The state is captured while the dialog is open, and the first activity is then finished
        // so only the restored one runs.
        shown.onSaveInstanceState(saved);
        shown.finish();
        host.settle();

        // The system ended the app in the background; the player comes back from its saved state.
        ActivityController<VodPlayerActivity> restored = Robolectric.buildActivity(VodPlayerActivity.class, shown.getIntent()).setup(saved);
        AppHost.until("the restored player without the dialog", () -> !restored.get().isMultiLanguageDialogOpened());
        // Built directly with Robolectric rather than through the host, the restored activity is
        // paused, stopped and destroyed here by hand.
        restored.pause().stop().destroy();
    }
}
