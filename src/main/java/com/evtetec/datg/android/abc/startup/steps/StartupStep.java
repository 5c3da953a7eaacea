/*
 * Defines one startup task whose single emitted result is a StartupStatus subtype.
 */
package com.evtetec.datg.android.abc.startup.steps;

import io.reactivex.Single;

public interface StartupStep {
    Single<? extends StartupStatus> execute();
}
