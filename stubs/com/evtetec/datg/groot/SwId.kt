// Stand-in for the in-house logging SDK (groot): formats a user id (SWID) for the analytics events.
package com.evtetec.datg.groot

/**
 * A SWID is a GUID in braces: "abc" and "{abc}" both give "{abc}".
 */
fun String.formatSwId(): String = trim().removePrefix("{").removeSuffix("}").let { "{$it}" }
