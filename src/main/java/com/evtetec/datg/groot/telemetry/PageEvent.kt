/*
 * Reports page telemetry: clicks, favorite additions and removals, page exits and page views. Each
 * public method puts its arguments into a map under fixed snake_case keys and hands it to
 * trackEvent, which creates an EventProperties holding the PageEventType string as event_type,
 * adds the map and calls the inherited track. The maps keep null arguments as keys with null
 * values, and multitasking always passes through BoolUtils.toInteger. The class sets no defaults
 * and keeps no state between calls.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.drax.BoolUtils
import com.evtetec.datg.groot.EventProperties

class PageEvent : TelemetryLogEvent(source = "page_event", TelemetryEvent.Priority.LOW) {
    // Screen Orientation values
    enum class ScreenOrientation(val value: String) {
        /**
         * Sent as screen_orientation by pageExit and pageView.
         */
        PORTRAIT("portrait"),
        LANDSCAPE("landscape")
    }

    // Values sent as "event_type"
    private enum class PageEventType(val value: String) {
        CLICK("click"),
        FAVORITE_ADD("favorite_add"),
        FAVORITE_REMOVE("favorite_remove"),
        PAGE_EXIT("page_exit"),
        PAGE_VIEW("page_view")
    }

    /**
     * Describes the clicked element; every field defaults to null so callers set only what
     * applies, and it reaches telemetry only through map(), nested under the click key.
     */
    data class Click constructor(
            val uri: String? = null,
            val elementType: ElementType? = null,
            val contentType: String? = null,
            val contentId: String? = null,
            val imageId: String? = null,
            val isLocked: Boolean? = null,
            val title: String? = null,
            val itemPosition: Int? = null,
            val destination: String? = null,
            val positionX: Int? = null,
            val positionY: Int? = null
    ) {
        /**
         * Its value, not its name, is what map() sends as element_type.
         */
        enum class ElementType(val value: String) {
            TILE("tile"),
            SLIDE("slide"),
            MODAL("modal")
        }

        /**
         * Always returns all eleven keys, nulls included; positionX and positionY are renamed to
         * click_position_x and click_position_y. For example Click(elementType = ElementType.TILE,
         * itemPosition = 3) yields element_type "tile" and item_position 3, with the other nine
         * keys null.
         */
        fun map(): Map<String, Any?> {
            return mapOf(
                    "uri" to uri,
                    "element_type" to elementType?.value,
                    "content_type" to contentType,
                    "content_id" to contentId,
                    "image_id" to imageId,
                    "is_locked" to isLocked,
                    "title" to title,
                    "item_position" to itemPosition,
                    "destination" to destination,
                    "click_position_x" to positionX,
                    "click_position_y" to positionY
            )
        }
    }

    /**
     * Sends the page context plus search_keywords and the nested click map; unlike pageExit and
     * pageView it sends no layout_type or screen_orientation, and unlike pageView its site section
     * arguments cannot be null.
     */
    fun click(
            pageName: String,
            showId: String?,
            collectionId: String?,
            campaignId: String?,
            siteSectionL2: String,
            siteSectionL3: String,
            siteSectionL4: String,
            searchKeywords: String?,
            multitasking: Boolean,
            click: Click
    ) {
        trackEvent(PageEventType.CLICK, mapOf<String, Any?>(
                "page_name" to pageName,
                "show_id" to showId,
                "collection_id" to collectionId,
                "campaign_id" to campaignId,
                "site_section_level2" to siteSectionL2,
                "site_section_level3" to siteSectionL3,
                "site_section_level4" to siteSectionL4,
                "search_keywords" to searchKeywords,
                "multitasking" to BoolUtils.toInteger(multitasking),
                "click" to click.map()
        ))
    }

    /**
     * Sends the same page context as click minus search_keywords and the click map; favoriteRemove
     * builds an identical map and differs only in event_type.
     */
    fun favoriteAdd(
            pageName: String,
            showId: String?,
            collectionId: String?,
            campaignId: String?,
            siteSectionL2: String,
            siteSectionL3: String,
            siteSectionL4: String,
            multitasking: Boolean
    ) {
        trackEvent(PageEventType.FAVORITE_ADD, mapOf<String, Any?>(
                "page_name" to pageName,
                "show_id" to showId,
                "collection_id" to collectionId,
                "campaign_id" to campaignId,
                "site_section_level2" to siteSectionL2,
                "site_section_level3" to siteSectionL3,
                "site_section_level4" to siteSectionL4,
                "multitasking" to BoolUtils.toInteger(multitasking)
        ))
    }

    fun favoriteRemove(
            pageName: String,
            showId: String?,
            collectionId: String?,
            campaignId: String?,
            siteSectionL2: String,
            siteSectionL3: String,
            siteSectionL4: String,
            multitasking: Boolean
    ) {
        trackEvent(PageEventType.FAVORITE_REMOVE, mapOf<String, Any?>(
                "page_name" to pageName,
                "show_id" to showId,
                "collection_id" to collectionId,
                "campaign_id" to campaignId,
                "site_section_level2" to siteSectionL2,
                "site_section_level3" to siteSectionL3,
                "site_section_level4" to siteSectionL4,
                "multitasking" to BoolUtils.toInteger(multitasking)
        ))
    }

    /**
     * Adds layout_type and screen_orientation to the favorite fields; screenOrientation is
     * required and sent by its string value, such as "landscape".
     */
    fun pageExit(
            pageName: String,
            showId: String?,
            collectionId: String?,
            layoutType: String?,
            campaignId: String?,
            siteSectionL2: String,
            siteSectionL3: String,
            siteSectionL4: String,
            screenOrientation: ScreenOrientation,
            multitasking: Boolean
    ) {
        trackEvent(PageEventType.PAGE_EXIT, mapOf<String, Any?>(
                "page_name" to pageName,
                "show_id" to showId,
                "collection_id" to collectionId,
                "layout_type" to layoutType,
                "campaign_id" to campaignId,
                "site_section_level2" to siteSectionL2,
                "site_section_level3" to siteSectionL3,
                "site_section_level4" to siteSectionL4,
                "screen_orientation" to screenOrientation.value,
                "multitasking" to BoolUtils.toInteger(multitasking)
        ))
    }

    /**
     * The widest event: it alone sends content_id and impression_list, and its three site section
     * levels may be null. impressionList defaults to null, which still puts the impression_list
     * key in the map with a null value.
     */
    fun pageView(
            pageName: String,
            showId: String?,
            collectionId: String?,
            contentId: String?,
            layoutType: String?,
            campaignId: String?,
            siteSectionLevel2: String?,
            siteSectionLevel3: String?,
            siteSectionLevel4: String?,
            screenOrientation: ScreenOrientation,
            searchKeywords: String?,
            multitasking: Boolean,
            impressionList: List<String>? = null
    ) {
        trackEvent(PageEventType.PAGE_VIEW, mapOf<String, Any?>(
                "page_name" to pageName,
                "show_id" to showId,
                "collection_id" to collectionId,
                "content_id" to contentId,
                "layout_type" to layoutType,
                "campaign_id" to campaignId,
                "site_section_level2" to siteSectionLevel2,
                "site_section_level3" to siteSectionLevel3,
                "site_section_level4" to siteSectionLevel4,
                "screen_orientation" to screenOrientation.value,
                "search_keywords" to searchKeywords,
                "multitasking" to BoolUtils.toInteger(multitasking),
                "impression_list" to impressionList
        ))
    }

    /**
     * Extras go in after event_type; each public method passes a non-null map, so the null default
     * is never reached from this class.
     */
    private fun trackEvent(pageEventType: PageEventType, extraProperties: Map<String, Any?>? = null) {
        val properties = EventProperties()
        properties["event_type"] = pageEventType.value

        if (extraProperties != null) {
            properties.putAll(extraProperties)
        }

        track(properties)
    }
}
