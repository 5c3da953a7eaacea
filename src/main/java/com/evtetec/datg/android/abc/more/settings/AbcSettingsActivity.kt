/*
 * Shows the settings screen by hosting SettingsFragment in the single-fragment layout, and
 * newIntent sends tablets to a tablet subclass. The fragment is added only when there is no saved
 * state. Back and up presses reach the hosted fragment first, then the default back handling.
 */
package com.evtetec.datg.android.abc.more.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.settings.SettingsFragment

open class AbcSettingsActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {

            // The device type picks the target: TabletAbcSettingsActivity on tablets and this
            // class on other devices.
            val activity = if (context.isTablet()) {
                TabletAbcSettingsActivity::class.java
            } else {
                AbcSettingsActivity::class.java
            }

            return Intent(context, activity)
        }
    }

    private fun addSettingsFragment() {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.frame_content, SettingsFragment())
                .commit()
    }

    /**
     * The fragment is notified only if it is a NavigationItemFragment, and the base back handling
     * then always runs.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.frame_content) as? NavigationItemFragment)?.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment)
        // A restored instance already has its fragment, so the fragment is added only on the first
        // creation.
        if (savedInstanceState == null) {
            addSettingsFragment()
        }
    }

    /**
     * Handle up action click.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up is handled as back, while the super result is still returned to the menu system.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
