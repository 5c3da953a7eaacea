package com.evtetec.datg.android.androidtv.account.information.nielsen

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.account.information.InformationFragment

/** The account's Nielsen page: what Nielsen measures and the viewer's choice to take part. */
class NielsenFragment : InformationFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(NielsenModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NielsenFragment()
    }
}
