/*
 * Gives Dagger one static setter for each of the four injected fields of a ContentDetailsActivity.
 * It is called after the activity exists and before onCreate reads the presenter. Each setter
 * assigns one field with no check, and the order of the calls does not matter.
 */
package com.evtetec.datg.android.androidtv.contentdetails;

import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a ContentDetailsActivity that has already been built.
 */
public final class ContentDetailsActivity_MembersInjector {
  /**
   * Holds static methods only.
   */
  private ContentDetailsActivity_MembersInjector() {
  }

  /**
   * The annotation ties this setter to the activity's presenter field. Until it runs, the
   * presenter lateinit throws when read.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity.presenter")
  public static void injectPresenter(ContentDetailsActivity instance, ContentDetails.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The other three setters follow the same pattern for their own fields.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity.distributorProvider")
  public static void injectDistributorProvider(ContentDetailsActivity instance, DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity.menuRepository")
  public static void injectMenuRepository(ContentDetailsActivity instance, MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity.authenticationManager")
  public static void injectAuthenticationManager(ContentDetailsActivity instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
