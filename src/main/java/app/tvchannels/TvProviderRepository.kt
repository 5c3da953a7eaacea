/*
 * Manages the app's preview channel, its preview programs and its watch-next row in the Android TV
 * provider, all through the context's content resolver. findDefaultChannel locates the channel by
 * CHANNEL_INTERNAL_PROVIDER_ID, and createOrUpdateChannel and resetDefaultChannel build on that
 * lookup; insertProgram then adds preview programs under a channel id such as the one
 * createOrUpdateChannel returns. syncWatchNextProgram finds the row tagged with
 * WATCH_NEXT_INTERNAL_PROVIDER_ID and updates it, inserts a new one, or writes nothing when that
 * row is not browsable. The two removal methods delete with no selection on each table's URI.
 */
package app.tvchannels

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.android.androidtv.channels.models.AvailabilityType
import com.evtetec.dtci.android.androidtv.channels.models.WatchNextType
import javax.inject.Inject
import tvchannels.ChannelContent
import tvchannels.ProgramContent
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat as TvContractUris
import androidx.tvprovider.media.tv.TvContractCompat.Channels as ChannelsUri
import androidx.tvprovider.media.tv.TvContractCompat.PreviewPrograms as PreviewProgramsUri
import androidx.tvprovider.media.tv.TvContractCompat.WatchNextPrograms as WatchNextProgramsUri
import androidx.tvprovider.media.tv.WatchNextProgram

