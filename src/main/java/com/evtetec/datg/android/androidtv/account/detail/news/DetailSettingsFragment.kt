/*
 * Shows one settings entry as a column of check boxes and passes each tick to its presenter.
 * newInstance stores the entry's type in the arguments, and onAttach reads it back to build a
 * DetailSettingsModule subcomponent that injects the presenter. onViewCreated then asks the
 * presenter to initialize, and the presenter answers through loadChoices. onDestroyView lets the
 * presenter dispose its work. Injection must finish in onAttach before onViewCreated reads the
 * lateinit presenter.
 */
package com.evtetec.datg.android.androidtv.account.detail.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.withBundle

/** A page of the product's settings: a check box for each choice of its entry. */
class DetailSettingsFragment : Fragment(), DetailSettings.View {

    lateinit var presenter: DetailSettings.Presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments the type is null, and the presenter then loads no choices, so the page
        // stays empty.
        AndroidTvApplication.get(requireActivity()).applicationComponent
            .plus(DetailSettingsModule(this, arguments?.getString(ARG_TYPE)))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initialize()
    }

    override fun loadChoices(choices: List<Pair<String, Boolean>>) {
        // When the view is already gone, for example because a result arrived after onDestroyView,
        // the call returns without drawing.
        val container = view?.findViewById<LinearLayout>(R.id.informationSectionsContainer) ?: return
        // The old boxes are cleared so that a later emission replaces the list instead of adding
        // to it.
        container.removeAllViews()
        choices.forEachIndexed { position, (label, checked) ->
            container.addView(CheckBox(requireContext()).apply {
                text = label
                // The checked state is set before the listener is attached, so the initial state
                // is not reported back as a change.
                isChecked = checked
                // The captured position indexes the presenter's own list, so both lists must keep
                // the same order.
                setOnCheckedChangeListener { _, isChecked -> presenter.onChoiceChanged(position, isChecked) }
            })
        }
    }

    override fun onDestroyView() {
        // The presenter's subscription is disposed while the view still exists.
        presenter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TYPE = "com.evtetec.datg.android.androidtv.account.detail.type"

        @JvmStatic
        fun newInstance(type: String): DetailSettingsFragment = DetailSettingsFragment().withBundle(Bundle().apply { putString(ARG_TYPE, type) })
    }
}
