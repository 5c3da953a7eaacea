// Stand-in for the TV-channels library's episode numbers of a program
package tvchannels

data class EpisodeContent(val episodeNumber: Int, val seasonNumber: Int)
