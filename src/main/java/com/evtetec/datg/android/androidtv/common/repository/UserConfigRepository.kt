package com.evtetec.datg.android.androidtv.common.repository

import com.evtetec.datg.kyln.KylnInternalStorage

/**
 * The user's settings kept on the device.
 */
class UserConfigRepository(private val storage: KylnInternalStorage)
