/*
 * Loads the choices for one settings entry, selected by type, and writes each tick back.
 * initialize subscribes either to the local-station stream or to the Nielsen opt-out status,
 * delivers results to view.loadChoices on the main thread, and keeps the subscription for
 * onDestroy to dispose. For local stations it also keeps the code-and-name list it showed, so
 * onChoiceChanged can map a box's position back to a station code. Any other type, null included,
 * loads nothing and ignores changes.
 */
package com.evtetec.datg.android.androidtv.account.detail.news

import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The choices of one settings entry: for local stations, each station the viewer's state has, ticked while chosen
 * (ticking adds it, unticking removes it); for Nielsen, one box ticked while the viewer takes part.
 */
class DetailSettingsPresenter(
    private val view: DetailSettings.View,
    private val type: String?,
    private val localStationRepository: LocalStation.Repository,
    private val nielsenManager: NielsenManager
) : DetailSettings.Presenter {

    /**
     * The subscription is null until initialize runs, and it stays null for an unknown type.
     */
    private var disposable: Disposable? = null
    /**
     * Index i matches the i-th check box. The list is empty until the first station list arrives,
     * so ticks made before then are ignored.
     */
    private var stations: List<Pair<String, String>> = emptyList()

    override fun initialize() {
        disposable = when (type) {
            LOCAL_STATION -> localStationRepository.localStationsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (_, codes) ->
                    val names = localStationRepository.storedStationNames.orEmpty()
                    // Names are matched to codes by index, with the code as fallback. For example,
                    // codes [a, b, c] with names [A, B] give (a, A), (b, B), (c, c).
                    stations = codes.mapIndexed { index, code -> code to (names.getOrNull(index) ?: code) }
                    // The ticked state of each code is read from the repository at the moment of
                    // each emission.
                    view.loadChoices(stations.map { (code, name) -> name to localStationRepository.isStationEnabled(code) })
                }, { Groot.error(TAG, "Local stations not loaded", it) })
            // The single Nielsen box uses the type constant as its label and takes its state from
            // the emitted Boolean.
            NIELSEN -> nielsenManager.checkOptOutStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.loadChoices(listOf(NIELSEN to it)) }, { Groot.error(TAG, "Nielsen status not read", it) })
            else -> null
        }
    }

    override fun onChoiceChanged(position: Int, checked: Boolean) {
        when (type) {
            // A position outside the last list shown does nothing. The name stored with an added
            // station is the one shown, which may be its code.
            LOCAL_STATION -> stations.getOrNull(position)?.let { (code, name) ->
                if (checked) localStationRepository.addStation(code, name) else localStationRepository.removeStation(code)
            }
            NIELSEN -> nielsenManager.changeOptOutStatus(checked)
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    private companion object {
        const val TAG = "DetailSettingsPresenter"
        const val LOCAL_STATION = "local_station"
        const val NIELSEN = "nielsen"
    }
}
