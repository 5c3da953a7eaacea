/*
 * Holds what one channel row shows: logo and access-state images with their fallbacks, name, and
 * access flag.
 */
package com.evtetec.datg.android.abc.common.adapter.channel

data class Channel(val hasAccess: Boolean,
                   val logoAssetUrl: String?,
                   val logoFallbackText: String,
                   val accessStateAssetUrl: String?,
                   val accessStateFallbackRes: Int,
                   val name: String)
