// Stand-in for the missing Kotlin form of OneTrustExtensionsKt.asUserConsentString, which the apps call as an extension.
@file:JvmName("UserConsent")

package com.evtetec.datg.android.marketingprivacy.extensions

fun Boolean.asUserConsentString(): String = OneTrustExtensionsKt.asUserConsentString(this)
