/*
 * Checks on a tall phone screen that the shows tab lists the category's title and three shows from
 * the backend, and that tapping one show's tile opens its details screen. The test launches the
 * app, clicks the bottom-bar shows item and settles. It then reads the visible texts of the
 * Activity that settle returns.
 */
package com.evtetec.datg.android.abc.shows.showscategory;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class ShowsCategoryFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTabListsTheCategorysShowsAndATileOpensTheShow() {
        AppHost host = new AppHost(backend);
        Activity main = host.launch();

        main.findViewById(R.id.bottom_nav_shows).performClick();
        Activity shown = host.settle();

        List<String> texts = AppHost.visibleTexts(shown);
        // containsAll only asks that each text appears somewhere, in any order, so other texts on
        // the screen do not fail it.
        assertTrue(texts.toString(), texts.containsAll(List.of("All Shows", "Ocean Giants", "Desert Nights", "The Long Climb")));
        // The tap goes to the tile carrying this title. The details screen must then list that
        // show's video, which tells that this show opened and not another.
        AppHost.tap(shown, "Desert Nights");
        Activity details = host.settle();
        assertTrue(details.getClass().getName(), details instanceof ContentDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Owl Trailer"));
    }
}
