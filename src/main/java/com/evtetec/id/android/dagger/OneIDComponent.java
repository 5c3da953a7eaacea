/*
 * Declares the Dagger component whose bindings come from OneIDModule; objects bound in singleton
 * scope are shared by every injection done through one instance of this component. Each inject
 * method fills the injectable fields of an object built elsewhere and returns nothing. The
 * overload chosen depends on the argument's static type, and injection covers only the members
 * known for that declared type.
 */
package com.evtetec.id.android.dagger;

import com.evtetec.id.android.Config;
import com.evtetec.id.android.ConfigHandler;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.OneIDBiometricSupport;
import com.evtetec.id.android.OneIDConnectivity;
import com.evtetec.id.android.OneIDMigrationHandler;
import com.evtetec.id.android.OneIDRecoveryContext;
import com.evtetec.id.android.OneIDSCALPController;
import com.evtetec.id.android.OneIDSession;
import com.evtetec.id.android.OneIDUNIDController;
import com.evtetec.id.android.OptionalConfigs;
import com.evtetec.id.android.PasswordScore;
import com.evtetec.id.android.PeriodicSCALPBundlerWorker;
import com.evtetec.id.android.SCALPWorker;
import com.evtetec.id.android.SWIDController;
import com.evtetec.id.android.bundler.BundlerWorker;
import com.evtetec.id.android.bundler.OneIDBundler;
import com.evtetec.id.android.crypto.BasicCrypto;
import com.evtetec.id.android.lightbox.BrowserPromptDialog;
import com.evtetec.id.android.lightbox.LightboxActivity;
import com.evtetec.id.android.lightbox.LightboxConfig;
import com.evtetec.id.android.lightbox.OneIDWebView;
import com.evtetec.id.android.lightbox.OneIDWebViewFactory;
import com.evtetec.id.android.lightbox.WebToNativeBridgeBase;
import com.evtetec.id.android.lightbox.WebViewBridgeV2;
import com.evtetec.id.android.lightbox.WebViewBridgeV4;
import com.evtetec.id.android.localdata.EncryptedSharedPreferences;
import com.evtetec.id.android.localdata.OneIDLocalStorage;
import com.evtetec.id.android.services.AuthorizationInterceptor;
import com.evtetec.id.android.services.GuestControllerResponseInterceptor;
import com.evtetec.id.android.services.ReportingInterceptor;
import com.evtetec.id.android.tracker.CircularEventTrackingQueue;
import com.evtetec.id.android.tracker.LogGoSender;
import com.evtetec.id.android.tracker.OneIDEventQueue;
import com.evtetec.id.android.tracker.OneIDTracker;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Any dependency these targets need must be bound in OneIDModule or be constructor-injectable, or
 * Dagger fails to build the component.
 */
@Component(modules = OneIDModule.class)
@Singleton
public interface OneIDComponent {

    // Root

    void inject(Config config);
    /**
     * Injecting the same object twice reassigns its fields, taking values from the bindings again.
     */
    void inject(ConfigHandler configHandler);
    void inject(OneID oneID);
    void inject(OneIDBiometricSupport oneIDBiometricSupport);
    void inject(OneIDConnectivity oneIDConnectivity);
    void inject(OneIDMigrationHandler oneIDMigrationHandler);
    void inject(OneIDRecoveryContext oneIDRecoveryContext);
    void inject(OneIDSCALPController oneIDSCALPController);
    void inject(OneIDSession oneIDSession);
    void inject(OneIDUNIDController oneIDUNIDController);
    /**
     * The builder and the object it builds are injected through separate calls; injecting one does
     * not fill the other.
     */
    void inject(OptionalConfigs.OptionalConfigsBuilder optionalConfigsBuilder);
    void inject(OptionalConfigs optionalConfigs);
    void inject(PasswordScore passwordScore);
    void inject(PeriodicSCALPBundlerWorker periodicSCALPBundlerWorker);
    void inject(SCALPWorker scalpWorker);
    void inject(SWIDController swidController);

    // Bundler

    void inject(BundlerWorker bundlerWorker);
    /**
     * Injecting a BundlerWorker through the overload above needs bindings for Logger, Bundler,
     * OneIDWebViewFactory, InitializationCallbackHolder and Tracker, the five fields its members
     * injector sets.
     */
    void inject(OneIDBundler oneIDBundler);

    // Crypto

    void inject(BasicCrypto basicCrypto);

    // Lightbox

    void inject(BrowserPromptDialog browserPromptDialog);
    void inject(LightboxActivity lightboxActivity);
    void inject(LightboxConfig lightboxConfig);
    void inject(OneIDWebView oneIDWebView);
    void inject(OneIDWebViewFactory oneIDWebViewFactory);
    /**
     * If a subclass instance is passed through this base-type overload, only the members declared
     * for the base type get injected.
     */
    void inject(WebToNativeBridgeBase webToNativeBridgeBase);
    void inject(WebViewBridgeV2 webViewBridgeV2);
    void inject(WebViewBridgeV4 webViewBridgeV4);

    // Local Data

    void inject(EncryptedSharedPreferences encryptedSharedPreferences);
    void inject(OneIDLocalStorage oneIDLocalStorage);

    // Services

    void inject(AuthorizationInterceptor authorizationInterceptor);
    void inject(GuestControllerResponseInterceptor guestControllerResponseInterceptor);
    void inject(ReportingInterceptor reportingInterceptor);

    // Tracking

    void inject(CircularEventTrackingQueue circularEventTrackingQueue);
    void inject(LogGoSender logGoSender);
    void inject(OneIDEventQueue oneIDEventQueue);
    void inject(OneIDTracker oneIDTracker);
}
