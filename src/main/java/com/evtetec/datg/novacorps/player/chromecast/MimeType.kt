/*
 * Describes the HLS and DASH stream formats and picks one for an asset path, or the given default.
 */
package com.evtetec.datg.novacorps.player.chromecast

sealed class MimeType private constructor(val type: String, val subType: String, val extension: String){

    object Hls : MimeType("application", "x-mpegurl", "m3u8")
    object Dash : MimeType("application", "dash+xml", "mpd")

    override fun toString(): String = "$type/$subType"

    protected fun match(assetPath: String) = assetPath.contains(extension)

    companion object {
        fun getMimeTypeFromPath(assetPath: String, default: MimeType) : MimeType =
            when{
                // Dash is tested first, so a path containing both mpd and m3u8 resolves to Dash.
                Dash.match(assetPath ) -> Dash
                Hls.match(assetPath) -> Hls
                else -> default
            }
    }
}
