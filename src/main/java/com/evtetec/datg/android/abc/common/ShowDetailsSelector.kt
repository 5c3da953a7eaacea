/*
 * Ignores the Boolean and returns the details, so a zip waits for both sources but emits only the
 * details.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.common.content.ContentHolder

import io.reactivex.functions.BiFunction

internal object ShowDetailsSelector : BiFunction<Boolean, ContentHolder, ContentHolder> {
    override fun apply(flag: Boolean, contentHolder: ContentHolder) = contentHolder
}
