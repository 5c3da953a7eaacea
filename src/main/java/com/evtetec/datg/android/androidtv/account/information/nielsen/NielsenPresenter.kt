/*
 * Fills the Nielsen page in two steps. A section explaining the measurement is added at once. Then
 * the opt-out status is read off the main thread, and a second section with the participation
 * check box is added back on the main thread. The box starts from the status that was read, and
 * each change to it is passed straight to changeOptOutStatus.
 */
package com.evtetec.datg.android.androidtv.account.information.nielsen

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.Information
import com.evtetec.datg.android.androidtv.account.information.section.SectionHeader
import com.evtetec.datg.android.androidtv.account.information.section.SectionItem
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Nielsen page: what is measured, and a check box that is ticked while the viewer takes part (ad tracking
 * allowed); changing it opts in or out.
 */
class NielsenPresenter(
    private val view: Information.View,
    private val messageHandler: MessageHandler,
    private val nielsenManager: NielsenManager
) : Information.Presenter {

    override fun loadContent() {
        // The sizes are computed once and shared by both sections. All of them are null when the
        // view has no context.
        val resources = view.context?.resources
        val sectionPaddingBottom = resources?.getDimensionPixelSize(R.dimen.account_page_text_information_bottom_padding)
        val spaceBetweenItems = resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_space_between_items)
        val subHeaderPaddingBottom = resources?.getDimensionPixelSize(R.dimen.account_page_about_sub_header_padding_bottom)
        // This section is added synchronously, so it is always first, and the status section is
        // appended below it once the read finishes.
        view.addSection(sectionPaddingBottom, spaceBetweenItems,
            SectionHeader(messageHandler.aboutNielsenHeader, subHeaderPaddingBottom),
            listOf(SectionItem.Info(messageHandler.aboutNielsenMessage)))
        // onErrorReturnItem(false) means a failed read still adds the second section, with the box
        // unticked. subscribeOn(io) moves the read off the main thread, and observeOn returns the
        // result to it so that addSection touches views on the main thread.
        nielsenManager.checkOptOutStatus()
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ trackingEnabled ->
                view.addSection(sectionPaddingBottom, spaceBetweenItems,
                    SectionHeader(messageHandler.aboutNielsenSubHeader, subHeaderPaddingBottom),
                    listOf(SectionItem.Info(messageHandler.aboutNielsenSubMessage),
                        SectionItem.CheckBox(messageHandler.aboutNielsenCheckBox, trackingEnabled) { nielsenManager.changeOptOutStatus(it) }))
            }, { Groot.error(TAG, "Nielsen opt-out status not read", it) })
    }

    private companion object {
        const val TAG = "NielsenPresenter"
    }
}
