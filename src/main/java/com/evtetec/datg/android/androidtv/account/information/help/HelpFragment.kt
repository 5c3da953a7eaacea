/*
 * Help page that reuses InformationFragment's layout and section drawing. onAttach builds a
 * HelpModule subcomponent around this fragment and injects it, so the presenter is set before
 * onViewCreated calls loadContent.
 */
package com.evtetec.datg.android.androidtv.account.information.help

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.account.information.InformationFragment

/** The account's help page: where to get help and send feedback. */
class HelpFragment : InformationFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(HelpModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HelpFragment()
    }
}
