/*
 * Hosts the account screen: it reads an optional Layout and a subsection name from its arguments,
 * builds an injection component from the layout, and swaps child content fragments into
 * R.id.accountContentView when asked. newInstance packs both arguments, and onCreate unpacks them
 * and injects before anything else uses the injected members.
 */
package com.evtetec.datg.android.androidtv.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.withBundle
import com.evtetec.datg.nebula.pluto.model.Layout

class AccountFragment : BaseAccountFragment() {

    private fun inject(layout: Layout?) {
        val component = AndroidTvApplication.get(requireActivity()).applicationComponent
                .plus(AccountModule(this, layout))
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // With no arguments bundle, injection is skipped and currentSubSection keeps whatever
        // value it already had.
        if (bundle != null) {
            val layout = bundle.getParcelable<Layout>(ARG_LAYOUT)
            inject(layout)
            // A missing subsection entry falls back to the given default string.
            val subSection = bundle.getString(ARG_SUBSECTION, "")
            currentSubSection = subSection
        }
    }

    override fun updateFragment(fragment: Fragment): Boolean {
        // Returns false instead of touching childFragmentManager while detached, because that
        // getter throws when the fragment is not added; the presenter treats false as a failed
        // load.
        if (!isAdded) return false
        childFragmentManager.beginTransaction()
                .replace(R.id.accountContentView, fragment)
                .commit()
        return true
    }

    companion object {
        private const val TAG = "AccountFragment"
        private const val ARG_LAYOUT = "com.evtetec.datg.android.androidtv.account.layout"
        private const val ARG_SUBSECTION = "com.evtetec.datg.android.androidtv.account.subsection"

        @JvmStatic
        fun newInstance(layout: Layout?, subSection: String = ""): Fragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_LAYOUT, layout)
            bundle.putString(ARG_SUBSECTION, subSection)
            return AccountFragment().withBundle(bundle)
        }
    }
}
