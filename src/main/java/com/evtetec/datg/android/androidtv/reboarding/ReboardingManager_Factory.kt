/*
 * Builds a new ReboardingManager on each get(), pulling the context and OneID manager from their
 * providers at that moment.
 */
package com.evtetec.datg.android.androidtv.reboarding

import android.content.Context
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import dagger.internal.Factory
import javax.inject.Provider

object ReboardingManager_Factory {
    @JvmStatic fun create(context: Provider<Context>, oneIdManager: Provider<OneIdManager>) = Factory { ReboardingManager(context.get(), oneIdManager.get()) }
}
