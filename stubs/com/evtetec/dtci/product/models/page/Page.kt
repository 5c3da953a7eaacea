// Stand-in for the product API client (dtci.product): a page of the product as rows of tiles, headers and live guides.
package com.evtetec.dtci.product.models.page

/** A page of the product: its title and its rows, top to bottom. */
class Page(val title: String? = null, val resource: String? = null, val rows: List<PageRow>? = null)

/**
 * A row of a page; its [type] picks the kind: "header", "tiles", "grid", "takeover", "continuewatching" or "liveepg".
 * A live guide row plays [resource] in place; a takeover links to [link].
 */
class PageRow(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val centered: Boolean = false,
    val image: String? = null,
    val resource: String? = null,
    val link: String? = null,
    val tiles: List<PageTile>? = null,
    val epg: List<EpgEntry>? = null
)

/** A video tile of a row; [resource] is its video player. */
class PageTile(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val image: String? = null,
    val resource: String? = null
)

/** A program of a live guide row, with when it airs. */
class EpgEntry(val title: String? = null, val start: String? = null, val end: String? = null)
