/*
 * Getters that each return a non-null URL string; three take a nullable language, and the other
 * five take none.
 */
package com.evtetec.datg.android.abc.common.repository

/**
 * Links of the about, help and legal pages.
 */
interface AppConfigRepository {
    fun getAboutLgpdUrl(language: String?): String
    fun getAboutWebsiteUrl(): String
    fun getAdChoicesUrl(language: String?): String
    fun getHelpWebsiteUrl(): String
    fun getMoreInfoUrl(): String
    fun getPrivacyPolicyUrl(): String
    fun getSupplementalTermsOfUseUrl(language: String?): String
    fun getTermsOfUseUrl(): String
}
