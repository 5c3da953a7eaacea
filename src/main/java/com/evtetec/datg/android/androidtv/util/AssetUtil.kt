package com.evtetec.datg.android.androidtv.util

import android.content.Context
import java.io.IOException

/**
 * Whether the app's assets hold [path].
 */
fun assetExists(context: Context, path: String): Boolean = try {
    context.assets.open(path).close()
    true
} catch (e: IOException) {
    false
}
