package com.evtetec.datg.android.androidtv.live;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<Context> contextProvider;

  public ChannelRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelRepository get() {
    return new ChannelRepository(contextProvider.get());
  }

  public static ChannelRepository_Factory create(Provider<Context> contextProvider) {
    return new ChannelRepository_Factory(contextProvider);
  }
}
