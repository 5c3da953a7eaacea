package com.evtetec.datg.android.androidtv.content.error;

import com.evtetec.datg.android.androidtv.config.MessageHandler;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ModuleErrorPresenter that has already been built.
 */
public final class ModuleErrorPresenter_MembersInjector {
  private ModuleErrorPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter.messageHandler")
  public static void injectMessageHandler(ModuleErrorPresenter instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }
}
