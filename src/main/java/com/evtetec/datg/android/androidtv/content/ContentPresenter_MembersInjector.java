package com.evtetec.datg.android.androidtv.content;

import com.evtetec.datg.android.androidtv.home.HomeProfileRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContentPresenter that has already been built.
 */
public final class ContentPresenter_MembersInjector {
  private ContentPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.ContentPresenter.homeProfileRepository")
  public static void injectHomeProfileRepository(ContentPresenter instance, HomeProfileRepository homeProfileRepository) {
    instance.homeProfileRepository = homeProfileRepository;
  }
}
