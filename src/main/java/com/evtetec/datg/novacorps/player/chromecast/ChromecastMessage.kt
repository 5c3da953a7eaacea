/*
 * Bundles a string message with its cast device and namespace.
 */
package com.evtetec.datg.novacorps.player.chromecast

import com.google.android.gms.cast.CastDevice

data class ChromecastMessage(val device: CastDevice, val namespace: String, val message: String) {
}
