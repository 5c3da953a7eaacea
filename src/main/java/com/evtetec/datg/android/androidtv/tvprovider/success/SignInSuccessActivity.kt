/*
 * Shows the sign-in success screen and hands every event to a presenter injected from
 * SignInSuccessModule. onCreate injects, builds the horizontal channel list and the focused
 * button, and only then calls presenter.initialize, which fills the screen through loadContent and
 * loadChannels. Closing finishes the activity, and onDestroy lets the presenter stop its work
 * first.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.nebula.pluto.model.Layout

/** The screen after a TV-provider sign-in; its button returns to where the viewer was. */
class SignInSuccessActivity : BaseActivity(), SignInSuccess.View {

    lateinit var presenter: SignInSuccess.Presenter

    private val channelsAdapter = ChannelsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is a lateinit field, so injection comes before anything can read it; the
        // module receives this activity as the view.
        AndroidTvApplication.get(this).applicationComponent.plus(SignInSuccessModule(this)).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_sign_in_success)
        findViewById<RecyclerView>(R.id.signInSuccessChannels).apply {
            // Channels sit in a single horizontal row.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = channelsAdapter
        }
        findViewById<Button>(R.id.signInSuccessButton).apply {
            setOnClickListener { presenter.onPrimaryClick() }
            // Focus starts on the button so the D-pad's select triggers it at once.
            requestFocus()
        }
        // Called last: the presenter's callbacks look up the views and adapter set up above.
        presenter.initialize()
    }

    /**
     * Can run twice, since the presenter replaces the message when the provider carries no
     * channel.
     */
    override fun loadContent(title: String, message: String, buttonText: String, providerLogoUrl: String?) {
        findViewById<TextView>(R.id.signInSuccessTitle).text = title
        findViewById<TextView>(R.id.signInSuccessMessage).text = message
        findViewById<Button>(R.id.signInSuccessButton).text = buttonText
        Glide.with(this).load(providerLogoUrl).into(findViewById<ImageView>(R.id.signInSuccessProviderLogo))
    }

    override fun loadChannels(channels: List<ChannelData>) {
        // The list is replaced whole, so every row is redrawn.
        channelsAdapter.channels = channels
        channelsAdapter.notifyDataSetChanged()
    }

    override fun close() = finish()

    override fun onDestroy() {
        // The presenter disposes its channel request before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    private class ChannelsAdapter : RecyclerView.Adapter<SignInSuccessViewHolder>() {
        var channels: List<ChannelData> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SignInSuccessViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in_success_channel, parent, false))

        /**
         * Rows are bound straight from the current list by position.
         */
        override fun onBindViewHolder(holder: SignInSuccessViewHolder, position: Int) = holder.bind(channels[position])

        override fun getItemCount() = channels.size
    }

    companion object {
        private const val EXTRA_DESTINATION_SCREEN = "com.evtetec.datg.android.androidtv.signin.destinationScreen"
        private const val EXTRA_VIDEO_EVENT_INFO = "com.evtetec.datg.android.androidtv.signin.videoEventInfo"
        private const val EXTRA_LAYOUT = "com.evtetec.datg.android.androidtv.signin.layout"

        /**
         * Each argument goes in under its own key, null included.
         */
        @JvmStatic
        fun newIntent(context: Context, destinationScreen: DestinationScreen?, videoEventInfo: VideoEventInfo?, layout: Layout?): Intent =
            Intent(context, SignInSuccessActivity::class.java)
                .putExtra(EXTRA_DESTINATION_SCREEN, destinationScreen)
                .putExtra(EXTRA_VIDEO_EVENT_INFO, videoEventInfo)
                .putExtra(EXTRA_LAYOUT, layout)
    }
}
