// Stand-in for the TV-channels library's program models: program type, availability and watch-next type
package com.evtetec.dtci.android.androidtv.channels.models

enum class Type { MOVIE, CLIP, TV_EPISODE }

enum class AvailabilityType { AVAILABLE_AUTHENTICATED, AVAILABLE_FOR_ALL, AVAILABLE_REQUIRES_AUTHENTICATION }

enum class WatchNextType { NEW, CONTINUE }
