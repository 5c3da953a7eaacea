/*
 * Shows the About screen. The fragment injects its presenter and repositories through a
 * subcomponent built from AboutModule, and wires each info row to presenter.goToLink with a URL
 * from AppConfigRepository. Rows whose locale-dependent URL is empty are hidden. The presenter is
 * initialized in onViewCreated and destroyed in onDestroyView. It fills in the version, publish
 * text and CCPA row through the About.View methods. Those methods use requireView, so they only
 * work while the view exists. Page exit is tracked both on back press and on leaving the
 * navigation item.
 */
package com.evtetec.datg.android.abc.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import javax.inject.Inject
/**
 * These extensions call findViewById on every access and cache nothing, so each use repeats the
 * view lookup.
 */
private val View.aboutPrivacyTextView get() = findViewById<android.widget.TextView>(R.id.aboutPrivacyTextView)
private val View.aboutTermsTextView get() = findViewById<android.widget.TextView>(R.id.aboutTermsTextView)
private val View.supplementalAboutTermsTextView get() = findViewById<android.widget.TextView>(R.id.supplementalAboutTermsTextView)
private val View.aboutNielsonTextView get() = findViewById<android.widget.TextView>(R.id.aboutNielsonTextView)
private val View.aboutAdChoicesTextView get() = findViewById<android.widget.TextView>(R.id.aboutAdChoicesTextView)
private val View.aboutWebAddress get() = findViewById<android.widget.TextView>(R.id.aboutWebAddress)
private val View.aboutLgpdTextView get() = findViewById<android.widget.TextView>(R.id.aboutLgpdTextView)
private val View.aboutVersion get() = findViewById<android.widget.TextView>(R.id.aboutVersion)
private val View.aboutPublish get() = findViewById<android.widget.TextView>(R.id.aboutPublish)
private val View.aboutCcpaPrivacyPolicy get() = findViewById<android.widget.TextView>(R.id.aboutCcpaPrivacyPolicy)

class AboutFragment : NavigationItemFragment(), About.View {

    @Inject lateinit var presenter: About.Presenter
    @Inject lateinit var geoRepository: GeoStatusRepository
    @Inject lateinit var appConfigRepository: AppConfigRepository

    // Every @Inject field is uninitialized until this runs, so onCreate calls it before touching
    // the presenter.
    private fun inject() {
        getApplicationComponent(this)
                .plus(AboutModule(this))
                .inject(this)
    }

    // Records the page exit, then returns whatever the base class decides about consuming the back
    // press.
    override fun onBackPressed(): Boolean {
        presenter.trackPageExit()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        // This has to follow inject(), because the presenter only exists after injection.
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onExitNavigationItem() {
        super.onExitNavigationItem()
        presenter.trackPageExit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun onDataSetChanged() {

    }

    // The presenter is torn down with the view rather than the fragment. Since onViewCreated calls
    // init again, each view instance gets one init/destroy pair.
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // The presenter may call the update methods back from here. That works because requireView
        // already returns the new view.
        presenter.init()

        // This one locale chooses the supplemental terms, ad choices and LGPD URLs below.
        val locale = geoRepository.getDefaultLanguageLocale()

        requireView().aboutPrivacyTextView.setOnClickListener {
            // These URLs are read when the row is clicked. The supplemental terms and LGPD links,
            // by contrast, are read once when the view is created.
            presenter.goToLink(appConfigRepository.getPrivacyPolicyUrl(), getString(R.string.about_privacy_policy))
        }

        requireView().aboutTermsTextView.setOnClickListener {
            presenter.goToLink(appConfigRepository.getTermsOfUseUrl(), getString(R.string.about_terms_of_use))
        }

        val termsOfUseLink = appConfigRepository.getSupplementalTermsOfUseUrl(locale)

        // An empty URL hides the row. For example, a locale with no supplemental terms returns "",
        // the row becomes GONE, and its click listener can never fire.
        requireView().supplementalAboutTermsTextView.visibility = if (termsOfUseLink.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().supplementalAboutTermsTextView.setOnClickListener {
            presenter.goToLink(termsOfUseLink, getString(R.string.about_supplemental_terms_of_use))
        }

        // The Nielsen flag is read once per view creation. A later change only takes effect the
        // next time the view is created.
        requireView().aboutNielsonTextView.visibility = if (Guardians.isNielsenEnabled) View.VISIBLE else View.GONE
        requireView().aboutNielsonTextView.setOnClickListener { presenter.gotToNielsenLink() }

        requireView().aboutAdChoicesTextView.setOnClickListener {
            presenter.goToLink(appConfigRepository.getAdChoicesUrl(locale), getString(R.string.about_ad_choices))
        }

        // The row reads the address it opens.
        requireView().aboutWebAddress.text = appConfigRepository.getAboutWebsiteUrl()
        requireView().aboutWebAddress.setOnClickListener {
            presenter.goToLink(appConfigRepository.getAboutWebsiteUrl(), getString(R.string.app_name))
        }

        // Follows the same rule as the supplemental terms: an empty URL for this locale hides the
        // row.
        val lgpdLink = appConfigRepository.getAboutLgpdUrl(locale)

        requireView().aboutLgpdTextView.visibility = if (lgpdLink.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().aboutLgpdTextView.setOnClickListener {
            presenter.goToLink(lgpdLink, getString(R.string.about_lgpd))
        }
    }

    override fun updateAppInfo(appName: String, version: String) {
        // If the fragment is detached, activity is null and the text is set to null.
        requireView().aboutVersion.text = activity?.getString(R.string.app_version_text, appName, version)
    }

    override fun updateCopyrightYear(aboutPublishText: String) {
        requireView().aboutPublish.text = aboutPublishText
    }

    // The CCPA row becomes visible only once the presenter calls this. The title serves as both
    // the row label and the page title passed to goToLink.
    override fun updateCcpaPrivacyPolicy(title: String, url: String) {
        requireView().aboutCcpaPrivacyPolicy.text = title
        requireView().aboutCcpaPrivacyPolicy.setOnClickListener {
            presenter.goToLink(url, title)
        }
        requireView().aboutCcpaPrivacyPolicy.visibility = View.VISIBLE
    }
}
