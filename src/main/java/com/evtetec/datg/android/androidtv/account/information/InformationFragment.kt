/*
 * Base page for account screens that draw stacked sections of text, buttons and check boxes.
 * presenter must be injected by a subclass before onViewCreated, which finds the section container
 * and calls loadContent. The presenter answers with addSection calls, and each call appends one
 * section in call order. showPrivacyChoicesModal opens the marketing privacy settings and shows
 * fallbackMessage as a long toast if that fails. It keeps the privacy subscription so it can be
 * replaced, or disposed with the view.
 */
package com.evtetec.datg.android.androidtv.account.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem
import com.evtetec.datg.android.androidtv.account.information.section.addContainer
import com.evtetec.datg.android.androidtv.account.information.section.addHeader
import com.evtetec.datg.android.androidtv.account.information.section.inflateSectionView
import com.evtetec.datg.android.androidtv.account.information.section.into
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.groot.Groot
import io.reactivex.disposables.Disposable

/**
 * A page of the account that shows sections of text, buttons and check boxes, as its presenter adds them.
 */
abstract class InformationFragment : Fragment(), Information.View {

    lateinit var presenter: Information.Presenter
    /**
     * This field is read only by showPrivacyChoicesModal, so it must be injected before that
     * method is first called.
     */
    lateinit var marketingPrivacy: MarketingPrivacy

    /**
     * The container is null before onViewCreated, and any addSection call that arrives earlier is
     * dropped.
     */
    private var sectionsContainer: ViewGroup? = null
    private var privacyDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is looked up before loadContent so that sections added synchronously
        // already have a parent.
        sectionsContainer = view.findViewById(R.id.informationSectionsContainer)
        presenter.loadContent()
    }

    /** Adds a section with [sectionHeader] over [items], [paddingBottom] below it and [spaceBetweenItems] between them. */
    override fun addSection(paddingBottom: Int?, spaceBetweenItems: Int?, sectionHeader: SectionHeader, items: List<SectionItem>) {
        val container = sectionsContainer ?: return
        // into(container) appends the section. A section added later, for example from an
        // asynchronous result, therefore lands below the ones already shown.
        inflateSectionView(paddingBottom, spaceBetweenItems) {
            addHeader(sectionHeader)
            addContainer(items)
        }.into(container)
    }

    /** Opens the privacy settings; where they can't be shown, [fallbackMessage] tells where to make the choices. */
    override fun showPrivacyChoicesModal(fallbackMessage: String) {
        // The earlier request is disposed first, so opening the choices again keeps only one
        // privacy subscription alive.
        privacyDisposable?.dispose()
        privacyDisposable = marketingPrivacy.showMarketingPrivacySettings(requireActivity())
            .subscribe({}, {
                Groot.warn(TAG, "Privacy choices not shown", it)
                Toast.makeText(requireContext(), fallbackMessage, Toast.LENGTH_LONG).show()
            })
    }

    override fun onDestroyView() {
        // The request is disposed with the view so that a late error does not show a toast for a
        // page that is gone.
        privacyDisposable?.dispose()
        super.onDestroyView()
    }

    private companion object {
        const val TAG = "InformationFragment"
    }
}
