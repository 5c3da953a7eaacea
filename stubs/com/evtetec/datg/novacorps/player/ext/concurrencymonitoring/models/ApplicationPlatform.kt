// Stand-in for the in-house player SDK (novacorps concurrency monitoring extension): the platform reported to the monitoring service.
package com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models

enum class ApplicationPlatform(val value: String) { ANDROID("android"), FIRE_KINDLE("fireTablet") }
