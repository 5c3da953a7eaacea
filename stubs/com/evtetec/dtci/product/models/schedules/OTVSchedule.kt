// Stand-in for the product API client (dtci.product): the schedule answer, with what airs now on the broadcast.
package com.evtetec.dtci.product.models.schedules

class OTVSchedule(val data: Data? = null) {
    class Data(val broadcast: Broadcast? = null)
    class Broadcast(val item: Item? = null)
    class Item(val title: String? = null, val episodeTitle: String? = null, val duration: Int? = null)
}
