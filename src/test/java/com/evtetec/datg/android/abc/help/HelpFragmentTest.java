/*
 * Navigates from the profile tab to Help and taps the Account issue, then expects
 * QuestionAnswerActivity to show a question together with its answer. The backend is shared by the
 * class.
 */
package com.evtetec.datg.android.abc.help;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity;
import java.util.List;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class HelpFragmentTest {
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
    public void aHelpIssueOpensItsQuestionsAndAnswers() {
        AppHost host = new AppHost(backend);
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.profileHelp).performClick();
        // The issue is found by its visible label on the help page that settle() returned.
        AppHost.tap(host.settle(), "Account");

        Activity answers = host.settle();
        // The message names the activity actually shown if the tap led elsewhere.
        assertTrue(answers.getClass().getName(), answers instanceof QuestionAnswerActivity);
        List<String> texts = AppHost.visibleTexts(answers);
        // The question and its answer must both be visible, and a failure prints every visible
        // text.
        assertTrue(texts.toString(), texts.contains("How do I reset my parental PIN?") && texts.contains("Use Reset PIN in Settings."));
    }
}
