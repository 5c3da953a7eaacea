/*
 * Keeps one Bundle across activity recreation in a fragment found or added by tag. getInstance
 * returns the existing instance, or adds a new one with the tag and no container. pushBundle
 * stores a bundle and popBundle hands it back once. The _nr_trace field and its setter implement
 * the New Relic TraceFieldInterface.
 */
package com.evtetec.datg.android.abc.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

/**
 * Retained fragment that holds a bundle so it survives configuration changes.
 */
@Instrumented
class SavedInstanceFragment : Fragment(), TraceFieldInterface {
    /**
     * Stays null until pushBundle is called. A second push replaces the first bundle.
     */
    private var bundle: Bundle? = null
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun pushBundle(instanceState: Bundle) {
        bundle = instanceState
    }

    fun popBundle(): Bundle? {
        val transporter = bundle
        // Clearing the field makes the bundle one-shot: a second popBundle returns null.
        bundle = null
        return transporter
    }

    init {
        // A retained instance is kept when the activity is recreated, so the bundle field outlives
        // that change.
        retainInstance = true
    }

    /**
     * New Relic instrumentation supplies the trace through this TraceFieldInterface method.
     */
    override fun _nr_setTrace(nrTrace: Trace?) {
        _nr_trace = nrTrace
    }

    @JvmField
    var _nr_trace: Trace? = null

    companion object {
        private const val TAG = "SavedInstanceFragment"

        @JvmStatic
        fun getInstance(fragmentManager: FragmentManager): SavedInstanceFragment {
            // The as? cast yields null if the tag is held by another fragment type, and a new
            // instance is then added.
            var f = fragmentManager.findFragmentByTag(TAG) as? SavedInstanceFragment
            if (f == null) {
                f = SavedInstanceFragment()
                // commitAllowingStateLoss avoids an exception when called after the host has saved
                // its state. The add is scheduled rather than run at once, and the new object is
                // returned.
                fragmentManager.beginTransaction().add(f, TAG).commitAllowingStateLoss()
            }
            return f
        }
    }
}
