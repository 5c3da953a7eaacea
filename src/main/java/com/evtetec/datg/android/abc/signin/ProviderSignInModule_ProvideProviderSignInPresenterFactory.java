/*
 * Supplies a ProviderSignIn.Presenter as a Dagger Factory. get() takes one instance from each of
 * five providers and passes them, with the module, to the static provideProviderSignInPresenter,
 * which calls the module method of the same name and rejects a null result. The factory keeps no
 * instance between calls, so each get() asks the module again.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderSignInModule_ProvideProviderSignInPresenterFactory implements Factory<ProviderSignIn.Presenter> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;
    private final ProviderSignInModule module;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<UserConfigRepository> userConfigRepositoryProvider;

    /**
     * After the module, parameters come as authentication manager, geo status repository,
     * navigator, user config repository, analytics tracker, and create() takes them in the same
     * order.
     */
    public ProviderSignInModule_ProvideProviderSignInPresenterFactory(ProviderSignInModule providerSignInModule, Provider<AuthenticationManager> provider, Provider<GeoStatusRepository> provider2, Provider<Navigator> provider3, Provider<UserConfigRepository> provider4, Provider<AnalyticsTracker> provider5) {
        this.module = providerSignInModule;
        this.authenticationManagerProvider = provider;
        this.geoStatusRepositoryProvider = provider2;
        this.navigatorProvider = provider3;
        this.userConfigRepositoryProvider = provider4;
        this.analyticsTrackerProvider = provider5;
    }

    /**
     * All five dependencies are resolved before the module is called, so a failure in any provider
     * stops the presenter from being built.
     */
    @Override
    public ProviderSignIn.Presenter get() {
        return provideProviderSignInPresenter(this.module, this.authenticationManagerProvider.get(), this.geoStatusRepositoryProvider.get(), this.navigatorProvider.get(), this.userConfigRepositoryProvider.get(), this.analyticsTrackerProvider.get());
    }

    public static ProviderSignInModule_ProvideProviderSignInPresenterFactory create(ProviderSignInModule providerSignInModule, Provider<AuthenticationManager> provider, Provider<GeoStatusRepository> provider2, Provider<Navigator> provider3, Provider<UserConfigRepository> provider4, Provider<AnalyticsTracker> provider5) {
        ProviderSignInModule_ProvideProviderSignInPresenterFactory providerSignInModule_ProvideProviderSignInPresenterFactory = new ProviderSignInModule_ProvideProviderSignInPresenterFactory(providerSignInModule, provider, provider2, provider3, provider4, provider5);
        return providerSignInModule_ProvideProviderSignInPresenterFactory;
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand. If the module
     * returns null, Preconditions.checkNotNull throws a NullPointerException carrying the given
     * message instead of handing null to the caller.
     */
    public static ProviderSignIn.Presenter provideProviderSignInPresenter(ProviderSignInModule providerSignInModule, AuthenticationManager authenticationManager, GeoStatusRepository geoStatusRepository, Navigator navigator, UserConfigRepository userConfigRepository, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(providerSignInModule.provideProviderSignInPresenter(authenticationManager, geoStatusRepository, navigator, userConfigRepository, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
