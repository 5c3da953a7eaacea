/*
 * Supplies fixed build constants to the Dagger graph as singletons. Each plain String or Boolean
 * is keyed by a @Named qualifier so that consumers can ask for a specific value, while the Brand
 * is bound unqualified because its type alone identifies it. The version name and the build number
 * are both derived from the same four-part version string.
 */
package com.evtetec.datg.android.abc.common.di

import com.evtetec.datg.android.abc.common.extensions.stripBuildNumber
import com.evtetec.datg.nebula.config.model.Brand
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class BuildConfigModule {

    @Provides @Singleton @Named("adobeConcurrencyId")
    fun provideAdobeConcurrencyId() = "ADOBE_CONCURRENCY_ID_PLACEHOLDER"

    @Provides @Singleton @Named("application_id")
    fun provideApplicationId() = "com.natgeo.tv"

    @Provides @Singleton @Named("buildType")
    fun provideBuildType() = "release"

    @Provides @Singleton @Named("configBrand")
    fun provideConfigBrand() = "natgeov1"

    @Provides @Singleton @Named("configVersion")
    fun provideConfigVersion() = "10.14.0"

    @Provides @Singleton @Named("castReceiverId")
    fun provideCastReceiverId() = "CAST_RECEIVER_ID_PLACEHOLDER"

    @Provides @Singleton @Named("defaultLocale")
    fun provideDefaultLocale() = "en-US"

    @Provides @Singleton @Named("isDebug")
    fun provideIsDebug() = false

    @Provides @Singleton @Named("protocol")
    fun provideProtocol() = "https"

    @Provides @Singleton @Named("newRelicId")
    fun provideNewRelicId() = "NEW_RELIC_APP_TOKEN_PLACEHOLDER"

    @Provides @Singleton @Named("searchContentProvider")
    fun provideSearchContentProvider() = "com.evtetec.datg.android.abc.natgeotv.recentprovider"

    @Provides
    @Singleton
    fun provideBrand(): Brand = Brand.getBrandFromString("natgeotv")

    @Provides
    @Singleton
    @Named("versionName")
    fun provideVersionName() = "10.14.0.102".stripBuildNumber()

    @Provides
    @Singleton
    @Named("buildNumber")
    fun provideBuildNumber() = "10.14.0.102".substring(
        "10.14.0.102".lastIndexOf('.') + 1
    )
}
