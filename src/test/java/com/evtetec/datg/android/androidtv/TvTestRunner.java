package com.evtetec.datg.android.androidtv;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test against the TV app: its manifest and the resource package built under it
 * (com/android/tools/tv/test_config.properties), where the default runner takes the phone app's.
 */
public class TvTestRunner extends RobolectricTestRunner {

    public TvTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = TvTestRunner.class.getClassLoader().getResourceAsStream("com/android/tools/tv/test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
