// Stand-in for the schedule library's view holders, row layout manager and logo helpers
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/** The timeline of the grid's column headers. */
typealias ScheduleColumnHeaderAdapter = ScheduleTimelineAdapter

open class BaseRowViewHolder(itemView: View, @Suppress("UNUSED_PARAMETER") row: Any?) : RecyclerView.ViewHolder(itemView)

/** Holder of an expanded schedule item; [buttons] are [buttonCountMax] inflations of [buttonLayout]. */
open class ExpandModalViewHolder(view: View, buttonLayout: Int, viewIds: ScheduleExpandViewIds, buttonCountMax: Int) :
    RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(viewIds.title)
    val subtitle: TextView? = view.findViewById(viewIds.subtitle)
    val description: TextView? = view.findViewById(viewIds.description)
    val info: TextView? = view.findViewById(viewIds.info)
    val image: ImageView? = view.findViewById(viewIds.image)
    val buttonContainer: ViewGroup? = view.findViewById(viewIds.buttonContainer)
    val logo: ImageView? = view.findViewById(viewIds.logo)
    val logoFallback: TextView? = view.findViewById(viewIds.logoFallback)
    val time: TextView? = view.findViewById(viewIds.time)
    val close: View? = view.findViewById(viewIds.close)
    val buttons: List<View> = buttonContainer?.let { container ->
        List(buttonCountMax) {
            LayoutInflater.from(view.context).inflate(buttonLayout, container, false).also { button ->
                button.id = View.generateViewId()
                container.addView(button)
            }
        }
    } ?: emptyList()
}

/** Shows the fallback text in place of a logo that fails to load. */
class LogoLoadListener(private val holder: ExpandModalViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        holder.logo?.visibility = View.INVISIBLE
        holder.logoFallback?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false
}

/** A LinearLayoutManager that scrolls only while [scrollingEnabled] says so. */
open class ScrollToggleLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val scrollingEnabled: () -> Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally() = super.canScrollHorizontally() && scrollingEnabled()
    override fun canScrollVertically() = super.canScrollVertically() && scrollingEnabled()
}

object ScheduleLayoutUtils {
    private const val DEFAULT_TEXT_SIZE = 32f
    private const val LOGO_TO_TEXT_HEIGHT = 2

    class LogoSize(val newWidth: Int, val newHeight: Int)

    /** A [width] by [height] logo scaled, keeping its aspect ratio, to twice the title's [textSize] in height. */
    fun getTransformationValuesForTitle(width: Int, height: Int, textSize: Float = DEFAULT_TEXT_SIZE): LogoSize {
        val newHeight = (textSize * LOGO_TO_TEXT_HEIGHT).roundToInt()
        return LogoSize(if (height > 0) width * newHeight / height else 0, newHeight)
    }
}

/** Formatter of the expanded item's start and end times. */
fun createTimeFormatter(): DateFormat = SimpleDateFormat("h:mm a", Locale.US)
