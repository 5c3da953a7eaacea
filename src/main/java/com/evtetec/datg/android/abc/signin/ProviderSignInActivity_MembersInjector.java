/*
 * Writes a ProviderSignInActivity's injected fields from three javax.inject providers, as a Dagger
 * MembersInjector. The messages and cast managers are set through BaseActivity_MembersInjector's
 * static helpers, and the presenter is assigned directly to the activity's presenter field.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProviderSignInActivity_MembersInjector implements MembersInjector<ProviderSignInActivity> {
    private final Provider<CastManager> castManagerProvider;
    private final Provider<Messages.Manager> messagesManagerProvider;
    private final Provider<ProviderSignIn.Presenter> presenterProvider;

    /**
     * Takes providers in the order messages manager, cast manager, presenter, which differs from
     * the field declaration order, so callers must follow this parameter order.
     */
    public ProviderSignInActivity_MembersInjector(Provider<Messages.Manager> provider, Provider<CastManager> provider2, Provider<ProviderSignIn.Presenter> provider3) {
        this.messagesManagerProvider = provider;
        this.castManagerProvider = provider2;
        this.presenterProvider = provider3;
    }

    public static MembersInjector<ProviderSignInActivity> create(Provider<Messages.Manager> provider, Provider<CastManager> provider2, Provider<ProviderSignIn.Presenter> provider3) {
        return new ProviderSignInActivity_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Calls get() on each provider at every injection, so what the activity receives follows each
     * provider's own binding.
     */
    @Override
    public void injectMembers(ProviderSignInActivity providerSignInActivity) {
        BaseActivity_MembersInjector.injectMessagesManager(providerSignInActivity, this.messagesManagerProvider.get());
        BaseActivity_MembersInjector.injectCastManager(providerSignInActivity, this.castManagerProvider.get());
        injectPresenter(providerSignInActivity, this.presenterProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; the annotation names the field
     * being set.
     */
    @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.ProviderSignInActivity.presenter")
    public static void injectPresenter(ProviderSignInActivity providerSignInActivity, ProviderSignIn.Presenter presenter) {
        providerSignInActivity.presenter = presenter;
    }
}
