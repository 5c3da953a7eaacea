// Stand-in for the in-house player SDK (novacorps): interactive (VPAID, TrueX) ad events and the JavaScript callback they come through.
package com.evtetec.datg.novacorps.player.ad.interactive

interface VpaidCallback

enum class VpaidEvent

enum class TrueXEvent {
    INTERACTIVE_AD_IMPRESSION,
    INTERACTIVE_AD_INTERACTION,
    INTERACTIVE_AD_FREE_POD_EARNED,
    INTERACTIVE_AD_FREE_POD_REDEEMED,
    INTERACTIVE_AD_FREE_STREAM_EARNED,
    INTERACTIVE_AD_OPT_OUT,
    INTERACTIVE_AD_TIMED_OUT
}
