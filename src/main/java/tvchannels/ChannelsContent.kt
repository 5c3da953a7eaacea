package tvchannels

/**
 * Groups a default channel with optional watch-next channel and program entries.
 */
data class ChannelsContent(
    val defaultChannel: ChannelContent?,
    val watchNextChannel: ChannelContent? = null,
    val watchNextProgram: ProgramContent? = null
)
