/*
 * Provides a single AppBuildConfig, scoped @Singleton so that a component builds it only once.
 * Every field comes from a literal value, and the brand is looked up from its string name through
 * the Brand companion.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class BuildConfigModule {
  @Provides
  @Singleton
  public final AppBuildConfig provideBuildConfig() {
    return new AppBuildConfig(
            "com.natgeo.tv",
            "android tv",
            Brand.Companion.getBrandFromString("natgeotv"),
            "natgeov1",
            "10.44.0",
            "https",
            "en-US",
            true,
            "10.44.0.100",
            "YOUR_SERVICE_ID",
            "YOUR_API_KEY",
            "YOUR_MEASUREMENT_ID",
            "YOUR_SKILL_ID"
    );
  }
}
