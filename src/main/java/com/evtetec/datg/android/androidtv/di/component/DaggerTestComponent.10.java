package com.evtetec.datg.android.androidtv.di.component;

import com.evtetec.datg.android.androidtv.SplashScreenActivity;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.startup.SplashScreenComponent;
import app.androidtv.workers.WorkerModule;
import dagger.internal.Preconditions;

/**
 * Test-scoped Dagger component. Its final module fields are set once at construction and never
 * reassigned.
 */
public final class DaggerTestComponent implements TestComponent {
  private final ApplicationModule applicationModule;

  private final AuthModule authModule;

  private final OmnitureClientModule omnitureClientModule;

  private final InteractiveAdsModule interactiveAdsModule;

  private final ServiceModule serviceModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  /**
   * Subcomponent for the splash screen. It has no modules of its own, so every binding it injects
   * comes from the enclosing component instance.
   */
  private final class SplashScreenComponentImpl implements SplashScreenComponent {
    @Override
    public void inject(SplashScreenActivity target) {
      // Delegates to the outer component, so two splash activities injected through the same
      // component share its module instances.
      injectSplashScreenActivity(target);
    }
  }

  /**
   * Every setter rejects null with a NullPointerException at the call, rather than leaving the
   * failure for build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiProxyModule apiProxyModule;

    private ServiceModule serviceModule;

    private StartupModule startupModule;

    private AuthModule authModule;

    private AnalyticsModule analyticsModule;

    private OneIdModule oneIdModule;

    private LiveFactoryModule liveFactoryModule;

    private BuildConfigModule buildConfigModule;

    private ConcurrencyMonitoringModule concurrencyMonitoringModule;

    private ProductDataModule productDataModule;

    private WorkerModule plutoChannelsModule;

    private OmnitureClientModule omnitureClientModule;

    private InteractiveAdsModule interactiveAdsModule;

    private RepositoryModule repositoryModule;

    private MarketingPrivacyModule marketingPrivacyModule;

    /**
     * Private, so this class decides how a Builder is obtained.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiProxyModule(ApiProxyModule apiProxyModule) {
      this.apiProxyModule = Preconditions.checkNotNull(apiProxyModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder startupModule(StartupModule startupModule) {
      this.startupModule = Preconditions.checkNotNull(startupModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder oneIdModule(OneIdModule oneIdModule) {
      this.oneIdModule = Preconditions.checkNotNull(oneIdModule);
      return this;
    }

    public Builder liveFactoryModule(LiveFactoryModule liveFactoryModule) {
      this.liveFactoryModule = Preconditions.checkNotNull(liveFactoryModule);
      return this;
    }

    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    public Builder concurrencyMonitoringModule(
        ConcurrencyMonitoringModule concurrencyMonitoringModule) {
      this.concurrencyMonitoringModule = Preconditions.checkNotNull(concurrencyMonitoringModule);
      return this;
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    /**
     * The setter takes the field's name, not its type's name: a WorkerModule is supplied through
     * plutoChannelsModule(...).
     */
    public Builder plutoChannelsModule(WorkerModule plutoChannelsModule) {
      this.plutoChannelsModule = Preconditions.checkNotNull(plutoChannelsModule);
      return this;
    }

    public Builder omnitureClientModule(OmnitureClientModule omnitureClientModule) {
      this.omnitureClientModule = Preconditions.checkNotNull(omnitureClientModule);
      return this;
    }

    public Builder interactiveAdsModule(InteractiveAdsModule interactiveAdsModule) {
      this.interactiveAdsModule = Preconditions.checkNotNull(interactiveAdsModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder marketingPrivacyModule(MarketingPrivacyModule marketingPrivacyModule) {
      this.marketingPrivacyModule = Preconditions.checkNotNull(marketingPrivacyModule);
      return this;
    }

    /**
     * Fourteen modules fall back to a no-arg instance, but ApplicationModule and OneIdModule have
     * no default and must be set beforehand. Defaults are written back into the builder, so a
     * second build() reuses the same default module instances.
     */
    public TestComponent build() {
      // Throws IllegalStateException when unset. Because it runs first, a missing
      // ApplicationModule fails before any default module is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (apiProxyModule == null) {
        this.apiProxyModule = new ApiProxyModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (startupModule == null) {
        this.startupModule = new StartupModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Checked in sequence, so with OneIdModule unset the five defaults above are already stored
      // in the builder when this throws.
      Preconditions.checkBuilderRequirement(oneIdModule, OneIdModule.class);
      if (liveFactoryModule == null) {
        this.liveFactoryModule = new LiveFactoryModule();
      }
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (concurrencyMonitoringModule == null) {
        this.concurrencyMonitoringModule = new ConcurrencyMonitoringModule();
      }
      if (productDataModule == null) {
        this.productDataModule = new ProductDataModule();
      }
      if (plutoChannelsModule == null) {
        this.plutoChannelsModule = new WorkerModule();
      }
      if (omnitureClientModule == null) {
        this.omnitureClientModule = new OmnitureClientModule();
      }
      if (interactiveAdsModule == null) {
        this.interactiveAdsModule = new InteractiveAdsModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (marketingPrivacyModule == null) {
        this.marketingPrivacyModule = new MarketingPrivacyModule();
      }
      // Arguments are positional and must follow the constructor's parameter order; several share
      // no type check beyond being modules, so swapping two of the same type would compile
      // silently.
      return new DaggerTestComponent(applicationModule, apiProxyModule, serviceModule, startupModule, authModule, analyticsModule, oneIdModule, liveFactoryModule, buildConfigModule, concurrencyMonitoringModule, productDataModule, plutoChannelsModule, omnitureClientModule, interactiveAdsModule, repositoryModule, marketingPrivacyModule);
    }
  }
}
