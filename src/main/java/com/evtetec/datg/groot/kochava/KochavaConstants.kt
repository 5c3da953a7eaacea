/*
 * Adds a KOCHAVA level to LogLevel, backed by bit 128.
 */
package com.evtetec.datg.groot.kochava

import com.evtetec.datg.groot.LogLevel

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline val LogLevel.Companion.KOCHAVA inline get() = LogLevel(1 shl 7)
