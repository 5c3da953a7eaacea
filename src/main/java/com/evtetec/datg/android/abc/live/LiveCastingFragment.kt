/*
 * newInstance stores the receiver's name in the arguments, and onViewCreated shows it. onCreate
 * injects a presenter built with this fragment and the cast manager. The fragment forwards resume,
 * pause and destroy to that presenter, which switches the playing indicator through
 * changeIsPlaying.
 */
package com.evtetec.datg.android.abc.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.visible
import javax.inject.Inject

/** Stands in the live player's place while live TV is cast, naming the receiver and whether it plays. */
class LiveCastingFragment : Fragment(), LiveCasting.View {

    @Inject
    lateinit var presenter: LiveCasting.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getApplicationComponent().plus(LiveCastingModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_casting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null name leaves the text empty.
        view.findViewById<TextView>(R.id.liveCastingDevice).text = arguments?.getString(EXTRA_DEVICE_NAME)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // Forwarded before the fragment's own pause, the reverse of resume, which is forwarded
        // after it.
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun changeIsPlaying(isPlaying: Boolean) {
        // Has no effect once the view is gone, so a late call from the presenter is dropped.
        view?.findViewById<View>(R.id.liveCastingStatus)?.visible = isPlaying
    }

    companion object {
        private const val EXTRA_DEVICE_NAME = "com.evtetec.datg.android.abc.live.ExtraDeviceName"

        /**
         * A null device name is allowed and is stored as it is.
         */
        fun newInstance(deviceName: String?) = LiveCastingFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_DEVICE_NAME, deviceName) }
        }
    }
}
