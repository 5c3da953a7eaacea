/*
 * Shows the help screen by hosting HelpFragment in the single-fragment layout, and sends tablets
 * to a tablet subclass through newIntent. The fragment is added only on a fresh start. Back and up
 * presses notify the hosted fragment before the default back handling runs.
 */
package com.evtetec.datg.android.abc.more.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.help.HelpFragment

open class AbcHelpActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {

            // The device type alone picks the target class: TabletAbcHelpActivity on tablets and
            // this class otherwise.
            val activity = if (context.isTablet()) {
                TabletAbcHelpActivity::class.java
            } else {
                AbcHelpActivity::class.java
            }

            return Intent(context, activity)
        }
    }

    private fun addSettingsFragment() {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.frame_content, HelpFragment())
                .commit()
    }

    /**
     * Only a NavigationItemFragment in frame_content is told about the press, and super always
     * runs after it.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.frame_content) as? NavigationItemFragment)?.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment)
        // On recreation the saved fragment comes back on its own, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            addSettingsFragment()
        }
    }

    /**
     * Handle up action click.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow reuses the back path, and the super call still decides the returned value.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