class TvProviderRepository @Inject constructor(
    private val context: Context
) {

    /**
     * Walks the channel rows returned for four columns and returns the first whose internal
     * provider id equals CHANNEL_INTERNAL_PROVIDER_ID. It returns null for a null cursor, an empty
     * result or no match, and use closes the cursor even on the early return.
     */
    private fun findDefaultChannel(): Channel? {
        context.contentResolver.query(
            ChannelsUri.CONTENT_URI,
            arrayOf(
                "_id",
                "display_name",
                "internal_provider_id",
                "browsable"
            ),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val channel = Channel.fromCursor(cursor)
                    if (channel?.internalProviderId == CHANNEL_INTERNAL_PROVIDER_ID) {
                        Groot.debug(
                            TAG,
                            "Channel already exists. Browsable = ${channel.isBrowsable}. " +
                                    "Using channel id ${channel.id} from TV Provider."
                        )
                        return channel
                    }
                } while (cursor.moveToNext())
            }
        }
        return null
    }

    // Availability codes of the TV provider contract
    @SuppressLint("RestrictedApi")
    private fun AvailabilityType.toAvailabilityFlag(): Int {
        // The when is used as a value over an enum, so it must be exhaustive: a new
        // AvailabilityType constant will not compile until it is mapped here, and the same holds
        // for toWatchNextFlag.
        return when (this) {
            AvailabilityType.AVAILABLE_AUTHENTICATED -> 0
            AvailabilityType.AVAILABLE_FOR_ALL -> 4
            AvailabilityType.AVAILABLE_REQUIRES_AUTHENTICATION -> {
                1
            }
        }
    }

    // Watch next type codes of the TV provider contract
    private fun WatchNextType.toWatchNextFlag(): Int {
        return when (this) {
            WatchNextType.NEW -> 2
            WatchNextType.CONTINUE -> 0
        }
    }

    /**
     * Overwrites the watch-next row with this id, and is called by syncWatchNextProgram only after
     * it found the app's browsable row. Unlike insertWatchNextProgram it does not set the internal
     * provider id, interaction type, engagement time, watch-next type, ratings or availability.
     */
    @SuppressLint("RestrictedApi")
    private fun updateWatchNextProgram(id: Long, programContent: ProgramContent) {
        Groot.debug(
            TAG,
            "Updating watch next program: $id - ${programContent.title}, ${programContent.deepLink}"
        )

        // An update writes what the row shows of the video as an insert does (type, titles, description, artwork,
        // link, duration) and a non-zero progress; a video that is no episode clears the episode and season numbers.
        val watchNextProgram = WatchNextProgram.Builder().apply {
            setType(programContent.typeCode)
            val string = programContent.title
            setTitle(string)
            setEpisodeTitle(programContent.episodeTitle)
            setDescription(programContent.description)
            setPosterArtUri(Uri.parse(programContent.posterImageUrl))
            setIntentUri(Uri.parse(programContent.deepLink))
            // A null duration leaves the duration unset.
            programContent.duration?.toInt()?.let { setDurationMillis(it) }
            val episode = programContent.episodeContent
            // This two-argument form takes a display string and a numeric value, so episode 3
            // passes "3" and 3.
            setEpisodeNumber(episode?.episodeNumber?.toString(), episode?.episodeNumber ?: 0)
            setSeasonNumber(episode?.seasonNumber?.toString(), episode?.seasonNumber ?: 0)
            // A progress of 0 leaves the last playback position unset rather than writing 0.
            if (programContent.progress != 0) {
                setLastPlaybackPositionMillis(programContent.progress)
            }
        }

        // The row is addressed by its id URI, so no selection is passed, and the returned row
        // count is not checked.
        context.contentResolver.update(
            TvContractUris.buildWatchNextProgramUri(id),
            watchNextProgram.build().toContentValues(),
            null,
            null
        )

        Groot.debug(TAG, "Updated watch next program: $id")
    }

    /**
     * Inserts one preview program under channelId and returns the new row id. The program's own id
     * becomes the row's internal provider id, and the !! below throws NullPointerException if the
     * insert yields no URI.
     */
    @SuppressLint("RestrictedApi")
    fun insertProgram(channelId: Long, programContent: ProgramContent): Long {
        Groot.debug(TAG, "Creating program on channel $channelId: $programContent")
        val program = PreviewProgram.Builder().apply {
            setChannelId(channelId)
            setType(programContent.typeCode)
            setTitle(programContent.title)
            setEpisodeTitle(programContent.episodeTitle)
            setDescription(programContent.description)
            setPosterArtUri(programContent.posterImageUrl.toUri())
            setInteractionType(0)
            setIntentUri(programContent.deepLink.toUri())
            setInternalProviderId(programContent.id)
            programContent.contentRatings?.let { setContentRatings(it) }
            programContent.duration?.toInt()?.let { setDurationMillis(it) }
            programContent.availabilityType?.toAvailabilityFlag()?.let { setAvailability(it) }
            // Without episodeContent the episode and season fields stay unset here, whereas the
            // update path passes null and 0.
            programContent.episodeContent?.let {
                setEpisodeNumber(it.episodeNumber)
                setSeasonNumber(it.seasonNumber)
            }

            if (programContent.progress != 0) {
                setLastPlaybackPositionMillis(programContent.progress)
            }
        }
        val uri = context.contentResolver.insert(
            PreviewProgramsUri.CONTENT_URI,
            program.build().toContentValues()
        )!!
        // parseId reads the last path segment of the returned URI, so a URI ending in /42 gives
        // 42.
        return ContentUris.parseId(uri).also {
            Groot.debug(TAG, "Inserted new program: $it, $uri")
        }
    }

    /**
     * Only three columns are queried, so the returned PreviewProgram carries just the id, title
     * and internal provider id.
     */
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.O)
    fun getProgram(id: Long): PreviewProgram? {
        context.contentResolver.query(
            TvContractUris.buildPreviewProgramUri(id),
            arrayOf(
                "_id",
                "title",
                "internal_provider_id"
            ), null, null, null
        )?.use {
            // The return inside use exits the function directly; the elvis below runs only when
            // query itself returned null.
            return if (it.moveToFirst()) PreviewProgram.fromCursor(it) else null
        } ?: return null
    }

    /**
     * Follows the same shape as getProgram, but for the watch-next table, and returns null for a
     * missing cursor or row.
     */
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.O)
    fun getWatchNextProgram(id: Long): WatchNextProgram? {
        context.contentResolver.query(
            TvContractUris.buildWatchNextProgramUri(id),
            arrayOf(
                "_id",
                "title",
                "internal_provider_id"
            ), null, null, null
        )?.use {
            return if (it.moveToFirst()) WatchNextProgram.fromCursor(it) else null
        } ?: return null
    }

    /**
     * Adds a watch-next row tagged with WATCH_NEXT_INTERNAL_PROVIDER_ID, which is the tag
     * syncWatchNextProgram looks for before it updates instead of inserting. The insert result is
     * only logged, so a null URI is not treated as a failure.
     */
    @SuppressLint("RestrictedApi")
    fun insertWatchNextProgram(programContent: ProgramContent) {
        Groot.debug(TAG, "Creating watch next program: ${programContent.title}")

        val watchNextProgram = WatchNextProgram.Builder().apply {
            setType(programContent.typeCode)
            setInternalProviderId(WATCH_NEXT_INTERNAL_PROVIDER_ID)
            setTitle(programContent.title)
            setEpisodeTitle(programContent.episodeTitle)
            setDescription(programContent.description)
            setPosterArtUri(programContent.posterImageUrl.toUri())
            setInteractionType(0)
            setIntentUri(programContent.deepLink.toUri())
            // The engagement time is stamped with the current wall-clock time only here;
            // updateWatchNextProgram does not refresh it.
            setLastEngagementTimeUtcMillis(System.currentTimeMillis())

            programContent.watchNextType?.let { setWatchNextType(it.toWatchNextFlag()) }
            programContent.contentRatings?.let { setContentRatings(it) }
            programContent.duration?.toInt()?.let { setDurationMillis(it) }
            programContent.availabilityType?.toAvailabilityFlag()?.let { setAvailability(it) }
            programContent.episodeContent?.let {
                setEpisodeNumber(it.episodeNumber)
                setSeasonNumber(it.seasonNumber)
            }

            if (programContent.progress != 0) {
                setLastPlaybackPositionMillis(programContent.progress)
            }
        }

        val insert = context.contentResolver.insert(
            WatchNextProgramsUri.CONTENT_URI,
            watchNextProgram.build().toContentValues()
        )
        Groot.debug(TAG, "Inserted new watch next program: $insert")
    }

    fun removeAllPrograms() {
        Groot.debug(TAG, "Removing all programs")
        // delete returns the number of rows removed, which is only logged.
        val count = context.contentResolver.delete(PreviewProgramsUri.CONTENT_URI, null, null)
        Groot.debug(TAG, "Removed $count")
    }

    fun removeAllWatchNextPrograms() {
        Groot.debug(TAG, "Removing all watch next programs")
        val count = context.contentResolver.delete(WatchNextProgramsUri.CONTENT_URI, null, null)
        Groot.debug(TAG, "Removed $count")
    }

    /**
     * Rewrites the app's channel row by id with TYPE_PREVIEW and an empty display name, the same
     * name createOrUpdateChannel writes when create is false. The row and its programs are kept,
     * and the app link and logo are not touched.
     */
    fun resetDefaultChannel() {
        // If the channel is not there, there is nothing to reset
        val defaultChannel = findDefaultChannel() ?: return
        val contentValues = Channel.Builder().apply {
            setType("TYPE_PREVIEW")
            setDisplayName("")
        }
        context.contentResolver.update(
            TvContractUris.buildChannelUri(defaultChannel.id),
            contentValues.build().toContentValues(),
            null,
            null
        )
    }

    /**
     * Returns two pieces of information
     * 1- channelId = The channel id on the Content provider, or -1 if it was not created
     * 2- the create flag, or false if the channel is not browsable or was not created
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createOrUpdateChannel(
        channelContent: ChannelContent,
        create: Boolean
    ): Pair<Long, Boolean> {
        val defaultChannel = findDefaultChannel()

        // A channel that is not browsable is returned as it is, paired with false, so neither its
        // values nor its logo are rewritten.
        if (defaultChannel != null && !defaultChannel.isBrowsable) {
            return defaultChannel.id to false
        }

        var channelId: Long? = null
        channelId = defaultChannel?.id
        val channelBuilder = Channel.Builder().apply {
            setType("TYPE_PREVIEW")
            // The title is written only when create is true; otherwise the display name is
            // blanked, matching resetDefaultChannel.
            setDisplayName(if (create) channelContent.title else "")
            setAppLinkIntentUri(Uri.parse(channelContent.deepLink))
        }

        if (channelId == null) {
            if (!create) {
                // With no existing channel and create false, nothing is inserted and the result is
                // (-1, false).
                return -1L to false
            }

            Groot.debug(TAG, "Creating channel: ${channelContent.title}")

            // The internal provider id is set only on insert, and it is what findDefaultChannel
            // matches on later calls.
            channelBuilder.setInternalProviderId(CHANNEL_INTERNAL_PROVIDER_ID)

            val insert = context.contentResolver.insert(
                ChannelsUri.CONTENT_URI, channelBuilder.build().toContentValues()
            )
            Groot.debug(TAG, "channel insert at $insert")
            // A null insert URI leaves channelId null, and the !! on the next call then throws.
            channelId = insert?.let { ContentUris.parseId(it) }
            Groot.debug(TAG, "channel id $channelId")
            // Asks the system to make the newly inserted channel browsable, and runs only on this
            // insert path.
            TvContractUris.requestChannelBrowsable(context, channelId!!)
        } else {
            // An existing browsable channel gets the new type, name and app link by its id, and
            // its internal provider id stays as it was.
            context.contentResolver.update(
                TvContractUris.buildChannelUri(channelId), channelBuilder.build()
                    .toContentValues(),
                null,
                null
            )
        }

        // storeChannelLogo returns a non-null Boolean, so the bitmap is used only when imageUrl is
        // null; with both null, no logo is stored.
        channelContent.imageUrl?.let {
            ChannelLogoUtils.storeChannelLogo(context, channelId, Uri.parse(it))
        } ?: channelContent.imageBitmap?.let {
            ChannelLogoUtils.storeChannelLogo(context, channelId, it)
        }

        // create is returned as the flag, so an existing browsable channel gives (id, true) when
        // create is true and (id, false) when it is false.
        return channelId to create
    }

    /**
     * Scans the watch-next rows for the first one whose internal provider id is
     * WATCH_NEXT_INTERNAL_PROVIDER_ID. A non-browsable match ends the method with no write, a
     * browsable match is updated in place, and no match, or a null cursor, leads to an insert.
     */
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.O)
    fun syncWatchNextProgram(
        programContent: ProgramContent
    ) {
        Groot.debug(TAG, "Requesting watch next program")
        var watchNextProgramId: Long? = null

        context.contentResolver.query(
            WatchNextProgramsUri.CONTENT_URI,
            arrayOf(
                "_id",
                "title",
                "browsable",
                "internal_provider_id"
            ),
            null,
            null,
            null
        )?.use { cursor ->

            if (cursor.moveToFirst()) {
                do {
                    val watchNextProgram = WatchNextProgram.fromCursor(cursor)

                    Groot.debug(
                        TAG,
                        "Watch next program: ${watchNextProgram.id}: $watchNextProgram"
                    )
                    if (watchNextProgram.internalProviderId == WATCH_NEXT_INTERNAL_PROVIDER_ID) {
                        if (!watchNextProgram.isBrowsable) {
                            Groot.debug(
                                TAG,
                                "Channel Watch next program: ${watchNextProgram.id} " +
                                        "removed by the user"
                            )
                            // This return leaves syncWatchNextProgram entirely, skipping both the
                            // insert and the update, so a non-browsable row is neither changed nor
                            // replaced by a new one.
                            return
                        } else {
                            watchNextProgramId = watchNextProgram.id
                            // The first matching row decides the outcome; later rows with the same
                            // provider id are never looked at.
                            break
                        }
                    }
                } while (cursor.moveToNext())
            }
        }

        if (watchNextProgramId == null) {
            insertWatchNextProgram(programContent)
        } else {
            // The !! is needed because the var is assigned inside the use lambda, so the compiler
            // cannot smart-cast it to non-null.
            updateWatchNextProgram(watchNextProgramId!!, programContent)
        }
    }

    companion object {
        private const val TAG = "TvProviderRepository"
        /**
         * findDefaultChannel matches on this value, and createOrUpdateChannel writes it on insert.
         * Changing it would stop existing channels being found, and a call with create true would
         * then insert a second channel.
         */
        private const val CHANNEL_INTERNAL_PROVIDER_ID =
            "com.abc.abcnews.channel.default"
        /**
         * syncWatchNextProgram matches on this value and insertWatchNextProgram writes it.
         * Changing it would leave older rows unmatched, so a new row would be inserted next to
         * them.
         */
        private const val WATCH_NEXT_INTERNAL_PROVIDER_ID =
            "com.abc.abcnews.program.watch.next"
    }
}
