/*
 * View contract holding a back-press flag and a loading toggle.
 */
package com.evtetec.datg.android.abc.profile.resiliency

interface ProfileResiliency {

    interface View {
        var onBackPressedEnabled: Boolean
        fun toggleLoadingState(isLoading: Boolean)
    }
}
