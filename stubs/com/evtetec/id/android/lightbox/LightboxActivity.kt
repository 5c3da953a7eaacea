// Stand-in for OneID's lightbox screen: the login, registration and profile forms the user fills in; closing it
// without finishing tells the launcher the user dismissed it.
package com.evtetec.id.android.lightbox

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evtetec.id.android.OneID

class LightboxActivity : Activity() {
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val oneID = OneID.shared()
        val mode = intent.getStringExtra(MODE)
        val profile = oneID.currentGuest()?.profile
        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        fun field(hint: String, value: String? = null, type: Int = InputType.TYPE_CLASS_TEXT) = EditText(this).apply {
            this.hint = hint
            inputType = type
            setText(value)
            form.addView(this)
        }
        form.addView(TextView(this).apply {
            textSize = 22f
            text = when (mode) {
                LOGIN -> "Sign in"
                REGISTER -> "Create an account"
                else -> "Your profile"
            }
        })
        val firstName = if (mode != LOGIN) field("First name", profile?.firstName) else null
        val lastName = if (mode != LOGIN) field("Last name", profile?.lastName) else null
        val email = if (mode != PROFILE) field("E-mail", type = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) else null
        val password = if (mode != PROFILE) field("Password", type = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) else null
        val error = TextView(this).apply { setTextColor(Color.RED) }
        form.addView(error)
        form.addView(Button(this).apply {
            text = if (mode == PROFILE) "Save" else "Continue"
            setOnClickListener {
                val text = { field: EditText? -> field!!.text.toString().trim() }
                val failure = when (mode) {
                    LOGIN -> oneID.login(text(email), password!!.text.toString())
                    REGISTER -> oneID.register(text(email), password!!.text.toString(), text(firstName), text(lastName))
                    else -> oneID.updateProfile(text(firstName), text(lastName)).let { null }
                }
                if (failure == null) {
                    done = true
                    finish()
                } else {
                    error.text = failure.message
                }
            }
        })
        setContentView(ScrollView(this).apply { addView(form) })
    }

    override fun onDestroy() {
        if (!done && isFinishing) OneID.shared().dismissed()
        super.onDestroy()
    }

    companion object {
        const val MODE = "mode"
        const val LOGIN = "login"
        const val REGISTER = "register"
        const val PROFILE = "profile"
    }
}
