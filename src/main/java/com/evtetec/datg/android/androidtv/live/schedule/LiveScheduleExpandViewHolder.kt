/*
 * Holds the views of an expanded live schedule item: the base holder's views plus the rating,
 * rating details, mandatory content and image views, each looked up once when the holder is made.
 */
package com.evtetec.datg.android.androidtv.live.schedule

import android.view.View
import android.widget.ImageView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ExpandModalViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleExpandViewIds

/** An expanded live schedule item, with the rating and mandatory details that some countries show. */
class LiveScheduleExpandViewHolder(view: View, buttonLayout: Int, viewIds: ScheduleExpandViewIds, buttonCountMax: Int) :
    ExpandModalViewHolder(view, buttonLayout, viewIds, buttonCountMax) {
    /**
     * Since these fields are non-null, construction fails if the layout lacks any of these ids.
     */
    val viewRatingCategory: View = view.findViewById(R.id.scheduleViewRatingCategory)
    val viewRatingDetails: View = view.findViewById(R.id.scheduleViewRatingDetails)
    val viewMandatoryContent: View = view.findViewById(R.id.scheduleViewAncineMandatoryContent)
    val expandedImageView: ImageView = view.findViewById(viewIds.image)
}
