/*
 * ContentCache keeps each loaded Layout under its content id and layout type without keeping the
 * Layout alive, because it holds only a weak reference to it. A caller stores a Layout with put
 * and gets back a ContentHolder that carries it. Later, either the id and type, or a holder whose
 * content is missing, can be resolved through the two get operators. A lookup returns nothing once
 * the Layout has been garbage collected.
 */
package com.evtetec.datg.android.abc.common.content

import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType

import java.lang.ref.WeakReference

import javax.inject.Inject

class ContentCache @Inject constructor() {

    /**
     * Keys compare only by contentId and contentType, because content is a property in the class
     * body, outside the data class constructor. Values are weak, so an entry goes empty once
     * nothing else references its Layout.
     */
    private val cache = mutableMapOf<ContentHolder, WeakReference<Layout>>()

    operator fun get(contentId: String, contentType: LayoutType): ContentHolder? {
        val contentKey = ContentHolder(contentId, contentType)
        contentKey.content = cache[contentKey]?.get()
        return if (contentKey.content != null) {
            contentKey
        } else {
            null
        }
    }

    /**
     * The map key is a second holder with no content. If the returned holder were used as the key,
     * the map would hold the Layout strongly through it, and the weak reference would never clear.
     */
    fun put(contentId: String, contentType: LayoutType, content: Layout): ContentHolder {
        val contentHolder = ContentHolder(contentId, contentType, content)
        cache[ContentHolder(contentId, contentType)] = WeakReference(content)
        return contentHolder
    }

    /**
     * Returns the Layout the holder already carries, if any. Otherwise it looks the Layout up in
     * the map and stores the result, which may be null, on the holder.
     */
    operator fun get(contentHolder: ContentHolder): Layout? {
        return contentHolder.content ?: cache[contentHolder]?.get().also {
            contentHolder.content = it
        }
    }
}
