package com.evtetec.datg.android.androidtv.tvprovider

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment

/** The TV-provider activation code screen: another device signs this one in with the code shown. */
class TvProviderLicensePlateFragment : LicensePlateFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(TvProviderLicensePlateModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TvProviderLicensePlateFragment()
    }
}
