/*
 * Builds HistoryListInteractor objects for Dagger from five dependencies, each held behind its own
 * Provider: authentication, content, video progress, profile and an early auth check. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. Each
 * get() resolves all five providers in constructor order and hands the values to newInstance,
 * which forwards them unchanged to the interactor's constructor.
 */
package com.evtetec.datg.android.abc.home.rows.historylist;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListInteractor_Factory implements Factory<HistoryListInteractor> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * the dependencies.
   */
  public HistoryListInteractor_Factory(Provider<AuthenticationManager> authManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.authManagerProvider = authManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  public static HistoryListInteractor_Factory create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new HistoryListInteractor_Factory(authManagerProvider, contentManagerProvider, videoProgressManagerProvider, profileManagerProvider, earlyAuthCheckProvider);
  }

  /**
   * Argument order here matches the interactor constructor, so adding a dependency means updating
   * this method, the constructor, create and get() together.
   */
  public static HistoryListInteractor newInstance(AuthenticationManager authManager,
      Content.Manager contentManager, VideoProgressManager videoProgressManager,
      Profile.Manager profileManager, EarlyAuthCheck earlyAuthCheck) {
    return new HistoryListInteractor(authManager, contentManager, videoProgressManager, profileManager, earlyAuthCheck);
  }

  /**
   * A failure inside any provider propagates out of this call and no interactor is built.
   */
  @Override
  public HistoryListInteractor get() {
    return newInstance(authManagerProvider.get(), contentManagerProvider.get(), videoProgressManagerProvider.get(), profileManagerProvider.get(), earlyAuthCheckProvider.get());
  }
}
