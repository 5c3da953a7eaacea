/*
 * Builds the consent settings from the module's fixed domain constants and the geo service's
 * language and country. It then wraps them, together with a factory made from the context, into
 * the MarketingPrivacy that callers inject.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.content.Context
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrust
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustFactory
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams
import dagger.Module
import dagger.Provides

@Module
class MarketingPrivacyModule {

    /**
     * The consent texts follow the viewer's language and country, as the geo service reports them.
     */
    @Provides
    fun provideOneTrustConfig(geoStatusRepository: GeoStatusRepository) =
        OneTrustParams(ONE_TRUST_DOMAIN_URL, ONE_TRUST_DOMAIN_ID, geoStatusRepository.defaultLanguage, geoStatusRepository.country.orEmpty())

    /**
     * No scope, so every call builds a new OneTrust and asks OneTrustFactory for a new instance
     * from the context.
     */
    @Provides
    fun provideMarketingPrivacy(params: OneTrustParams, context: Context): MarketingPrivacy = OneTrust(params, OneTrustFactory.newInstance(context))

    private companion object {
        const val ONE_TRUST_DOMAIN_URL = "cdn.cookielaw.org"
        const val ONE_TRUST_DOMAIN_ID = "YOUR_ONE_TRUST_DOMAIN_ID"
    }
}
