/*
 * Inflates the debug layout and gets its presenter injected in onAttach, through a subcomponent
 * whose DebugSettingsModule holds this fragment. onViewCreated points the switch button at the
 * presenter's clearAllData and asks the presenter to print the environment. showEnvironment is the
 * entry point for writing the environment text into the layout.
 */
package app.debugsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R

/** The account's debug page (not in release builds): the backend environment, and switching it. */
class DebugSettingsFragment : Fragment() {

    lateinit var presenter: DebugSettingsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onCreateView and onViewCreated, so presenter is
        // set by the time the click listener and printEnvironment use it; reading the lateinit
        // presenter earlier would throw.
        AndroidTvApplication.get(requireActivity()).applicationComponent.debugSettingsFragmentComponent()
            .create(DebugSettingsModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.debugSettingsSwitchButton).setOnClickListener { presenter.clearAllData() }
        presenter.printEnvironment()
    }

    fun showEnvironment(text: String) {
        // view is null before onCreateView and after onDestroyView, and the safe calls turn the
        // update into a no-op then.
        view?.findViewById<TextView>(R.id.debugSettingsEnvironment)?.text = text
    }

    companion object {
        @JvmStatic
        fun newInstance() = DebugSettingsFragment()
    }
}
