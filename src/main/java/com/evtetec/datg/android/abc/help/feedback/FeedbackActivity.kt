/*
 * Runs the feedback form screen as the Feedback.View for an injected presenter. onCreate indexes
 * the four input layouts, injects the presenter, restores its state and starts it; updateScreen
 * then fills the topic spinner, the field hints and the per-field error messages from a layout
 * module. Choosing the send menu item checks connectivity and the spinner selection, then passes
 * the chosen option id and the three text values to the presenter. The presenter replies through
 * displayError, close or the error dialogs. The userInteracted flag keeps setup-time focus and
 * selection events out of tracking.
 */
package com.evtetec.datg.android.abc.help.feedback

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.isNotConnected
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.extensions.isNullOrEmpty
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.appbar.AbcActionBar
import com.evtetec.datg.nebula.pluto.model.DropdownField
import com.evtetec.datg.nebula.pluto.model.DropdownOption
import com.evtetec.datg.nebula.pluto.model.TextField
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

open class FeedbackActivity : BaseActivity(), Feedback.View {

    @Inject
    lateinit var presenter: Feedback.Presenter
    /**
     * Set true in onUserInteraction; until then, focus gains and spinner selections, such as the
     * one fired when the adapter is attached, are not reported to the presenter.
     */
    var userInteracted: Boolean = false
    /**
     * True when the fallback two-entry spinner is used; sendFeedback then sends an empty option id
     * instead of indexing optionsList, which stays empty in that case.
     */
    private var defaultOption: Boolean = false
    private var optionsList: List<DropdownOption> = ArrayList()
    /**
     * Filled by setup in a fixed order: 0 spinner parent, 1 email, 2 confirmation, 3 feedback;
     * displayError and updateFields address layouts by these indices.
     */
    private var editTextLayoutList: MutableList<TextInputLayout> = ArrayList()
    /**
     * Appended in module field order, so error i belongs to layout i only when the module lists
     * its fields in the same order as the layouts.
     */
    private var editTextErrorList: MutableList<String> = ArrayList()
    /**
     * Tracking label for each text layout; the spinner parent has no entry, so a lookup for it
     * would give null.
     */
    var editableComponentWithText: MutableMap<TextInputLayout, String> = mutableMapOf()
    /**
     * Spinner entries: index 0 is the prompt or dropdown description, then one entry per option.
     */
    private val arraySpinner = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        setupActionBar()
        // setup must run before the presenter starts, because updateScreen and setUpListeners work
        // on the lists it fills.
        setup()
        inject()
        presenter.restoreInstanceState(savedInstanceState)
        presenter.init()
        handleSpinnerTracking()
        setUpListeners()
    }

    private fun clearErrors() {
        editTextLayoutList.forEach { editText -> editText.error = null }
    }

    private fun handleSpinnerTracking() {
        val spinner: Spinner? = findViewById(R.id.feedbackSpinner)
        // Hides the keyboard on every touch but tracks only ACTION_UP, so one tap is reported
        // once; returning false lets the spinner still open.
        spinner?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(this@FeedbackActivity.currentFocus?.windowToken, 0)
                if (event.action == MotionEvent.ACTION_UP) {
                    presenter.handleFeedbackItemClick("spinner")
                }
                return false
            }

        })
    }

    private fun inject() {
        applicationComponent
                .plus(FeedbackModule(this))
                .inject(this)
    }

    private fun sendFeedback() {
        presenter.handleFeedbackItemClick("send")
        // Errors from an earlier attempt are cleared before validating again.
        clearErrors()

        if (!isNotConnected(this)) {
            // INVALID_POSITION means nothing can be selected, and position 0 is the prompt, so
            // both count as no topic chosen.
            if (findViewById<Spinner>(R.id.feedbackSpinner)?.selectedItemPosition == AdapterView.INVALID_POSITION
                    || findViewById<Spinner>(R.id.feedbackSpinner)?.selectedItemPosition == 0) {
                // Index 0 is the spinner parent; if no error messages were loaded, displayError
                // falls back to the dialog.
                displayError(0)
                return
            }

            val email = findViewById<EditText>(R.id.feedbackEmailEditText).text.toString()
            val emailConfirmation = findViewById<EditText>(R.id.feedbackEmailConfirmationEditText).text.toString()
            val yourFeedback = findViewById<EditText>(R.id.feedbackYourFeedbackEditText).text.toString()
            var selectedSpinnerItem = findViewById<Spinner>(R.id.feedbackSpinner)?.selectedItemPosition ?: 0

            // The first spinner entry is the topic prompt, not an option
            if (selectedSpinnerItem > 0) {
                // Removes the prompt offset, e.g. spinner position 2 maps to optionsList[1].
                selectedSpinnerItem--
            }

            val optionId =
                    if (defaultOption) {
                        ""
                    } else {
                        optionsList[selectedSpinnerItem].optionId
                    }

            presenter.submitFeedback(optionId, email, emailConfirmation, yourFeedback)
        } else {
            showNoInternetConnectionError()
        }
    }

    /**
     * The spinner parent is skipped; for each text field, both a click and a focus gain report its
     * label from editableComponentWithText.
     */
    private fun setUpListeners() {
        editTextLayoutList.forEach { editText ->
            if (editText != findViewById<TextInputLayout>(R.id.feedbackSpinnerParent)) {
                editText.editText?.apply {
                    setOnClickListener { presenter.handleFeedbackItemClick(editableComponentWithText[editText]) }

                    setOnFocusChangeListener { _, hasFocus ->
                        // Only track focus gained after the user has interacted with the screen.
                        if(hasFocus && userInteracted){
                            presenter.handleFeedbackItemClick(editableComponentWithText[editText])
                        }
                    }
                }
            }
        }
    }

    private fun setUpSpinnerAdapter() {
        // The adapter wraps arraySpinner, so it is rebuilt after each time the list is filled.
        val adapter = ArrayAdapter(this, R.layout.item_feedback_spinner, arraySpinner)
        val spinner: Spinner ? = findViewById(R.id.feedbackSpinner)
        spinner?.adapter = adapter
    }

    private fun setup() {
        editTextLayoutList.add(findViewById(R.id.feedbackSpinnerParent))
        editTextLayoutList.add(findViewById(R.id.feedbackEmailEditTextParent))
        editTextLayoutList.add(findViewById(R.id.feedbackEmailConfirmationEditTextParent))
        editTextLayoutList.add(findViewById(R.id.feedbackYourFeedbackEditTextParent))

        editableComponentWithText[findViewById(R.id.feedbackEmailEditTextParent)] = "email"
        editableComponentWithText[findViewById(R.id.feedbackEmailConfirmationEditTextParent)] = "email confirmation"
        editableComponentWithText[findViewById(R.id.feedbackYourFeedbackEditTextParent)] = "feedback text"
    }

    private fun setupSpinnerListener() {
        val spinner: Spinner ? = findViewById(R.id.feedbackSpinner)
        spinner?.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            // Also called when the adapter is first attached; the userInteracted check keeps that
            // automatic selection out of tracking.
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                if (userInteracted) {
                    presenter.handleFeedbackItemClick("spinner item ${arraySpinner[pos]}")
                }
            }
        })
    }

    /**
     * Fallback used when the module is not a Feedback module or has no fields: the prompt plus a
     * single default option.
     */
    private fun updateDefaultDropDownField() {
        arraySpinner.add(getString(R.string.feedback_select_a_topic))
        arraySpinner.add(getString(R.string.feedback_default_option))
        defaultOption = true
        setUpSpinnerAdapter()
        findViewById<Spinner>(R.id.feedbackSpinner)?.invalidate()
    }

    private fun updateDropdownField(dropdownField: DropdownField) {
        dropdownField.apply {
            // The description takes spinner position 0, so option k ends up at position k + 1,
            // matching the decrement in sendFeedback.
            arraySpinner.add(description)
            optionsList = options
            options.forEach { option ->
                arraySpinner.add(option.description)
            }
            setUpSpinnerAdapter()
            findViewById<Spinner>(R.id.feedbackSpinner)?.invalidate()
        }
    }

    private fun updateFields(textField: TextField, index: Int) {
        // The index comes from the field's position in the module; e.g. a text field at position 2
        // sets the confirmation hint, while a dropdown at position 0 leaves the spinner parent's
        // hint alone.
        editTextLayoutList[index].hint = textField.description
    }

    override fun close() {
        // Shows the confirmation and defers finish until the snackbar view detaches, i.e. after it
        // is dismissed, so the message stays visible.
        val snackbar = Snackbar.make(findViewById<LinearLayout>(R.id.feedbackTopLayout),
                R.string.feedback_send_confirmation,
                Snackbar.LENGTH_SHORT)
        snackbar.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                finish()
            }
        })
        snackbar.show()
    }

    override fun displayError(editTextIndex: Int) {
        // An in-range index sets an inline error on that layout; any other index, including 0 when
        // no errors were loaded, shows a dialog built from the feedback URL string.
        if ((editTextIndex >= 0) && (editTextIndex < editTextErrorList.size)) {
            editTextLayoutList[editTextIndex].error = editTextErrorList[editTextIndex]
        } else {
            val message = getString(R.string.feedback_error_message, getString(R.string.feedback_url))
            showErrorDialog(message)
        }
    }

    override fun onBackPressed() {
        // Exit is tracked before super, which may finish the activity.
        presenter.trackPageExit()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.feedback, menu)
        return true
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button goes through onBackPressed so the exit is tracked on this path
                // too.
                onBackPressed()
            }
            R.id.sendFeedbackMenuItem -> {
                sendFeedback()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter adds its own state to the same bundle it later reads in
        // restoreInstanceState.
        presenter.saveInstanceState(outState)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        userInteracted = true
    }

    override fun showGenericErrorDialog() {
        // Button clicks in the dialog are reported to the presenter for tracking.
        showGenericErrorDialog { presenter.trackClick(it) }
    }

    override fun showNoInternetConnectionError() {
        showNoInternetConnectionErrorDialog { presenter.trackClick(it) }
    }

    override fun updateScreen(module: LayoutModule?) {
        if(module is com.evtetec.datg.nebula.pluto.model.module.Feedback) {
            // Fields are appended to the spinner and error lists, not replacing them.
            if(module.fields.isNullOrEmpty()) {
                updateDefaultDropDownField()
            } else {
                module.fields?.forEach { field ->
                    editTextErrorList.add(field.errorMessage)

                    // indexOf returns the first equal field, which gives the field's position in
                    // the module's list.
                    if (field is DropdownField) updateDropdownField(field) else updateFields(field, module.fields.indexOf(field))
                }
            }
        } else {
            updateDefaultDropDownField()
        }

        // Registered after the adapter is set, so it sees the spinner's final contents.
        setupSpinnerListener()
        findViewById<AbcActionBar>(R.id.abcActionBar).title = resources.getString(R.string.feedback)
        // Falls back to built-in strings when the module is null or lacks a title or text.
        findViewById<TextView>(R.id.feedbackGreetingTextView).text = module?.title ?: resources.getString(R.string.feedback_greeting)
        findViewById<TextView>(R.id.feedbackGreetingInfoTextView).text = (module as? com.evtetec.datg.nebula.pluto.model.module.Feedback)?.text ?: resources.getString(R.string.feedback_instructions)
    }

    companion object {
        /**
         * Tablets open the TabletFeedbackActivity subclass; other devices open this class.
         */
        fun newIntent(context: Context): android.content.Intent = if (context.isTablet()) {
            android.content.Intent(context, TabletFeedbackActivity::class.java)
        } else {
            android.content.Intent(context, FeedbackActivity::class.java)
        }
    }
}
