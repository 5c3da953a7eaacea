/*
 * Supplies PlayerData by calling VodPlayerModule.providePlayerData, which takes no dependencies. A
 * null result throws NullPointerException, and each get call invokes the module again.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.common.ui.player.PlayerData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * As a Factory<PlayerData>, an instance can serve as the playerDataProvider of the video analytics
 * tracker factory.
 */
public final class VodPlayerModule_ProvidePlayerDataFactory implements Factory<PlayerData> {
  private final VodPlayerModule module;

  public VodPlayerModule_ProvidePlayerDataFactory(VodPlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerData get() {
    return providePlayerData(module);
  }

  public static VodPlayerModule_ProvidePlayerDataFactory create(VodPlayerModule module) {
    return new VodPlayerModule_ProvidePlayerDataFactory(module);
  }

  public static PlayerData providePlayerData(VodPlayerModule instance) {
    return Preconditions.checkNotNull(instance.providePlayerData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
