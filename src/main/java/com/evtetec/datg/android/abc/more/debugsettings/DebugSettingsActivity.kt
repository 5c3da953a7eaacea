/*
 * Activity that places the debug settings fragment in its content area. Its factory intent picks a
 * tablet subclass from a resource flag.
 */
package com.evtetec.datg.android.abc.more.debugsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.datg.android.abc.R
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragment

/** Hosts the debug-settings library's screen, opened from the profile menu. */
open class DebugSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would drop that fragment's
        // restored state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, DebugSettingsFragment()).commit()
    }

    companion object {
        /**
         * Targets TabletDebugSettingsActivity when R.bool.isTablet is true for the current
         * configuration, otherwise this class.
         */
        fun newIntent(context: Context) = Intent(context,
            if (context.resources.getBoolean(R.bool.isTablet)) TabletDebugSettingsActivity::class.java else DebugSettingsActivity::class.java)
    }
}
