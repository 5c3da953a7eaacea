/*
 * Base for the TV app's activities: onCreate fills the geo-status repository and message handler
 * from the application component, and BaseActivity_MembersInjector can set the same two fields
 * directly. Prompts are PromptDialogFragment instances added as plain fragments to a container and
 * recorded on the back stack under one shared tag, which cleanUpPromptDialog pops.
 */
package com.evtetec.datg.android.androidtv.common

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.common.view.ErrorView
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.geo.GeoStatusRepository
import javax.inject.Inject

/**
 * The TV app's screens: injected from the application component, and able to ask the user something in a
 * prompt over their content.
 */
open class BaseActivity : FragmentActivity(), ErrorView {

    /** How a prompt was closed. */
    enum class PromptDialogDismissType { PRIMARY, SECONDARY, BACK }

    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    @Inject
    lateinit var messageHandler: MessageHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so subclasses can use the injected fields once their own
        // super.onCreate returns; reading them earlier throws
        // UninitializedPropertyAccessException.
        AndroidTvApplication[this].applicationComponent.inject(this)
    }

    override fun showPromptDialog(
        layoutResId: Int,
        primaryText: String,
        primaryButtonText: String,
        secondaryButtonText: String?,
        containerResId: Int,
        primaryListener: () -> Unit,
        secondaryListener: (() -> Unit)?
    ) {
        val prompt = PromptDialogFragment.newInstance(primaryText, null, null, primaryButtonText, secondaryButtonText, layoutResId)
        prompt.primaryAction = primaryListener
        prompt.secondaryAction = secondaryListener
        addPromptDialog(prompt, containerResId)
    }

    /** An error prompt: its title, message and support code, one button, and what the back key does. */
    fun showPromptDialog(
        title: String,
        message: String,
        instrumentationCode: String?,
        primaryLabel: String,
        primaryListener: (() -> Unit)?,
        onBackKey: (() -> Boolean)? = null
    ) {
        val prompt = PromptDialogFragment.newInstance(title, message, instrumentationCode, primaryLabel)
        prompt.primaryAction = primaryListener
        // Wraps the Boolean-returning handler into the fragment's Unit action and discards its
        // result.
        prompt.backKeyAction = onBackKey?.let { back -> { back(); Unit } }
        // android.R.id.content is the activity's root content view, so this prompt lies over the
        // whole screen.
        addPromptDialog(prompt, android.R.id.content)
    }

    private fun addPromptDialog(prompt: PromptDialogFragment, containerResId: Int) {
        // commitAllowingStateLoss adds the prompt even after state is saved, but the addition is
        // lost if the activity is recreated from that state.
        supportFragmentManager.beginTransaction()
            .add(containerResId, prompt, PromptDialogFragment.TAG)
            .addToBackStack(PromptDialogFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Takes the prompt off the screen once one of its buttons or back closed it. */
    open fun cleanUpPromptDialog(fragment: DialogFragment, dismissType: PromptDialogDismissType) {
        // Popping after state is saved would throw IllegalStateException, so in that case nothing
        // is removed and the prompt stays.
        if (!supportFragmentManager.isStateSaved) {
            // An inclusive pop by the shared tag removes the prompt's entry along with any entries
            // added after it.
            supportFragmentManager.popBackStack(PromptDialogFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}

object BaseActivity_MembersInjector {
    @JvmStatic fun injectGeoStatusRepository(instance: BaseActivity, geoStatusRepository: GeoStatusRepository) {
        instance.geoStatusRepository = geoStatusRepository
    }

    @JvmStatic fun injectMessageHandler(instance: BaseActivity, messageHandler: MessageHandler) {
        instance.messageHandler = messageHandler
    }
}
