/*
 * Supplies a SignInSuccess.Presenter as a Dagger Factory. get() takes one instance from each of
 * four providers and hands them, with the module, to the static provideSignInSuccessPresenter,
 * which calls the module's method and refuses a null result. Nothing is cached, so every get()
 * builds through the module again.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInSuccessModule_ProvideSignInSuccessPresenterFactory implements Factory<SignInSuccess.Presenter> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<Messages.Manager> messagesManagerProvider;
    private final SignInSuccessModule module;
    private final Provider<Navigator> navigatorProvider;

    /**
     * After the module, parameters come as authentication manager, navigator, analytics tracker,
     * messages manager, and the module method receives them in that same order.
     */
    public SignInSuccessModule_ProvideSignInSuccessPresenterFactory(SignInSuccessModule signInSuccessModule, Provider<AuthenticationManager> provider, Provider<Navigator> provider2, Provider<AnalyticsTracker> provider3, Provider<Messages.Manager> provider4) {
        this.module = signInSuccessModule;
        this.authenticationManagerProvider = provider;
        this.navigatorProvider = provider2;
        this.analyticsTrackerProvider = provider3;
        this.messagesManagerProvider = provider4;
    }

    /**
     * Every provider is queried before the module is called, so a failure in any of them means no
     * presenter is built.
     */
    @Override
    public SignInSuccess.Presenter get() {
        return provideSignInSuccessPresenter(this.module, this.authenticationManagerProvider.get(), this.navigatorProvider.get(), this.analyticsTrackerProvider.get(), this.messagesManagerProvider.get());
    }

    public static SignInSuccessModule_ProvideSignInSuccessPresenterFactory create(SignInSuccessModule signInSuccessModule, Provider<AuthenticationManager> provider, Provider<Navigator> provider2, Provider<AnalyticsTracker> provider3, Provider<Messages.Manager> provider4) {
        SignInSuccessModule_ProvideSignInSuccessPresenterFactory signInSuccessModule_ProvideSignInSuccessPresenterFactory = new SignInSuccessModule_ProvideSignInSuccessPresenterFactory(signInSuccessModule, provider, provider2, provider3, provider4);
        return signInSuccessModule_ProvideSignInSuccessPresenterFactory;
    }

    /**
     * Callable without a factory instance. Preconditions.checkNotNull throws a
     * NullPointerException with the given message when the module returns null.
     */
    public static SignInSuccess.Presenter provideSignInSuccessPresenter(SignInSuccessModule signInSuccessModule, AuthenticationManager authenticationManager, Navigator navigator, AnalyticsTracker analyticsTracker, Messages.Manager manager) {
        return Preconditions.checkNotNull(signInSuccessModule.provideSignInSuccessPresenter(authenticationManager, navigator, analyticsTracker, manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
