/*
 * Static setter that Dagger calls to fill the in-app message listener of a
 * ContentDetailsContentFragment that already exists.
 */
package com.evtetec.datg.android.androidtv.contentdetails.content;

import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContentDetailsContentFragment that has already been built.
 */
public final class ContentDetailsContentFragment_MembersInjector {
  /**
   * Holds a static method only.
   */
  private ContentDetailsContentFragment_MembersInjector() {
  }

  /**
   * Assigns the field directly with no null check; until this runs, the lateinit field throws when
   * read.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment.customInAppMessageManagerListener")
  public static void injectCustomInAppMessageManagerListener(ContentDetailsContentFragment instance, CustomInAppMessageManagerListener customInAppMessageManagerListener) {
    instance.customInAppMessageManagerListener = customInAppMessageManagerListener;
  }
}
