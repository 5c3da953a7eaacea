/*
 * Supplies the feedback ticket platform value by reading a boolean from the injected provider and
 * handing it to AbcModule.provideFeedbackTicketPlatform, rejecting a null result.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideFeedbackTicketPlatformFactory implements Factory<FeedbackTicketParams.Platform> {
  private final AbcModule module;

  private final Provider<Boolean> isKindleProvider;

  public AbcModule_ProvideFeedbackTicketPlatformFactory(AbcModule module, Provider<Boolean> isKindleProvider) {
    this.module = module;
    this.isKindleProvider = isKindleProvider;
  }

  @Override
  public FeedbackTicketParams.Platform get() {
    // The provider's Boolean is unboxed into the primitive parameter, so a null Boolean from the
    // provider throws NullPointerException before the module is reached.
    return provideFeedbackTicketPlatform(module, isKindleProvider.get());
  }

  public static AbcModule_ProvideFeedbackTicketPlatformFactory create(AbcModule module, Provider<Boolean> isKindleProvider) {
    return new AbcModule_ProvideFeedbackTicketPlatformFactory(module, isKindleProvider);
  }

  public static FeedbackTicketParams.Platform provideFeedbackTicketPlatform(AbcModule instance, boolean isKindle) {
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFeedbackTicketPlatform(isKindle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
