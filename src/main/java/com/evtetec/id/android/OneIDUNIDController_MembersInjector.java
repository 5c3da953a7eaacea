/*
 * Dagger members injector that fills four fields of an already built OneIDUNIDController:
 * configHandler, tracker, swid and unidHandler. It holds one Provider per field; injectMembers
 * asks each provider for a value and passes it to the matching static inject method, which only
 * assigns that field. The static methods can also be called on their own to set a single field.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OneIDUNIDController_MembersInjector implements MembersInjector<OneIDUNIDController> {
    private final Provider<ConfigHandler> configHandlerProvider;
    private final Provider<SWID> swidProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<UNIDHandler> unidHandlerProvider;

    /**
     * Parameter order is ConfigHandler, Tracker, SWID, UNIDHandler, unlike the field declaration
     * order; create forwards them in that same order.
     */
    public OneIDUNIDController_MembersInjector(Provider<ConfigHandler> provider, Provider<Tracker> provider2, Provider<SWID> provider3, Provider<UNIDHandler> provider4) {
        this.configHandlerProvider = provider;
        this.trackerProvider = provider2;
        this.swidProvider = provider3;
        this.unidHandlerProvider = provider4;
    }

    public static MembersInjector<OneIDUNIDController> create(Provider<ConfigHandler> provider, Provider<Tracker> provider2, Provider<SWID> provider3, Provider<UNIDHandler> provider4) {
        return new OneIDUNIDController_MembersInjector(provider, provider2, provider3, provider4);
    }

    @InjectedFieldSignature("com.evtetec.id.android.OneIDUNIDController.configHandler")
    public static void injectConfigHandler(OneIDUNIDController oneIDUNIDController, ConfigHandler configHandler) {
        oneIDUNIDController.configHandler = configHandler;
    }

    @InjectedFieldSignature("com.evtetec.id.android.OneIDUNIDController.swid")
    public static void injectSwid(OneIDUNIDController oneIDUNIDController, SWID swid) {
        oneIDUNIDController.swid = swid;
    }

    @InjectedFieldSignature("com.evtetec.id.android.OneIDUNIDController.tracker")
    public static void injectTracker(OneIDUNIDController oneIDUNIDController, Tracker tracker) {
        oneIDUNIDController.tracker = tracker;
    }

    @InjectedFieldSignature("com.evtetec.id.android.OneIDUNIDController.unidHandler")
    public static void injectUnidHandler(OneIDUNIDController oneIDUNIDController, UNIDHandler iUNIDHandler) {
        oneIDUNIDController.unidHandler = iUNIDHandler;
    }

    @Override
    public void injectMembers(OneIDUNIDController oneIDUNIDController) {
        // Fields are set in this fixed order, each from one get call; if a provider throws, fields
        // assigned before it stay set and later ones keep their previous values.
        injectConfigHandler(oneIDUNIDController, this.configHandlerProvider.get());
        injectTracker(oneIDUNIDController, this.trackerProvider.get());
        injectSwid(oneIDUNIDController, this.swidProvider.get());
        injectUnidHandler(oneIDUNIDController, this.unidHandlerProvider.get());
    }
}
