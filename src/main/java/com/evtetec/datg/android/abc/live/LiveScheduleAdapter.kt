/*
 * Shows a Schedule's videos as a list with one row per video. onCreateViewHolder inflates
 * item_schedule, and the ViewHolder looks up its child views once. onBindViewHolder then picks the
 * video at the row's position and bindView fills the row from it.
 */
package com.evtetec.datg.android.abc.live

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getFormattedAirTime
import com.evtetec.datg.android.abc.common.extensions.getFormattedDuration
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Schedule

class LiveScheduleAdapter(
    private val schedule: Schedule,
    private val isNational: Boolean
) : RecyclerView.Adapter<LiveScheduleAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = itemView.findViewById(R.id.time)
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val duration: TextView = itemView.findViewById(R.id.duration)
        val tvRatingCode: TextView = itemView.findViewById(R.id.tvRatingCode)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent lets the layout params resolve, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(R.layout.item_schedule, parent, false))
    }

    private fun bindView(holder: ViewHolder, video: Video, position: Int) {
        // Matching uses equals, not identity. National schedules never show the live-now label and
        // always show the air time.
        val time = if (video == schedule.currentVideo && !isNational)
            holder.time.context.getString(R.string.schedule_live_now)
        else
            video.getFormattedAirTime()

        holder.time.text = time
        holder.title.text = video.show?.title
        holder.description.text = video.description
        // The description is hidden when it is null or empty.
        holder.description.setVisible(!TextUtils.isEmpty(video.description))
        holder.duration.text = video.getFormattedDuration()
        holder.tvRatingCode.text = video.rating?.value
        // Only the last row has no divider: with 5 videos, position 4 is hidden.
        holder.divider.setVisible(position != itemCount-1)
    }

    /**
     * A null videos list gives zero rows.
     */
    override fun getItemCount(): Int = schedule.videos?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        schedule.videos?.get(position)?.let { bindView(holder, it, position) }
    }
}
