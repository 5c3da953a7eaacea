/*
 * Resolves the app's legal, help and info web links. Each link comes from the remote common
 * configuration held by Guardians, and falls back to a URL bundled as a string resource when that
 * configuration, the field or the language entry is absent. Language-keyed lookups use "en" when
 * no language is passed.
 */
package com.evtetec.datg.android.abc.common.repository

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getMultiLanguageSupported
import com.evtetec.datg.nebula.config.Guardians

class AppConfigRepositoryKyln(val context: Context) : AppConfigRepository {

    /**
     * A language missing from the map falls back to the bundled link, not to the English entry.
     * For example, if "fr" is not in the map, the result is R.string.lgpd_link.
     */
    override fun getAboutLgpdUrl(language: String?): String =
        Guardians.common?.lgpdWebsiteByLanguage?.get(language ?: "en") ?: context.getString(R.string.lgpd_link)

    override fun getAboutWebsiteUrl(): String = Guardians.common?.aboutWebsite ?: context.getString(R.string.about_web_link)

    override fun getAdChoicesUrl(language: String?): String {
        val adChoicesStr = context.getString(R.string.ad_choices_link)
        val result: String

        // With multi-language support on, only the per-language map is consulted, otherwise only
        // the single adChoices value is used. Both paths end at the bundled link when nothing is
        // found.
        result = if (Guardians.getMultiLanguageSupported()) {
            Guardians.common?.adChoicesByLanguage?.get(language ?: "en") ?: adChoicesStr
        } else Guardians.common?.adChoices ?: adChoicesStr

        return result
    }

    override fun getHelpWebsiteUrl(): String = Guardians.common?.helpWebsite ?: context.getString(R.string.help_link)

    override fun getMoreInfoUrl(): String = Guardians.common?.needMoreInfo ?: context.getString(R.string.more_info_url)

    override fun getPrivacyPolicyUrl(): String = Guardians.common?.privacyPolicy ?: context.getString(R.string.privacy_policy_link)

    override fun getSupplementalTermsOfUseUrl(language: String?): String =
        Guardians.common?.supplementalTermsOfUseByLanguage?.get(language ?: "en") ?: context.getString(R.string.supplemental_terms_of_use_link)


    override fun getTermsOfUseUrl(): String = Guardians.common?.termsOfUse ?: context.getString(R.string.terms_of_use_link)
}
