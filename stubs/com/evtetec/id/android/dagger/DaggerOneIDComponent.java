// Stand-in for OneID's generated Dagger component: singletons from OneIDModule (through its in-tree factories) and the
// SDK's own parts, and the field injection of each class the component names.
package com.evtetec.id.android.dagger;

import android.content.Context;

import com.evtetec.id.android.Config;
import com.evtetec.id.android.ConfigHandler;
import com.evtetec.id.android.Config_MembersInjector;
import com.evtetec.id.android.InitializationCallbackHolder;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.OneIDBiometricSupport;
import com.evtetec.id.android.OneIDConnectivity;
import com.evtetec.id.android.OneIDMigrationHandler;
import com.evtetec.id.android.OneIDRecoveryContext;
import com.evtetec.id.android.OneIDRecoveryContext_MembersInjector;
import com.evtetec.id.android.OneIDSCALPController;
import com.evtetec.id.android.OneIDSession;
import com.evtetec.id.android.OneIDUNIDController;
import com.evtetec.id.android.OneIDUNIDController_MembersInjector;
import com.evtetec.id.android.OneIDUNIDHandler;
import com.evtetec.id.android.OptionalConfigs;
import com.evtetec.id.android.OptionalConfigs_MembersInjector;
import com.evtetec.id.android.OptionalConfigs_OptionalConfigsBuilder_MembersInjector;
import com.evtetec.id.android.PasswordScore;
import com.evtetec.id.android.PasswordScore_MembersInjector;
import com.evtetec.id.android.PeriodicSCALPBundlerWorker;
import com.evtetec.id.android.SCALPWorker;
import com.evtetec.id.android.SCALPWorker_MembersInjector;
import com.evtetec.id.android.SWIDController;
import com.evtetec.id.android.SWIDController_MembersInjector;
import com.evtetec.id.android.bundler.Bundler;
import com.evtetec.id.android.bundler.BundlerWorker;
import com.evtetec.id.android.bundler.BundlerWorker_MembersInjector;
import com.evtetec.id.android.bundler.OneIDBundler;
import com.evtetec.id.android.crypto.BasicCrypto;
import com.evtetec.id.android.crypto.BasicCrypto_MembersInjector;
import com.evtetec.id.android.lightbox.BrowserPromptDialog;
import com.evtetec.id.android.lightbox.LightboxActivity;
import com.evtetec.id.android.lightbox.LightboxConfig;
import com.evtetec.id.android.lightbox.OneIDWebView;
import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.lightbox.WebToNativeBridgeBase;
import com.evtetec.id.android.lightbox.WebViewBridgeV2;
import com.evtetec.id.android.lightbox.WebViewBridgeV4;
import com.evtetec.id.android.localdata.EncryptedSharedPreferences;
import com.evtetec.id.android.localdata.LocalStorage;
import com.evtetec.id.android.localdata.OneIDLocalStorage;
import com.evtetec.id.android.logging.Logger;
import com.evtetec.id.android.services.AuthorizationInterceptor;
import com.evtetec.id.android.services.BundlerService;
import com.evtetec.id.android.services.GuestControllerResponseInterceptor;
import com.evtetec.id.android.services.ReportingInterceptor;
import com.evtetec.id.android.tracker.CircularEventTrackingQueue;
import com.evtetec.id.android.tracker.LogGoSender;
import com.evtetec.id.android.tracker.OneIDEventQueue;
import com.evtetec.id.android.tracker.OneIDTracker;
import com.evtetec.id.android.tracker.Tracker;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerOneIDComponent implements OneIDComponent {
    private final InitializationCallbackHolder initializationCallbackHolder;
    private final Provider<Context> context;
    private final Provider<ConfigHandler> configHandler;
    private final Provider<Tracker> tracker;
    private final Provider<Bundler> bundler;
    private final Provider<BundlerService> bundlerService;
    private final Provider<Logger> logger = DoubleCheck.provider(Logger::new);
    private final Provider<LocalStorage> storage;
    private final Provider<SWIDController> swid;
    private final Provider<OneIDSCALPController> scalpController;
    private final Provider<OneIDWebViewFactory> webViewFactory;

    /**
     * Public here, whereas a component that Dagger generates keeps its constructor private and is
     * built through its generated builder or factory.
     */
    public DaggerOneIDComponent(OneIDModule module, InitializationCallbackHolder initializationCallbackHolder) {
        this.initializationCallbackHolder = initializationCallbackHolder;
        context = DoubleCheck.provider(OneIDModule_ProvideContextFactory.create(module));
        configHandler = DoubleCheck.provider(OneIDModule_ProvideConfigHandlerFactory.create(module));
        tracker = DoubleCheck.provider(OneIDModule_ProvideTrackerFactory.create(module, context));
        bundler = DoubleCheck.provider(OneIDModule_ProvideBundlerFactory.create(module));
        bundlerService = DoubleCheck.provider(OneIDModule_ProvideBundlerServiceFactory.create(module,
                DoubleCheck.provider(OneIDModule_ProvideBundlerOkHttpClientFactory.create(module, context))));
        storage = DoubleCheck.provider(() -> new OneIDLocalStorage(context.get()));
        swid = DoubleCheck.provider(() -> {
            SWIDController controller = new SWIDController();
            inject(controller);
            return controller;
        });
        scalpController = DoubleCheck.provider(() -> new OneIDSCALPController(configHandler.get(), tracker.get()));
        webViewFactory = DoubleCheck.provider(() -> new OneIDWebViewFactory(new OneIDWebView(bundler.get())));
    }

    @Override public void inject(Config config) {
        Config_MembersInjector.injectLogger(config, logger.get());
    }

    @Override public void inject(ConfigHandler configHandler) {
    }

    @Override public void inject(OneID oneID) {
        oneID.storage = storage.get();
        oneID.logger = logger.get();
        oneID.tracker = tracker.get();
    }

    @Override public void inject(OneIDBiometricSupport oneIDBiometricSupport) {
        oneIDBiometricSupport.logger = logger.get();
        oneIDBiometricSupport.scalpController = scalpController.get();
        oneIDBiometricSupport.storage = storage.get();
    }

    @Override public void inject(OneIDConnectivity oneIDConnectivity) {
    }

    @Override public void inject(OneIDMigrationHandler oneIDMigrationHandler) {
    }

    @Override public void inject(OneIDRecoveryContext oneIDRecoveryContext) {
        OneIDRecoveryContext_MembersInjector.injectStorage(oneIDRecoveryContext, storage.get());
    }

    @Override public void inject(OneIDSCALPController oneIDSCALPController) {
    }

    @Override public void inject(OneIDSession oneIDSession) {
    }

    @Override public void inject(OneIDUNIDController oneIDUNIDController) {
        OneIDUNIDController_MembersInjector.injectConfigHandler(oneIDUNIDController, configHandler.get());
        OneIDUNIDController_MembersInjector.injectTracker(oneIDUNIDController, tracker.get());
        OneIDUNIDController_MembersInjector.injectSwid(oneIDUNIDController, swid.get());
        OneIDUNIDController_MembersInjector.injectUnidHandler(oneIDUNIDController, new OneIDUNIDHandler());
    }

    @Override public void inject(OptionalConfigs.OptionalConfigsBuilder optionalConfigsBuilder) {
        OptionalConfigs_OptionalConfigsBuilder_MembersInjector.injectLogger(optionalConfigsBuilder, logger.get());
    }

    @Override public void inject(OptionalConfigs optionalConfigs) {
        OptionalConfigs_MembersInjector.injectLogger(optionalConfigs, logger.get());
    }

    @Override public void inject(PasswordScore passwordScore) {
        PasswordScore_MembersInjector.injectLogger(passwordScore, logger.get());
    }

    @Override public void inject(PeriodicSCALPBundlerWorker periodicSCALPBundlerWorker) {
        periodicSCALPBundlerWorker.swid = swid.get();
        periodicSCALPBundlerWorker.tracker = tracker.get();
    }

    @Override public void inject(SCALPWorker scalpWorker) {
        SCALPWorker_MembersInjector.injectLogger(scalpWorker, logger.get());
        SCALPWorker_MembersInjector.injectScalpController(scalpWorker, scalpController.get());
        SCALPWorker_MembersInjector.injectGuestHandler(scalpWorker, new OneIDSession(storage.get()));
        SCALPWorker_MembersInjector.injectWebViewFactory(scalpWorker, webViewFactory.get());
        SCALPWorker_MembersInjector.injectInitializationCallbackHolder(scalpWorker, initializationCallbackHolder);
        SCALPWorker_MembersInjector.injectTracker(scalpWorker, tracker.get());
    }

    @Override public void inject(SWIDController swidController) {
        SWIDController_MembersInjector.injectStorage(swidController, storage.get());
    }

    @Override public void inject(BundlerWorker bundlerWorker) {
        BundlerWorker_MembersInjector.injectLogger(bundlerWorker, logger.get());
        BundlerWorker_MembersInjector.injectBundler(bundlerWorker, bundler.get());
        BundlerWorker_MembersInjector.injectWebViewFactory(bundlerWorker, webViewFactory.get());
        BundlerWorker_MembersInjector.injectInitializationCallbackHolder(bundlerWorker, initializationCallbackHolder);
        BundlerWorker_MembersInjector.injectTracker(bundlerWorker, tracker.get());
    }

    @Override public void inject(OneIDBundler oneIDBundler) {
        oneIDBundler.service = bundlerService.get();
        oneIDBundler.tracker = tracker.get();
    }

    @Override public void inject(BasicCrypto basicCrypto) {
        BasicCrypto_MembersInjector.injectLogger(basicCrypto, logger.get());
    }

    @Override public void inject(BrowserPromptDialog browserPromptDialog) {
    }

    @Override public void inject(LightboxActivity lightboxActivity) {
    }

    @Override public void inject(LightboxConfig lightboxConfig) {
    }

    @Override public void inject(OneIDWebView oneIDWebView) {
    }

    @Override public void inject(OneIDWebViewFactory oneIDWebViewFactory) {
    }

    @Override public void inject(WebToNativeBridgeBase webToNativeBridgeBase) {
    }

    @Override public void inject(WebViewBridgeV2 webViewBridgeV2) {
    }

    @Override public void inject(WebViewBridgeV4 webViewBridgeV4) {
    }

    @Override public void inject(EncryptedSharedPreferences encryptedSharedPreferences) {
    }

    @Override public void inject(OneIDLocalStorage oneIDLocalStorage) {
    }

    @Override public void inject(AuthorizationInterceptor authorizationInterceptor) {
    }

    @Override public void inject(GuestControllerResponseInterceptor guestControllerResponseInterceptor) {
    }

    @Override public void inject(ReportingInterceptor reportingInterceptor) {
    }

    @Override public void inject(CircularEventTrackingQueue circularEventTrackingQueue) {
    }

    @Override public void inject(LogGoSender logGoSender) {
    }

    @Override public void inject(OneIDEventQueue oneIDEventQueue) {
    }

    @Override public void inject(OneIDTracker oneIDTracker) {
    }
}
