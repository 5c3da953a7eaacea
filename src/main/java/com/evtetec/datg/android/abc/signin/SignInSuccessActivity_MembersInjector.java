/*
 * Writes a SignInSuccessActivity's injected fields from four javax.inject providers, as a Dagger
 * MembersInjector. The messages and cast managers go through BaseActivity_MembersInjector's static
 * helpers, and the presenter and the AdapterItem.Factory are assigned straight to the activity's
 * presenter and factory fields.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.adapter.AdapterItem;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignInSuccessActivity_MembersInjector implements MembersInjector<SignInSuccessActivity> {
    private final Provider<CastManager> castManagerProvider;
    private final Provider<com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory> factoryProvider;
    private final Provider<Messages.Manager> messagesManagerProvider;
    private final Provider<SignInSuccess.Presenter> presenterProvider;

    /**
     * Provider order is messages manager, cast manager, presenter, adapter item factory, and
     * create() passes them through in that order.
     */
    public SignInSuccessActivity_MembersInjector(Provider<Messages.Manager> provider, Provider<CastManager> provider2, Provider<SignInSuccess.Presenter> provider3, Provider<com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory> provider4) {
        this.messagesManagerProvider = provider;
        this.castManagerProvider = provider2;
        this.presenterProvider = provider3;
        this.factoryProvider = provider4;
    }

    public static MembersInjector<SignInSuccessActivity> create(Provider<Messages.Manager> provider, Provider<CastManager> provider2, Provider<SignInSuccess.Presenter> provider3, Provider<com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory> provider4) {
        return new SignInSuccessActivity_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Fetches each dependency with get() at injection time and sets the base-class fields before
     * the activity's own, presenter first and then factory.
     */
    @Override
    public void injectMembers(SignInSuccessActivity signInSuccessActivity) {
        BaseActivity_MembersInjector.injectMessagesManager(signInSuccessActivity, this.messagesManagerProvider.get());
        BaseActivity_MembersInjector.injectCastManager(signInSuccessActivity, this.castManagerProvider.get());
        injectPresenter(signInSuccessActivity, this.presenterProvider.get());
        injectFactory(signInSuccessActivity, this.factoryProvider.get());
    }

    /**
     * These static setters let other code set a single field without building an injector, and
     * each annotation names the field it writes.
     */
    @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.SignInSuccessActivity.presenter")
    public static void injectPresenter(SignInSuccessActivity signInSuccessActivity, SignInSuccess.Presenter presenter) {
        signInSuccessActivity.presenter = presenter;
    }

    /**
     * Assigns the factory field directly, with no check on the value passed.
     */
    @InjectedFieldSignature("com.evtetec.datg.android.abc.signin.SignInSuccessActivity.factory")
    public static void injectFactory(SignInSuccessActivity signInSuccessActivity, com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory factory) {
        signInSuccessActivity.factory = factory;
    }
}
