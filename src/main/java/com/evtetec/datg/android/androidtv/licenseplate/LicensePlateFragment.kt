package com.evtetec.datg.android.androidtv.licenseplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

/**
 * A sign-in code for the viewer to enter on another device, with the steps to follow, how long the code lasts and
 * a button to get a new one. [getActivationCompletable] completes once the screen is done (the viewer signed in).
 */
abstract class LicensePlateFragment : Fragment(), LicensePlate.View {

    lateinit var presenter: LicensePlate.Presenter

    private val activation = CompletableSubject.create()
    private var headerTextView: TextView? = null
    private var stepOneTextView: TextView? = null
    private var stepTwoTextView: TextView? = null
    private var stepThreeTextView: TextView? = null
    private var codeContainer: LinearLayout? = null
    private var expirationTextView: TextView? = null
    private var errorTextView: TextView? = null
    private var footerTextView: TextView? = null
    private var button: Button? = null
    private var progressBar: ProgressBar? = null
    private var codeProgressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_license_plate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTextView = view.findViewById(R.id.licensePlateHeader)
        stepOneTextView = view.findViewById(R.id.licensePlateStepOne)
        stepTwoTextView = view.findViewById(R.id.licensePlateStepTwo)
        stepThreeTextView = view.findViewById(R.id.licensePlateStepThree)
        codeContainer = view.findViewById(R.id.licensePlateCode)
        expirationTextView = view.findViewById(R.id.licensePlateExpiration)
        errorTextView = view.findViewById(R.id.licensePlateError)
        footerTextView = view.findViewById(R.id.licensePlateFooter)
        button = view.findViewById(R.id.licensePlateButton)
        progressBar = view.findViewById(R.id.licensePlateProgressBar)
        codeProgressBar = view.findViewById(R.id.licensePlateCodeProgressBar)
        button?.setOnClickListener {
            presenter.onRefreshClick()
            presenter.refreshCode()
        }
        presenter.initialize(requireContext())
        presenter.onSignIn()
    }

    override fun getActivationCompletable(): Completable = activation.hide()

    override fun close() {
        activation.onComplete()
    }

    override fun loadHeader(title: String) {
        headerTextView?.text = title
    }

    override fun loadFooter(footer: String) {
        footerTextView?.text = footer
    }

    /** The three steps to sign in, the first two with their icons. */
    override fun loadSteps(stepOne: String, stepTwo: String, stepThree: String, stepOneIcon: Int, stepTwoIcon: Int) {
        stepOneTextView?.text = stepOne
        stepOneTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(stepOneIcon, 0, 0, 0)
        stepTwoTextView?.text = stepTwo
        stepTwoTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(stepTwoIcon, 0, 0, 0)
        stepThreeTextView?.text = stepThree
    }

    override fun loadButton(text: String) {
        button?.text = text
    }

    override fun setButtonVisible(visible: Boolean) {
        button?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun loadExpirationMessage(expiration: String) {
        expirationTextView?.text = expiration
    }

    /** Each character of the code in its own box. */
    override fun loadCode(chars: CharArray) {
        errorTextView?.visibility = View.GONE
        val container = codeContainer ?: return
        container.removeAllViews()
        chars.forEach { char ->
            val box = layoutInflater.inflate(R.layout.view_license_plate_char, container, false) as TextView
            box.text = char.toString()
            container.addView(box)
        }
        container.contentDescription = String(chars)
        container.visibility = View.VISIBLE
    }

    override fun toggleLoading(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun toggleCodeLoading(visible: Boolean) {
        codeProgressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(error: String) {
        codeContainer?.visibility = View.GONE
        errorTextView?.text = error
        errorTextView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }
}
