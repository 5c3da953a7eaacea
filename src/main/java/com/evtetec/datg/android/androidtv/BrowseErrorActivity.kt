package com.evtetec.datg.android.androidtv

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** An error screen of its own, built from its intent; its caller receives the result of how it closed. */
class BrowseErrorActivity : FragmentActivity() {

    private val errorFragment get() = supportFragmentManager.findFragmentById(android.R.id.content) as? AndroidTvErrorFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AndroidTvErrorFragment.newInstance(intent.extras))
                .commit()
        }
    }

    override fun onBackPressed() {
        errorFragment?.onBackPressed() ?: super.onBackPressed()
    }
}
