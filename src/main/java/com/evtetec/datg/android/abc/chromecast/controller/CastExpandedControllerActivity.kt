/*
 * Hosts the expanded cast controls screen. On creation it reuses a fragment restored into the
 * controls container, or asks the injected chooser for one built from the shared cast context, and
 * then sets up a toolbar with up navigation. Both the back key and the home button go through
 * finishActivityWithAnimation, which returns the playback position as a result before sliding the
 * screen out. The companion picks this class on phones and the tablet subclass on other devices,
 * so callers should build their intent through newIntent.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.setupCastMenuItemForCasting
import com.evtetec.datg.android.abc.common.di.CastComponent
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.appbar.AbcActionBar
import com.google.android.gms.cast.framework.CastContext

open class CastExpandedControllerActivity : BaseActivity() {

    /**
     * This is the fragment shown in controlsContainerView. It is kept so that onSaveInstanceState
     * can remove it when the activity is finishing.
     */
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in, R.anim.no_change)
        setContentView(R.layout.activity_expanded_controller)

        // The cast succeeds only if the application component implements CastComponent; otherwise
        // it throws ClassCastException.
        val castComponent = applicationComponent as CastComponent
        val expandedFragmentChooser = castComponent.castExpandedChooser()

        // After a configuration change, the fragment manager has already re-added the fragment, so
        // it is reused rather than created again.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.controlsContainerView)
        fragment = restoredFragment ?: expandedFragmentChooser.getExpandedFragment(CastContext.getSharedInstance(this))
        expandedFragmentChooser.performOnActivityCreate(this)
        // Adding only when nothing was restored keeps a second copy from stacking in the same
        // container.
        if (restoredFragment == null) fragment?.let {
            supportFragmentManager.beginTransaction().add(R.id.controlsContainerView, it).commit()
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        // Must call this before getSupportActionBar();
        setupActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<AbcActionBar>(R.id.abcActionBar).setNavigationIcon(R.drawable.ic_expand_less)
    }

    /**
     * Puts currentVideoPosition under the position extra and finishes with the given code. With
     * the defaults, the caller receives code 3 and position 0.
     */
    fun finishActivityWithAnimation(
        resultCode: Int = 3,
        currentVideoPosition: Int? = 0
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra("result_intent_position_extra", currentVideoPosition)
        setResult(resultCode, resultIntent)
        finish()
        overridePendingTransition(0, R.anim.slide_out)
    }

    override fun onBackPressed() {
        finishActivityWithAnimation()
    }

    override fun onDestroy() {
        overridePendingTransition(0, R.anim.slide_out)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.chromecast, menu)

        setupCastMenuItemForCasting(
            menu,
            R.id.chromecast_menu_item, { }, {}, null
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishActivityWithAnimation()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * When the activity is finishing, the fragment is removed before the superclass saves state,
     * so the saved state no longer holds it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (isFinishing) {
            fragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }

        super.onSaveInstanceState(outState)
    }

    fun updateToolbarTitle(title: String) {
        findViewById<AbcActionBar>(R.id.abcActionBar).title = title
    }

    companion object {
        fun getClass(context: Context): Class<out CastExpandedControllerActivity> {
            return if (context.isPhone) CastExpandedControllerActivity::class.java else TabletCastExpandedControllerActivity::class.java
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, getClass(context))
        }
    }
}
