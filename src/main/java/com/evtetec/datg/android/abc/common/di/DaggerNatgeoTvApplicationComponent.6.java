package com.evtetec.datg.android.abc.common.di;
import android.content.Context;

import com.evtetec.datg.android.abc.about.About;
import com.evtetec.datg.android.abc.about.AboutComponent;
import com.evtetec.datg.android.abc.about.AboutFragment;
import com.evtetec.datg.android.abc.about.AboutFragment_MembersInjector;
import com.evtetec.datg.android.abc.about.AboutModule;
import com.evtetec.datg.android.abc.about.AboutModule_ProvideAboutPresenterFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings;
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.details.upsell.UpSellComponent;
import com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment;
import com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment_MembersInjector;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule_ProvideUpSellPresenterFactory;
import com.evtetec.datg.android.abc.details.upsell.UpSellPresenter;
import com.evtetec.datg.android.abc.help.Help;
import com.evtetec.datg.android.abc.help.HelpComponent;
import com.evtetec.datg.android.abc.help.HelpFragment;
import com.evtetec.datg.android.abc.help.HelpFragment_MembersInjector;
import com.evtetec.datg.android.abc.help.HelpModule;
import com.evtetec.datg.android.abc.help.HelpModule_ProvideHelpPresenterFactory;
import com.evtetec.datg.android.abc.help.feedback.Feedback;
import com.evtetec.datg.android.abc.help.feedback.FeedbackActivity;
import com.evtetec.datg.android.abc.help.feedback.FeedbackActivity_MembersInjector;
import com.evtetec.datg.android.abc.help.feedback.FeedbackComponent;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswer;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity_MembersInjector;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment_MembersInjector;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory;
import com.evtetec.datg.android.abc.more.ProfilePageComponent;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.settings.Settings;
import com.evtetec.datg.android.abc.settings.SettingsComponent;
import com.evtetec.datg.android.abc.settings.SettingsFragment;
import com.evtetec.datg.android.abc.settings.SettingsFragment_MembersInjector;
import com.evtetec.datg.android.abc.settings.SettingsModule;
import com.evtetec.datg.android.abc.settings.SettingsModule_ProvidePushNotificationProviderSettingsFactory;
import com.evtetec.datg.android.abc.settings.SettingsModule_ProvideSettingsPresenterFactory;
import com.evtetec.datg.android.abc.shows.Shows;
import com.evtetec.datg.android.abc.shows.ShowsComponent;
import com.evtetec.datg.android.abc.shows.ShowsFragment;
import com.evtetec.datg.android.abc.shows.ShowsFragment_MembersInjector;
import com.evtetec.datg.android.abc.shows.ShowsModule;
import com.evtetec.datg.android.abc.shows.ShowsModule_ProvideShowPresenterFactory;
import com.evtetec.datg.android.abc.signin.ProviderSelection;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.ProviderSelectionComponent;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule_ProvideProviderSelectionPresenterFactory;
import com.evtetec.datg.android.abc.signin.ProviderService;
import com.evtetec.datg.android.abc.signin.ProviderSignIn;
import com.evtetec.datg.android.abc.signin.ProviderSignInActivity;
import com.evtetec.datg.android.abc.signin.ProviderSignInActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.ProviderSignInComponent;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule_ProvideProviderSignInPresenterFactory;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// This file is an excerpt of a larger generated component class. It holds the
// private nested component implementations that build and inject presenters and
// fragments or activities for the sign-in, help, settings, about, upsell, shows
// and profile screens, and it declares the shared provider fields they read from.
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
    /**
     * These shared providers are read through the outer instance when each nested component is
     * constructed, so they must already be assigned by then. A field that is still null at that
     * moment is captured as null by the factory, and the failure only shows when the presenter is
     * first requested.
     */
    private Provider<BrazePushSettings> brazePushSettingsProvider;
    private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<AppConfigRepository> provideAppConfigRepositoryProvider;
    /**
     * Three fields here share the type Provider<String>. Only the argument position in each
     * factory call tells app name, version name and search content apart, so swapping two of them
     * still compiles.
     */
    private Provider<String> provideAppNameProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<CastManager> provideCastManagerProvider;
    private Provider<Content.Manager> provideContentManagerProvider;
    private Provider<Context> provideContextProvider;
    private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
    private Provider<Messages.Manager> provideMessagesManagerProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<Profile.Manager> provideProfileManagerProvider;
    private Provider<ProviderService> provideProviderServiceProvider;
    private Provider<String> provideSearchContentProvider;
    private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;
    private Provider<String> provideVersionNameProvider;

    /**
     * This component keeps the module itself and holds no cached provider, unlike its siblings.
     * Every injection therefore builds a new presenter.
     */
    private final class UpSellComponentImpl implements UpSellComponent {
        private final UpSellModule upSellModule;

        private UpSellComponentImpl(UpSellModule upSellModuleParam) {
            this.upSellModule = upSellModuleParam;
        }

        /**
         * Each call resolves the four outer dependencies immediately and returns a fresh
         * presenter. Calling inject twice on one component yields two different presenters.
         */
        private UpSellPresenter getUpSellPresenter() {
            return UpSellModule_ProvideUpSellPresenterFactory.provideUpSellPresenter(this.upSellModule, (OneIdSessionDelegate) DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider.get(), (Profile.Manager) DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider.get(), (AnalyticsTracker) DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider.get(), (Navigator) DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider.get());
        }

        /**
         * The returned instance is the same object that was passed in. Injection works by setting
         * its fields, which is why the caller below ignores the return value.
         */
        private UpSellDialogFragment injectUpSellDialogFragment(UpSellDialogFragment instance) {
            UpSellDialogFragment_MembersInjector.injectPresenter(instance, getUpSellPresenter());
            return instance;
        }

        @Override
        public void inject(UpSellDialogFragment upSellDialogFragment) {
            injectUpSellDialogFragment(upSellDialogFragment);
        }
    }

    /**
     * Holds at most one presenter per component instance. Repeated inject calls on the same
     * HelpComponentImpl share it, while a new HelpComponentImpl gets a new one.
     */
    private final class HelpComponentImpl implements HelpComponent {
        private Provider<Help.Presenter> provideHelpPresenterProvider;

        private HelpComponentImpl(HelpModule helpModuleParam) {
            initialize(helpModuleParam);
        }

        private void initialize(HelpModule helpModuleParam) {
            // DoubleCheck wraps the factory so the presenter is built on the first get() and the
            // same object is returned afterwards, even across threads. The dependency providers
            // are passed unresolved, so nothing from the outer graph is fetched until that first
            // get().
            this.provideHelpPresenterProvider = DoubleCheck.provider(HelpModule_ProvideHelpPresenterFactory.create(helpModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private HelpFragment injectHelpFragment(HelpFragment instance) {
            // The first call here is what creates the presenter. Content manager, navigator,
            // context and tracker are resolved at that point, not when the component is
            // constructed.
            HelpFragment_MembersInjector.injectPresenter(instance, this.provideHelpPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(HelpFragment helpFragment) {
            injectHelpFragment(helpFragment);
        }
    }

    private final class AboutComponentImpl implements AboutComponent {
        private Provider<About.Presenter> provideAboutPresenterProvider;

        private AboutComponentImpl(AboutModule aboutModuleParam) {
            initialize(aboutModuleParam);
        }

        private void initialize(AboutModule aboutModuleParam) {
            // The version-name and app-name String providers differ only by their place in this
            // argument list. The geo repository provider passed here is the same field the
            // fragment receives directly below.
            this.provideAboutPresenterProvider = DoubleCheck.provider(AboutModule_ProvideAboutPresenterFactory.create(aboutModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideVersionNameProvider, DaggerNatgeoTvApplicationComponent.this.provideAppNameProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider));
        }

        /**
         * The fragment gets the presenter plus two repositories of its own. Because presenter and
         * fragment draw the geo repository from the same outer provider, they see whatever that
         * provider returns on each get().
         */
        private AboutFragment injectAboutFragment(AboutFragment instance) {
            AboutFragment_MembersInjector.injectPresenter(instance, this.provideAboutPresenterProvider.get());
            AboutFragment_MembersInjector.injectAppConfigRepository(instance, (AppConfigRepository) DaggerNatgeoTvApplicationComponent.this.provideAppConfigRepositoryProvider.get());
            AboutFragment_MembersInjector.injectGeoRepository(instance, (GeoStatusRepository) DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider.get());
            return instance;
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
            injectAboutFragment(aboutFragment);
        }
    }

    private final class SettingsComponentImpl implements SettingsComponent {
        private Provider<PushNotificationProviderSettings> providePushNotificationProviderSettingsProvider;
        private Provider<Settings.Presenter> provideSettingsPresenterProvider;

        private SettingsComponentImpl(SettingsModule settingsModuleParam) {
            initialize(settingsModuleParam);
        }

        /**
         * The push settings provider must be assigned before the presenter factory is created,
         * because the factory keeps the provider reference it is given. Reversing the two
         * statements would hand it null.
         */
        private void initialize(SettingsModule settingsModuleParam) {
            // This provider is not wrapped in DoubleCheck, so each get() asks the module again
            // rather than returning a cached value.
            this.providePushNotificationProviderSettingsProvider = SettingsModule_ProvidePushNotificationProviderSettingsFactory.create(settingsModuleParam, DaggerNatgeoTvApplicationComponent.this.brazePushSettingsProvider);
            // The presenter takes this component's own push settings provider alongside the outer
            // ones, so it must use this.providePushNotificationProviderSettingsProvider and not an
            // outer field.
            this.provideSettingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsPresenterFactory.create(settingsModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideSearchContentProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider, this.providePushNotificationProviderSettingsProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider));
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, this.provideSettingsPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }
    }

    private final class FeedbackComponentImpl implements FeedbackComponent {
        private Provider<Feedback.Presenter> provideFeedbackPresenterProvider;

        private FeedbackComponentImpl(FeedbackModule feedbackModuleParam) {
            initialize(feedbackModuleParam);
        }

        private void initialize(FeedbackModule feedbackModuleParam) {
            this.provideFeedbackPresenterProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackPresenterFactory.create(feedbackModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        /**
         * Members declared on the base activity are set first, then the activity's own presenter.
         * The messages and cast managers come from the outer graph, so every activity injected
         * this way reads the same two providers.
         */
        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            FeedbackActivity_MembersInjector.injectPresenter(instance, this.provideFeedbackPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FeedbackActivity feedbackActivity) {
            injectFeedbackActivity(feedbackActivity);
        }
    }

    private final class QuestionAnswerComponentImpl implements QuestionAnswerComponent {
        private Provider<QuestionAnswer.Presenter> provideQuestionAnswerPresenterProvider;

        private QuestionAnswerComponentImpl(QuestionAnswerModule questionAnswerModuleParam) {
            initialize(questionAnswerModuleParam);
        }

        private void initialize(QuestionAnswerModule questionAnswerModuleParam) {
            // Only the analytics tracker is wired in from the outer graph. Nothing is fetched
            // until the activity is first injected.
            this.provideQuestionAnswerPresenterProvider = DoubleCheck.provider(QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory.create(questionAnswerModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private QuestionAnswerActivity injectQuestionAnswerActivity(QuestionAnswerActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            QuestionAnswerActivity_MembersInjector.injectPresenter(instance, this.provideQuestionAnswerPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(QuestionAnswerActivity questionAnswerActivity) {
            injectQuestionAnswerActivity(questionAnswerActivity);
        }
    }

    /**
     * This is separate from QuestionAnswerComponentImpl even though both supply
     * QuestionAnswer.Presenter. Each component caches its own instance, so a fragment injected
     * here does not share the presenter held by the activity's component.
     */
    private final class QuestionAnswerFragmentComponentImpl implements QuestionAnswerFragmentComponent {
        private Provider<QuestionAnswer.Presenter> provideQuestionAnswerPresenterProvider;

        private QuestionAnswerFragmentComponentImpl(QuestionAnswerFragmentModule questionAnswerFragmentModuleParam) {
            initialize(questionAnswerFragmentModuleParam);
        }

        private void initialize(QuestionAnswerFragmentModule questionAnswerFragmentModuleParam) {
            // This uses the fragment module's factory, not QuestionAnswerModule's. The two
            // presenters can therefore be built differently despite sharing a type.
            this.provideQuestionAnswerPresenterProvider = DoubleCheck.provider(QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory.create(questionAnswerFragmentModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private QuestionAnswerFragment injectQuestionAnswerFragment(QuestionAnswerFragment instance) {
            QuestionAnswerFragment_MembersInjector.injectPresenter(instance, this.provideQuestionAnswerPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(QuestionAnswerFragment questionAnswerFragment) {
            injectQuestionAnswerFragment(questionAnswerFragment);
        }
    }

    private final class ProviderSelectionComponentImpl implements ProviderSelectionComponent {
        private Provider<ProviderSelection.Presenter> provideProviderSelectionPresenterProvider;

        private ProviderSelectionComponentImpl(ProviderSelectionModule providerSelectionModuleParam) {
            initialize(providerSelectionModuleParam);
        }

        private void initialize(ProviderSelectionModule providerSelectionModuleParam) {
            // The service, both config repositories, navigator, authentication manager and tracker
            // are all resolved together when the presenter is first built, which happens during
            // the first injection.
            this.provideProviderSelectionPresenterProvider = DoubleCheck.provider(ProviderSelectionModule_ProvideProviderSelectionPresenterFactory.create(providerSelectionModuleParam, DaggerNatgeoTvApplicationComponent.this.provideProviderServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideAppConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ProviderSelectionActivity injectProviderSelectionActivity(ProviderSelectionActivity instance) {
            // This follows the same base-activity order as the other activity components: messages
            // and cast managers first, then the presenter.
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            ProviderSelectionActivity_MembersInjector.injectPresenter(instance, this.provideProviderSelectionPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ProviderSelectionActivity providerSelectionActivity) {
            injectProviderSelectionActivity(providerSelectionActivity);
        }
    }

    private final class ProviderSignInComponentImpl implements ProviderSignInComponent {
        private Provider<ProviderSignIn.Presenter> provideProviderSignInPresenterProvider;

        private ProviderSignInComponentImpl(ProviderSignInModule providerSignInModuleParam) {
            initialize(providerSignInModuleParam);
        }

        private void initialize(ProviderSignInModule providerSignInModuleParam) {
            // The sign-in presenter receives the same geo repository provider used by the about
            // screen. Any change to that outer field affects both.
            this.provideProviderSignInPresenterProvider = DoubleCheck.provider(ProviderSignInModule_ProvideProviderSignInPresenterFactory.create(providerSignInModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ProviderSignInActivity injectProviderSignInActivity(ProviderSignInActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            ProviderSignInActivity_MembersInjector.injectPresenter(instance, this.provideProviderSignInPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ProviderSignInActivity providerSignInActivity) {
            injectProviderSignInActivity(providerSignInActivity);
        }
    }

    private final class ShowsComponentImpl implements ShowsComponent {
        private Provider<Shows.Presenter> provideShowPresenterProvider;

        private ShowsComponentImpl(ShowsModule showsModuleParam) {
            initialize(showsModuleParam);
        }

        private void initialize(ShowsModule showsModuleParam) {
            // The messages manager reaches this presenter as a provider. That lets the shows
            // screen use the same outer messages provider the activities are injected from.
            this.provideShowPresenterProvider = DoubleCheck.provider(ShowsModule_ProvideShowPresenterFactory.create(showsModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ShowsFragment injectShowsFragment(ShowsFragment instance) {
            ShowsFragment_MembersInjector.injectPresenter(instance, this.provideShowPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ShowsFragment showsFragment) {
            injectShowsFragment(showsFragment);
        }
    }

    private final class ProfilePageComponentImpl implements ProfilePageComponent {
        private Provider<com.evtetec.datg.android.abc.more.Profile.Presenter> provideProfilePresenterProvider;
    }
}
