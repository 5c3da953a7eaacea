/*
 * Hosts the product settings page. It lays out a container and puts the product account fragment
 * in it, and newIntent builds the intent that opens this activity with a settings resource.
 */
package com.evtetec.datg.android.androidtv.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.BaseActivity

/** The product's settings page, for the settings resource it is opened with. */
class AccountSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_settings)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second page on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.accountSettingsContainer, AccountProductFragment()).commit()
        }
    }

    companion object {
        /** AccountProductFragment reads the resource under this key. */
        private const val EXTRA_SETTINGS_RESOURCE = "SETTINGS_RESOURCE"

        @JvmStatic
        fun newIntent(context: Context, resourceId: String?): Intent =
            Intent(context, AccountSettingsActivity::class.java).putExtra(EXTRA_SETTINGS_RESOURCE, resourceId)
    }
}
