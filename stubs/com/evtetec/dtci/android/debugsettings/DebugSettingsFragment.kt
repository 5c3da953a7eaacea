// Stand-in for the debug-settings library's screen: shows the backend environment the app uses and switches it
// (clearing the app's data and restarting, as a new environment needs).
package com.evtetec.dtci.android.debugsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class DebugSettingsFragment : Fragment() {
    lateinit var presenter: DebugSettingsPresenter
    private lateinit var environment: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as DebugSettingsComponentProvider).provideDebugSettingsComponent(DebugSettingsFragmentModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(48, 48, 48, 48)
        environment = TextView(context).also { addView(it) }
        addView(Button(context).apply {
            text = "Switch environment, clear data and restart"
            setOnClickListener { presenter.clearAllData() }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.printEnvironment()
    }

    fun showEnvironment(text: String) {
        environment.text = text
    }
}
