/*
 * Carries the request type and the layout as fragment arguments and rebuilds them when the
 * fragment attaches. It then injects itself through a subcomponent built from
 * OneIdLicensePlateModule with those values. The request type travels as its enum name, and
 * newInstance and onAttach must agree on the two keys.
 */
package com.evtetec.datg.android.androidtv.oneid.view

import android.content.Context
import android.os.Bundle
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.common.extensions.withBundle
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType
import com.evtetec.datg.nebula.pluto.model.Layout

/** The OneID code screen: the viewer signs in (or creates an account) on another device with the code shown. */
class OneIdLicensePlateFragment : LicensePlateFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = requireArguments()
        // A missing argument gives null. A name that matches no RequestAuthType makes valueOf
        // throw IllegalArgumentException.
        val requestAuthType = arguments.getString(ARG_REQUEST_AUTH_TYPE)?.let(RequestAuthType::valueOf)
        // Injection happens in onAttach, which runs before the fragment's view is created.
        AndroidTvApplication.get(requireActivity()).applicationComponent
            .plus(OneIdLicensePlateModule(this, requestAuthType, arguments.getParcelable(ARG_LAYOUT)))
            .inject(this)
    }

    companion object {
        private const val ARG_REQUEST_AUTH_TYPE = "com.evtetec.datg.android.androidtv.oneid.requestAuthType"
        private const val ARG_LAYOUT = "com.evtetec.datg.android.androidtv.oneid.layout"

        @JvmStatic
        fun newInstance(requestAuthType: RequestAuthType?, layout: Layout?): OneIdLicensePlateFragment =
            OneIdLicensePlateFragment().withBundle(Bundle().apply {
                // The enum's name is stored so that valueOf can rebuild it in onAttach. A null
                // type stores null.
                putString(ARG_REQUEST_AUTH_TYPE, requestAuthType?.name)
                // A null layout is stored as null and read back as null.
                putParcelable(ARG_LAYOUT, layout)
            })
    }
}
