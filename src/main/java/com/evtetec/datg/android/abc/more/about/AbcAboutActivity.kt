/*
 * Shows the about screen in an activity that hosts one fragment, and picks a tablet subclass when
 * it is launched through newIntent. onCreate inflates the single-fragment layout and adds
 * AboutFragment only on a fresh start. Back and up presses first let the hosted fragment react,
 * then fall through to the default back handling.
 */
package com.evtetec.datg.android.abc.more.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.about.AboutFragment
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment

open class AbcAboutActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {

            // Tablets are sent to TabletAbcAboutActivity and other devices to this class, so
            // callers should build their intent here rather than naming a class.
            val activity = if (context.isTablet()) {
                TabletAbcAboutActivity::class.java
            } else {
                AbcAboutActivity::class.java
            }

            return Intent(context, activity)
        }

        private const val TAG = "AbcAboutActivity"
    }

    /**
     * Puts the about fragment into the content frame.
     */
    private fun addAboutFragment() {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.frame_content, AboutFragment())
                .commit()
    }

    /**
     * The fragment is only notified when it is a NavigationItemFragment, and super still runs
     * afterwards, so the base activity's back behaviour always follows.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.frame_content) as? NavigationItemFragment)?.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_fragment)
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // here would put a second copy into frame_content.
        if (savedInstanceState == null) {
            addAboutFragment()
        }
    }

    /**
     * Handle up action click.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow goes through the same back path so the fragment sees it, and the super
        // result is still returned.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
