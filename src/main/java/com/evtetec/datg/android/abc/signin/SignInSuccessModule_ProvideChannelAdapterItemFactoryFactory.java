/*
 * Supplies the module's AdapterItem.Factory through Dagger's Factory interface. It depends on
 * nothing but the module, so get() simply delegates to the static helper.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.common.adapter.AdapterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * In this file the simple name Factory means the imported dagger.internal.Factory, so the adapter
 * item factory type has to be written fully qualified.
 */
public final class SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory implements Factory<com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory> {
    private final SignInSuccessModule module;

    public SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory(SignInSuccessModule signInSuccessModule) {
        this.module = signInSuccessModule;
    }

    @Override
    public com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory get() {
        return provideChannelAdapterItemFactory(this.module);
    }

    public static SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory create(SignInSuccessModule signInSuccessModule) {
        return new SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory(signInSuccessModule);
    }

    /**
     * Throws a NullPointerException with the given message if the module's method returns null.
     */
    public static com.evtetec.datg.android.abc.common.adapter.AdapterItem.Factory provideChannelAdapterItemFactory(SignInSuccessModule signInSuccessModule) {
        return Preconditions.checkNotNull(signInSuccessModule.provideChannelAdapterItemFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
