/*
 * Handles a failed channel load on a live deep link by logging the path and error, then routing to
 * the live section as a deep link.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.groot.Groot

import io.reactivex.functions.Consumer

internal class LiveDeepLinkErrorHandler(private val path: String, private val navigator: AbcNavigator,
                                        private val deepLink: DeepLink) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Groot.info("AbcNavigator", "Failed to load channel on universal deep link. Path: $path", e)
        navigator.router.liveSectionAsDeepLink()
    }
}
