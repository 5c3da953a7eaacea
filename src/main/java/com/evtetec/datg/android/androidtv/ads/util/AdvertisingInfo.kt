package com.evtetec.datg.android.androidtv.ads.util

import android.content.ContentResolver
import android.provider.Settings

data class AdvertisingInfo(val id: String?, val trackingEnabled: Boolean)

// Fire OS keeps the user's advertising id and its limit-ad-tracking choice in the secure settings.
internal fun getAmazonIsLimitAdTracking(contentResolver: ContentResolver) = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0

internal fun getAmazonAdvertisingId(contentResolver: ContentResolver): String? = Settings.Secure.getString(contentResolver, "advertising_id")
