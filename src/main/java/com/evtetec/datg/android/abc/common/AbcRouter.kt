/*
 * Turns navigation requests from the Router interface into Android activity launches, all made
 * through the one injected Context. Single screens start directly from an intent built by the
 * target activity's newIntent factory. Deep-link paths instead build a back stack with
 * TaskStackBuilder, so Back leads through sensible parent screens. The private helpers
 * buildHomeIntent, buildContentDetailsIntent and liveStartActivity keep the flag choice and the
 * phone-versus-tablet choice in one place. createAuthIntent supplies the sign-in intent for every
 * authentication route. OneID login and registration go to the session delegate, and its Maybe is
 * returned unchanged.
 */
package com.evtetec.datg.android.abc.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.TaskStackBuilder
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenWebViewActivity
import com.evtetec.datg.android.abc.chromecast.controller.CastExpandedControllerActivity
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.ui.WebViewActivity
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.details.ContentDetailsActivity
import com.evtetec.datg.android.abc.details.TabletContentDetailsActivity
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity
import com.evtetec.datg.android.abc.help.feedback.FeedbackActivity
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity
import com.evtetec.datg.android.abc.main.MainActivity
import com.evtetec.datg.android.abc.more.about.AbcAboutActivity
import com.evtetec.datg.android.abc.more.debugsettings.DebugSettingsActivity
import com.evtetec.datg.android.abc.more.help.AbcHelpActivity
import com.evtetec.datg.android.abc.more.settings.AbcSettingsActivity
import com.evtetec.datg.android.abc.player.VodPlayerActivity
import com.evtetec.datg.android.abc.reboarding.ReboardingActivity
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity
import com.evtetec.datg.android.abc.signin.SignInSuccessActivity
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector holds one shared instance, so it keeps no per-screen state: each method reads only
 * its arguments and the injected collaborators.
 */
