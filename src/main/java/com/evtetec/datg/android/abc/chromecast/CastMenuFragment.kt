package com.evtetec.datg.android.abc.chromecast

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Holds an activity's [CastMenu.View]: puts the cast icon into the action bar's menu and follows the
 * cast state while the activity is resumed. Without Play Services the activity gets no cast menu.
 */
class CastMenuFragment : Fragment() {

    private var castMenuView: CastMenu.View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        castMenuView = CastMenuView.addToActivity(requireActivity() as AppCompatActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        castMenuView?.prepareCastMenu(menu, activity as? AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        castMenuView?.onResume()
        if (requireArguments().getBoolean(ARG_SAFE_TO_SHOW_OVERLAY)) castMenuView?.safeToShowCastOverlay()
    }

    override fun onPause() {
        castMenuView?.onPause()
        super.onPause()
    }

    companion object {
        private const val TAG = "CastMenuFragment"
        private const val ARG_SAFE_TO_SHOW_OVERLAY = "safeToShowOverlay"

        /** Adds the cast menu once per activity; [safeToShowOverlay] lets the cast state show the introductory overlay. */
        fun addToActivity(activity: AppCompatActivity, safeToShowOverlay: Boolean) {
            if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                activity.supportFragmentManager.beginTransaction()
                    .add(CastMenuFragment().apply { arguments = bundleOf(ARG_SAFE_TO_SHOW_OVERLAY to safeToShowOverlay) }, TAG)
                    .commit()
            }
        }
    }
}
