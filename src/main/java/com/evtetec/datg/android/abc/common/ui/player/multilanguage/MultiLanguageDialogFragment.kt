/*
 * Shows a full-screen, non-cancelable dialog with two lists, one of audio tracks and one of
 * subtitle tracks, each with a check mark on its current row. show() builds the instance with its
 * tracks and a listener. onCreateDialog inflates the layout and gives each box a
 * MultiLanguageOptionsAdapter that reports row taps back to onClick. onClick asks the listener for
 * the new selection and, when the returned observable emits, moves the check mark in the matching
 * box; for subtitles it then tells the listener the choice is final. Subscriptions stay in
 * compositeDisposable until onDestroy.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage

import android.app.Dialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.BaseTrack
import com.evtetec.datg.walkman.model.TextTrack
import io.reactivex.disposables.CompositeDisposable

/**
 * Track lists and start positions are held as constructor fields, not in arguments, so the dialog
 * reads them only from this instance. One the fragment manager restores (after a rotation or the
 * process ending) has none of them, so it closes itself.
 */
class MultiLanguageDialogFragment(
    private val audios: List<AudioTrack>?,
    private val subtitles: List<TextTrack>?,
    private val initialAudioPosition: Int,
    private val initialSubtitlePosition: Int,
    private val geoStatusRepository: GeoStatusRepository?
) : DialogFragment(), MultiLanguageClickListener {

    /**
     * No-argument constructor lets the fragment manager recreate the dialog; that instance has no
     * tracks or repository and closes itself in onCreate.
     */
    constructor() : this(null, null, 0, 0, null)

    companion object {
        // The same tag is used by show() to add the dialog and by dismiss() to find it again.
        private const val ML_DIALOG_FRAGMENT_TAG =
            "com.evtetec.datg.android.abc.common.ui.player.multilanguage.ML_DIALOG_FRAGMENT_TAG"

        // Closes the dialog last shown under the shared tag, and still works if the activity's
        // state has already been saved.
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(ML_DIALOG_FRAGMENT_TAG) as DialogFragment).dismissAllowingStateLoss()
        }

        fun <T : AppCompatActivity> show(view: T,
                 audios: List<AudioTrack>?,
                 subtitles: List<TextTrack>?,
                 initialAudioPosition: Int,
                 initialSubtitlePosition: Int,
                 geoStatusRepository: GeoStatusRepository,
                 listener: MultiLanguageViewListener? = null) {
            with(MultiLanguageDialogFragment(
                audios,
                subtitles,
                initialAudioPosition,
                initialSubtitlePosition,
                geoStatusRepository
            )) {
                // The listener goes on the field, not through the constructor, so a recreated
                // instance has no listener either.
                this.listener = listener
                show(view.supportFragmentManager.beginTransaction(), ML_DIALOG_FRAGMENT_TAG)
            }
        }
    }

    private lateinit var contentView: View
    private var listener: MultiLanguageViewListener? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Chooses the box by track type: an AudioTrack updates the audio list, and every other type is
     * handled as a subtitle. With no listener nothing is subscribed and no check mark moves.
     */
    override fun onClick(element: BaseTrack, position: Int) {
        val disposable =
            when (element) {
                is AudioTrack ->
                    listener?.onNewAudioSelection(position)?.subscribe { newPosition ->
                        changeSelectedOptionPosition(
                            newPosition,
                            contentView.findViewById(R.id.audioBox)
                        )
                    }
                else -> {
                    // The check mark moves to the position the observable emits, which can differ
                    // from the tapped one; only after that is finishSubtitleSelection called with
                    // the same value.
                    listener?.onNewSubtitleSelection(position)?.subscribe { newPosition ->
                        changeSelectedOptionPosition(
                            newPosition,
                            contentView.findViewById(R.id.subtitleBox)
                        )
                        listener?.finishSubtitleSelection(
                            newPosition
                        )
                    }
                }
            }
        // Kept so that onDestroy can dispose of subscriptions still pending when the dialog goes
        // away.
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Looks up the recycler inside the given box; a missing view, or a box without an adapter
     * because its track list was null, makes this do nothing. notifyDataSetChanged rebinds every
     * row, so the old check mark is hidden as well.
     */
    private fun changeSelectedOptionPosition(position: Int, view: View?) {
        val recyclerView: RecyclerView? = view?.findViewById(R.id.optionsRecycler)
        val optionsAdapter = recyclerView?.adapter as? MultiLanguageOptionsAdapter
        optionsAdapter?.selectedOption = position
        optionsAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onClick reads contentView later, and its clicks come only from adapters created in this
        // method, after this assignment.
        contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_multi_language, null)
        with(contentView) {
            findViewById<ImageView>(R.id.closeButtonDialogMultiLanguage).setOnClickListener { dismissAllowingStateLoss() }
            val audioBox = findViewById<View>(R.id.audioBox)
            setupRecyclerView(audioBox, initialAudioPosition, audios)
            val textBox = findViewById<View>(R.id.subtitleBox)
            setupRecyclerView(textBox, initialSubtitlePosition, subtitles)
            // Both boxes reuse one layout that holds a titleGroup view, so each title is set
            // through its own box.
            findViewById<View>(R.id.audioBox).findViewById<TextView>(R.id.titleGroup).text =
                getString(R.string.multiple_audio_title)
            findViewById<View>(R.id.subtitleBox).findViewById<TextView>(R.id.titleGroup).text =
                getString(R.string.multiple_subtitles_title)
        }
        // isCancelable false blocks cancelling with the back button and setCanceledOnTouchOutside
        // false blocks outside taps, so the dialog closes only through the close button or
        // dismiss().
        with(super.onCreateDialog(savedInstanceState)) {
            this@MultiLanguageDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            setContentView(contentView)
            return this
        }
    }

    /**
     * A null list leaves the recycler without an adapter, so that box shows no options. Lists come
     * only from show(), together with geoStatusRepository.
     */
    private fun setupRecyclerView(box: View, position: Int, list: List<BaseTrack>?) {
        if (list != null) {
            box.findViewById<RecyclerView>(R.id.optionsRecycler)?.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                adapter =
                    MultiLanguageOptionsAdapter(
                        list,
                        position,
                        this@MultiLanguageDialogFragment,
                        geoStatusRepository!!
                    )
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Stretches the window to full screen and clears the default background so only the
            // inflated layout draws. This is done in onStart because the dialog's window exists by
            // then.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
