package com.evtetec.datg.android.androidtv.tvprovider.success

/** A channel of the sign-in success screen and whether the new provider carries it. */
class ChannelData(
    val logoAssetUrl: String?,
    val logoFallbackText: String?,
    val hasAccess: Boolean,
    val accessStateAssetUrl: String?,
    val accessStateFallbackRes: Int
)
