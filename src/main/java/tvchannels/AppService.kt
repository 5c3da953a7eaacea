package tvchannels

import io.reactivex.Single

/**
 * What the app puts on the Android TV home screen: its channel with its programs, and the program to watch next.
 */
interface AppService {
    fun getChannelsContent(): Single<ChannelsContent>
}

/**
 * An [AppService] that reads the content from the app's backend.
 */
interface AndroidTvChannelsService : AppService
