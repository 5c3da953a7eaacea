/*
 * Base playlist presenter that holds its collaborators and answers playlist, tile, progress and
 * authentication queries by delegating to them. The tile group comes either from the longer
 * constructor or from a later assignment to tileGroup, and it must be set before any playlist
 * method runs.
 */
package com.evtetec.datg.android.abc.common.ui.playlist

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

abstract class BasicPlaylistPresenter : BasePlaylist.Presenter {
    private val collectionName: String?
    private val authManager: AuthenticationManager
    private val videoProgressManager: VideoProgressManager
    private val navigator: Navigator
    override val earlyAuthCheck: EarlyAuthCheck

    /**
     * Delegates to the other constructor to store the collaborators, then stores the given tile
     * group.
     */
    constructor(
            collectionName: String?,
            playlist: TileGroup,
            authManager: AuthenticationManager,
            videoProgressRepository: VideoProgressManager,
            navigator: Navigator,
            earlyAuthCheck: EarlyAuthCheck
    ) : this(collectionName, authManager, videoProgressRepository, navigator, earlyAuthCheck) {
        tileGroup = playlist
    }

    /**
     * Leaves tileGroup unset, so a subclass using this constructor must assign it before
     * getPlaylist, initialPlaylist or openVideo are called.
     */
    constructor(
            collectionName: String?,
            authManager: AuthenticationManager,
            videoProgressManager: VideoProgressManager,
            navigator: Navigator,
            earlyAuthCheck: EarlyAuthCheck
    ) {
        this.collectionName = collectionName
        this.authManager = authManager
        this.videoProgressManager = videoProgressManager
        this.navigator = navigator
        this.earlyAuthCheck = earlyAuthCheck
    }

    /**
     * Reading this property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tileGroup: TileGroup
    override fun getPlaylist() = tileGroup
    override fun getCollectionName(): String? = collectionName

    /**
     * A null tiles list yields an empty list, so this getter never returns null.
     */
    override val initialPlaylist: List<Tile> get() = getPlaylist().tiles ?: emptyList()

    override fun openVideo(video: Video, data: PlayerData, source: String?) =
        navigator.goToPlayer(video.id, getPlaylist(), getCollectionName(), playerData = data, videoStartSource = source)

    override fun readVideoProgress(video: Video) = videoProgressManager.getVideoProgress(video)

    override fun isUserAuthenticated() = authManager.isAuthenticated()
}