@Singleton
open class AbcRouter @Inject constructor(private val context: Context,
                                    private val sessionDelegate: OneIdSessionDelegate
) : Router {

    override fun home() {
        // The fade animations apply only to this launch, and the intent keeps the existing task,
        // whereas homeAsDeepLink clears it.
        context.startActivity(buildHomeIntent(false),
                ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
    }

    override fun homeAsDeepLink() {
        context.startActivity(buildHomeIntent(true),
                ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
    }

    override fun webView(url: String, title: String) {
        context.startActivity(WebViewActivity.newIntent(context, url, title).apply {
            // Assigning flags replaces any flags the factory set. FLAG_ACTIVITY_NEW_TASK lets the
            // launch succeed even when the injected Context is not an Activity, which Android
            // otherwise rejects; the same pattern repeats below.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun openWebViewWithBackStackForContentDetails(contentHolder: ContentHolder, uri: Uri) {
        // Builds a three-level stack of home, then details, then the web page, so Back from the
        // page returns to the content details and then to home. The order of the addNextIntent
        // calls is the stack order, and the last one is the visible screen.
        TaskStackBuilder.create(context)
                .apply {
                    addNextIntent(buildHomeIntent(true))
                    addNextIntent(buildContentDetailsIntent(contentHolder))
                    addNextIntent(WebViewActivity.newIntent(context, uri.toString()).apply {
                        // The URI is attached as intent data as well as passed as a string to the
                        // factory.
                        data = uri
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                .startActivities()
    }

    override fun locationSettings() {
        // CLEAR_TASK together with NEW_TASK clears the task the settings screen opens into before
        // showing it.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
        context.startActivity(intent)
    }

    override fun permissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .apply {
                    // The package URI built from this app's package name makes the system open
                    // this app's own details page.
                    data = Uri.fromParts("package", context.packageName, null)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
        context.startActivity(intent)
    }

    override fun goToFeedback(layout: Layout?) {
        context.startActivity(FeedbackActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToReboarding(layout: Layout) {
        context.startActivity(ReboardingActivity.newIntent(context, layout).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToCastExpandedControls() {
        context.startActivity(CastExpandedControllerActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToDebugSettings() {
        context.startActivity(DebugSettingsActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToSettings() {
        context.startActivity(AbcSettingsActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToAboutMenu() {
        context.startActivity(AbcAboutActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToHelpPage() {
        context.startActivity(AbcHelpActivity.newIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToQuestionAnswer(issue: HelpIssue) {
        context.startActivity(QuestionAnswerActivity.newIntent(context, issue).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun browser(url: String): Boolean {
        val uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val packageManager = context.packageManager
        // Asks the package manager which activities can handle the view intent. Starting one with
        // no handler would throw ActivityNotFoundException, so the method returns false instead
        // and lets the caller try something else.
        val handlers = packageManager.queryIntentActivities(browserIntent, 0)

        if (handlers.size > 0) {
            context.startActivity(browserIntent)
            return true
        }

        return false
    }

    override fun externalAppOrBrowser(link: Link) {
        // Tries the link's value first and falls back to urlValue only when nothing handles the
        // first. If neither resolves, nothing is opened and no error is raised.
        if (browser(link.value)) return
        if (browser(link.urlValue)) return
    }

    override fun launchOneIdLogin(): Maybe<Unit> {
        return sessionDelegate.launchLogin()
    }

    override fun launchOneIdRegistration(): Maybe<Unit> {
        return sessionDelegate.launchRegistration()
    }

    override fun nielsenWebView(url: String, title: String) {
        context.startActivity(NielsenWebViewActivity.newIntent(context, url, title).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToLiveEventPage(layout: Layout, eventId: String?, videoStartSource: String?) {
        context.startActivity(LiveEventActivity.newIntent(context, layout, eventId, videoStartSource).apply {
            // CLEAR_TOP means that if a live-event screen already sits in the task, the screens
            // above it are closed and it receives this intent, so a second copy is not stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun liveScheduleAsDeepLink() {
        // The deep-link variants pass true, so the main screen starts in a cleared task.
        // liveSection passes false and keeps the current stack.
        liveStartActivity(MainActivity.getScheduleIntent(context), true)
    }

    override fun liveSection(section: String?) {
        liveStartActivity(MainActivity.getLiveIntent(context, section), false)
    }

    override fun liveSectionAsDeepLink() {
        liveStartActivity(MainActivity.getLiveIntent(context), true)
    }

    override fun goToShowsPage(section: String?) {
        context.startActivity(MainActivity.getShowsIntent(context, section).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun goToContentDetailsAboutPage(about: LayoutModule, show: Show?, theme: Theme?) {
        context.startActivity(ContentDetailsAboutActivity.newIntent(context, about, show, theme).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun startPlayer(playerData: PlayerData) {
        // Uses the same CLEAR_TOP rule, so an existing player in the task is brought forward
        // rather than stacked again.
        context.startActivity(VodPlayerActivity.newIntent(context, playerData, VodPlayerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun startPlayerAsDeepLinkWithShow(playerData: PlayerData, contentHolder: ContentHolder) {
        // The details screen and its manifest-declared parents go first, then the player on top,
        // so leaving the player lands on the show's details page.
        TaskStackBuilder.create(context)
                .apply {
                    addNextIntentWithParentStack(buildContentDetailsIntent(contentHolder))
                    addNextIntent(VodPlayerActivity.newIntent(context, playerData, VodPlayerActivity::class.java))
                }
                .startActivities()
    }

    override fun authentication(playerData: PlayerData?, heroData: HeroData?, brand: Brand?, isLive: Boolean) {
        context.startActivity(createAuthIntent(playerData, heroData, brand, isLive).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun authenticationForLive(brand: Brand?) {
        // The named arguments leave playerData and heroData null, so the sign-in screen gets only
        // the brand and the live flag.
        authentication(brand = brand, isLive = true)
    }

    override fun authenticationForPlayerAsDeepLinkWithShow(playerData: PlayerData, contentHolder: ContentHolder) {
        TaskStackBuilder.create(context)
                .apply {
                    addNextIntentWithParentStack(buildContentDetailsIntent(contentHolder))
                    // Builds the same back stack as startPlayerAsDeepLinkWithShow, but the sign-in
                    // screen sits on top in place of the player and is built from playerData
                    // alone.
                    addNextIntent(createAuthIntent(playerData))
                }
                .startActivities()
    }

    override fun authenticationForLiveAsDeeplink() {
        TaskStackBuilder.create(context)
                .apply {
                    // The main screen on its live tab, plus its declared parents, sits beneath the
                    // live sign-in screen.
                    addNextIntentWithParentStack(MainActivity.getLiveIntent(context))
                    addNextIntent(createAuthIntent(isLive = true))
                }
                .startActivities()
    }

    override fun authenticationSuccess(playerData: PlayerData?, heroData: HeroData?, layout: Layout?, layoutType: AuthLayoutType, brand: Brand?) {
        context.startActivity(SignInSuccessActivity.newIntent(context, playerData, heroData, layout, layoutType, brand).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun contentDetails(contentHolder: ContentHolder, section: String?, source: String?) {
        context.startActivity(buildContentDetailsIntent(contentHolder, section, source).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun contentDetailsAsDeepLink(contentHolder: ContentHolder, section: String?) {
        TaskStackBuilder.create(context)
                .apply {
                    // A single details intent, tagged with the source "deeplink". Its
                    // manifest-declared parents supply whatever sits below it.
                    addNextIntentWithParentStack(buildContentDetailsIntent(contentHolder, section, "deeplink"))
                }
                .startActivities()
    }

    /**
     * For example, clearTask true gives NEW_TASK or CLEAR_TASK, so the task is emptied and home
     * becomes its root. False gives NEW_TASK alone and keeps the existing screens.
     */
    private fun buildHomeIntent(clearTask: Boolean) : Intent {
        val intent = MainActivity.getIntent(context)

        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return intent
    }

    private fun buildContentDetailsIntent(contentHolder: ContentHolder, section: String? = null, source: String? = null) : Intent {
        // One factory builds both variants and only the target class differs, chosen by the tablet
        // check. Both activities therefore receive the same extras.
        val javaClass = if (context.isTablet()) {
            TabletContentDetailsActivity::class.java
        } else {
            ContentDetailsActivity::class.java
        }
        return ContentDetailsActivity.newIntent(context, contentHolder, section, source, javaClass)
    }

    /**
     * Makes the same flag choice as buildHomeIntent, but it overwrites the flags of an intent
     * built elsewhere and starts that intent at once.
     */
    private fun liveStartActivity(intent: Intent, clearTask: Boolean) {
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    /**
     * It is open and protected so a subclass can swap in another sign-in screen. Every
     * authentication method here routes through it, including the back-stack variants.
     */
    protected open fun createAuthIntent(playerData: PlayerData? = null, heroData: HeroData? = null, brand: Brand? = null, isLive: Boolean = false) : Intent {
        return ProviderSelectionActivity.newIntent(context, playerData, heroData, brand, isLive)
    }
}
