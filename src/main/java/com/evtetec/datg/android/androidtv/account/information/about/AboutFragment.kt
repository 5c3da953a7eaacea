package com.evtetec.datg.android.androidtv.account.information.about

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.account.information.InformationFragment

/** The account's legal page: terms, privacy and the choices the viewer can make. */
class AboutFragment : InformationFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(AboutModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }
}
