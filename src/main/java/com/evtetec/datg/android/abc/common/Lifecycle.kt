/*
 * Presenter hooks to call as its screen resumes, pauses and is destroyed.
 */
package com.evtetec.datg.android.abc.common

interface Lifecycle {
    interface Presenter {
        fun onResume()
        fun onPause()
        fun onDestroy()
    }
}
