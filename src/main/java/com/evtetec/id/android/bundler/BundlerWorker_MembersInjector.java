/*
 * Sets the five injectable fields of an existing BundlerWorker from five providers held since
 * construction. injectMembers asks each provider for one value per call, in a fixed order, and
 * passes it to a static setter that writes the field directly, so the fields must be reachable
 * from this package. The static setters can also be called alone to set a single field. Nothing is
 * cached here: injecting a second worker calls every provider again, and whether it gets the same
 * objects depends on each provider.
 */
package com.evtetec.id.android.bundler;

import com.evtetec.id.android.InitializationCallbackHolder;
import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundlerWorker_MembersInjector implements MembersInjector<BundlerWorker> {
  // One provider per injected field; none is checked for null, so a null provider fails only when
  // injectMembers calls get on it.
  private final Provider<Logger> loggerProvider;

  private final Provider<Bundler> bundlerProvider;

  private final Provider<OneIDWebViewFactory> webViewFactoryProvider;

  private final Provider<InitializationCallbackHolder> initializationCallbackHolderProvider;

  private final Provider<Tracker> trackerProvider;

  public BundlerWorker_MembersInjector(Provider<Logger> loggerProvider,
      Provider<Bundler> bundlerProvider, Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    this.loggerProvider = loggerProvider;
    this.bundlerProvider = bundlerProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.initializationCallbackHolderProvider = initializationCallbackHolderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BundlerWorker> create(Provider<Logger> loggerProvider,
      Provider<Bundler> bundlerProvider, Provider<OneIDWebViewFactory> webViewFactoryProvider,
      Provider<InitializationCallbackHolder> initializationCallbackHolderProvider,
      Provider<Tracker> trackerProvider) {
    // Static entry point used in place of the constructor; it only stores the providers and
    // resolves nothing yet.
    return new BundlerWorker_MembersInjector(loggerProvider, bundlerProvider, webViewFactoryProvider, initializationCallbackHolderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BundlerWorker instance) {
    // A provider that throws stops the sequence, leaving the fields after it unset while the ones
    // before it stay assigned.
    injectLogger(instance, loggerProvider.get());
    injectBundler(instance, bundlerProvider.get());
    injectWebViewFactory(instance, webViewFactoryProvider.get());
    injectInitializationCallbackHolder(instance, initializationCallbackHolderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.evtetec.id.android.bundler.BundlerWorker.logger")
  public static void injectLogger(BundlerWorker instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evtetec.id.android.bundler.BundlerWorker.bundler")
  public static void injectBundler(BundlerWorker instance, Bundler bundler) {
    instance.bundler = bundler;
  }

  @InjectedFieldSignature("com.evtetec.id.android.bundler.BundlerWorker.webViewFactory")
  public static void injectWebViewFactory(BundlerWorker instance,
      OneIDWebViewFactory webViewFactory) {
    instance.webViewFactory = webViewFactory;
  }

  @InjectedFieldSignature("com.evtetec.id.android.bundler.BundlerWorker.initializationCallbackHolder")
  public static void injectInitializationCallbackHolder(BundlerWorker instance,
      InitializationCallbackHolder initializationCallbackHolder) {
    instance.initializationCallbackHolder = initializationCallbackHolder;
  }

  @InjectedFieldSignature("com.evtetec.id.android.bundler.BundlerWorker.tracker")
  public static void injectTracker(BundlerWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
