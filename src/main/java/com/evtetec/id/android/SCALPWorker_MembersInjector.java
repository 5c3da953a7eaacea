/*
 * Completes a SCALPWorker by writing six collaborators into its fields: a logger, SCALP
 * controller, guest handler, web view factory, initialization callback holder and tracker. Each
 * comes from its own Provider, stored at construction. injectMembers pulls one value from each
 * provider and hands it to a matching public static setter, which can also be called alone to set
 * just that field. None of these methods checks for null, so a null instance fails with a
 * NullPointerException at the first write.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SCALPWorker_MembersInjector implements MembersInjector<SCALPWorker> {
  /**
   * All six providers are final and are set once by the constructor; none is read until
   * injectMembers runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<SCALPController> scalpControllerProvider;

  private final Provider<GuestHandler> guestHandlerProvider;

  private final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  private final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * create forwards its arguments here in the same order. Every parameter has a distinct Provider
   * type, so a misordered call fails to compile rather than wiring the wrong value.
   */
  public SCALPWorker_MembersInjector(Provider<Logger> loggerProvider,
      Provider<SCALPController> scalpControllerProvider,
      Provider<GuestHandler> guestHandlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    this.loggerProvider = loggerProvider;
    this.scalpControllerProvider = scalpControllerProvider;
    this.guestHandlerProvider = guestHandlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SCALPWorker> create(Provider<Logger> loggerProvider,
      Provider<SCALPController> scalpControllerProvider,
      Provider<GuestHandler> guestHandlerProvider,
      Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    return new SCALPWorker_MembersInjector(loggerProvider, scalpControllerProvider, guestHandlerProvider, webViewFactoryProvider, initializationCallbackHolderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SCALPWorker instance) {
    // Fields are set in declaration order, logger first. If a provider throws partway through, the
    // fields already written stay set and the later ones are left untouched.
    injectLogger(instance, loggerProvider.get());
    injectScalpController(instance, scalpControllerProvider.get());
    injectGuestHandler(instance, guestHandlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.logger")
  public static void injectLogger(SCALPWorker instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.scalpController")
  public static void injectScalpController(SCALPWorker instance, SCALPController scalpController) {
    instance.scalpController = scalpController;
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.guestHandler")
  public static void injectGuestHandler(SCALPWorker instance, GuestHandler guestHandler) {
    instance.guestHandler = guestHandler;
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.webViewFactory")
  public static void injectWebViewFactory(SCALPWorker instance, OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.initializationCallbackHolder")
  public static void injectInitializationCallbackHolder(SCALPWorker instance,
      InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  @InjectedFieldSignature("com.evtetec.id.android.SCALPWorker.tracker")
  public static void injectTracker(SCALPWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
