// Stand-in for OneID's guest model and the small types around it (guest and swid sources, legal/marketing details, PPU).
package com.evtetec.id.android

class Guest(val profile: Profile?) {
    class Profile(val swid: String, val email: String, val firstName: String?, val lastName: String?, val ageBand: String?)
}

interface GuestHandler {
    fun get(): Guest?
}

interface SWID {
    fun get(): String?
}

class SWIDController : SWID {
    internal lateinit var storage: com.evtetec.id.android.localdata.LocalStorage

    override fun get() = storage.get(OneIDSession.SWID)
}

class PPU(val type: String)

class LegalDetail

class MarketingDetail

enum class PasswordStrength { NONE, LOW, MEDIUM, STRONG }
