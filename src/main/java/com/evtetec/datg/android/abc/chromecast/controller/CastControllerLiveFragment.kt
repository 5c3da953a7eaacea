/*
 * Shows the expanded controls while casting live. inject builds a component from
 * CastControllerLiveModule bound to this fragment, which fills presenter, and the base class
 * reaches the presenter through getBasePresenter. The fragment inflates its layout and renders the
 * captions button and either the channel logo or the channel name.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import javax.inject.Inject

open class CastControllerLiveFragment : CastControllerFragment(), CastControllerLive.View {

    /**
     * The base class must call inject before getBasePresenter, because reading this lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CastController.Presenter

    override fun getBasePresenter(): CastController.Presenter = presenter

    override fun inject() {
        // The module receives this fragment as its view, so the injected presenter updates this
        // instance.
        getApplicationComponent().plus(CastControllerLiveModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_live_expanded_controls, container, false)
    }

    /**
     * requireView throws if this runs before onCreateView or after the view is destroyed. Setting
     * the activated state lets state-based drawables reflect whether captions are available.
     */
    override fun updateCaptioningButton(isAvailable: Boolean) {
        (requireView().findViewById(R.id.castCaptionsButton) as ImageView).isActivated = isAvailable
    }

    /**
     * A non-null URL is loaded into the image view and the name text is hidden. A null URL shows
     * channelName as text instead.
     */
    override fun updateChannelImage(channelImageUrl: String?, channelName: String) {
        if (channelImageUrl != null) {
            // DATA caches the fetched source data on disk. If the load fails, the fallback
            // drawable is shown, because the text label is already hidden.
            Glide.with(this)
                .load(channelImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.cast_drawable_fallback)
                .fitCenter()
                .into(requireView().findViewById<ImageView>(R.id.expandedChannelImageView))
            requireView().findViewById<TextView>(R.id.expandedChannelTextView).setVisible(false)
        } else {
            requireView().findViewById<TextView>(R.id.expandedChannelTextView).text = channelName
            requireView().findViewById<TextView>(R.id.expandedChannelTextView).setVisible(true)
        }
    }
}
