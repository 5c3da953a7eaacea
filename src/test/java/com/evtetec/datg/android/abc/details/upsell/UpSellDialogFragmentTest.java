/*
 * Follows a signed-out viewer who adds a show to My List, is offered an account, and signs up,
 * with the account feature switched on in the backend's config. The test empties the backend's
 * favorites, fills the sign-up form, and holds every RxJava io task on a single-thread executor
 * that is blocked by a latch. It checks that the details page is back with no dialogs while that
 * work is held, then releases it and polls the backend until the show is in the account's list.
 * profile() makes the HTTP calls.
 */
package com.evtetec.datg.android.abc.details.upsell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.nebula.backend.Backend;
import com.evtetec.datg.nebula.config.Guardians;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class UpSellDialogFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
        // Changed before any app starts, so every test sees oneId enabled.
        backend.config().getAsJsonObject("oneId").addProperty("enabled", true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSignedOutViewerWhoAddsAShowIsOfferedAnAccountAndTheShowIsAddedToIt() throws IOException {
        AppHost host = new AppHost(backend);
        AppHost.tap(host.launch(), "Desert Nights");
        Activity details = host.settle();
        AppHost.tap(details, "Add to My List");
        host.settle();

        // The add by a signed-out viewer must bring up the account offer on the details page.
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Create account"));
        // The list starts empty at the backend, so only the add that follows the sign-up puts the show back.
        profile("/favorites/clear", "{}");
        assertFalse(profile("/favorites", null).contains("\"s2\""));
        AppHost.tap(details, "Create account");
        Activity signUp = host.settle();
        AppHost.type(signUp, "First name", "Ada");
        AppHost.type(signUp, "Last name", "Lovelace");
        AppHost.type(signUp, "E-mail", "ada@example.com");
        AppHost.type(signUp, "Password", "Blue-Whale-2024!");
        // The sign-up's background work (its profile sync, then the add) is held until the dialog has closed, as on a slow network.
        CountDownLatch dialogClosed = new CountDownLatch(1);
        // A single thread runs tasks in order, so the blocking task submitted next holds every
        // task queued after it.
        ExecutorService background = Executors.newSingleThreadExecutor();
        background.execute(() -> {
            try {
                dialogClosed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // From here on, work scheduled on Schedulers.io() runs on that executor and waits behind
        // the blocked task.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(background));
        try {
            AppHost.tap(signUp, "Continue");

            // The sign-up must return to the same details activity, with every dialog closed,
            // while its background work is still held.
            assertSame(details, host.settle());
            assertTrue(AppHost.shownDialogs().isEmpty());
        } finally {
            // Runs even when an assertion fails: the handler is cleared first, and only then is
            // the latch released so the queued work can run.
            RxJavaPlugins.setIoSchedulerHandler(null);
            dialogClosed.countDown();
        }
        // Signing up must leave a oneId set.
        assertTrue(Guardians.INSTANCE.getOneId() != null);
        // The released work runs on the executor's thread, so the test polls. The lambda cannot
        // throw a checked exception, so IOException is wrapped.
        AppHost.until("the show in the account's list", () -> {
            try {
                return profile("/favorites", null).contains("\"s2\"");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Lets the executor's thread end once its queue is empty; nothing waits for it.
        background.shutdown();
    }

    /** Asks the backend about the app's profile, posting [body] when given. */
    private static String profile(String path, String body) throws IOException {
        // Builds the profile URL from the backend's address and the profile id held by Guardians.
        HttpURLConnection request = (HttpURLConnection) new URL(backend.url() + "/profile/" + Guardians.INSTANCE.getProfileId() + path).openConnection();
        if (body != null) {
            // Setting doOutput makes HttpURLConnection send the request as a POST; without a body
            // it stays a GET.
            request.setDoOutput(true);
            request.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream() throws IOException on an error status, so a failed request fails the
        // test.
        try (InputStream in = request.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
