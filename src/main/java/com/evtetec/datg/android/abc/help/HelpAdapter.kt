/*
 * Binds the presenter's help issues to list rows and keeps one selected row position in index. On
 * tablets with focus enabled, the selected row gets the extra-light typeface and the selected
 * colour, and every other row gets the ultra-light typeface. A click or setSelectedPosition moves
 * index and notifies the old row and the new row, so that both are bound again with the new
 * styling.
 */
package com.evtetec.datg.android.abc.help

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.getTypeface
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.nebula.pluto.model.HelpIssue

class HelpAdapter(private val presenter: Help.Presenter,
                  private val context: Context,
                  private val focusEnabled: Boolean,
                  private var layoutID: Int = R.layout.item_help) : RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.title)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
    }

    // Track selected item property so we can update view with focus.
    private var index = -1

    @SuppressLint("NewApi")
    fun bindView(holder: ViewHolder, issue: HelpIssue, element: Int) {
        holder.title.text = issue.title

        // The copy can be changed in the next block without affecting the position that was passed
        // in.
        @Suppress("NAME_SHADOWING")
        var element = element

        // Before any selection exists, the first row bound sets index to 0 and is handled as
        // position 0 for this bind.
        if (index < 0) {
            index = 0
            element = 0
        }

        // In any other case the row keeps the text style from its layout.
        if (focusEnabled && context.isTablet) {
            if (element == index) {
                holder.title.typeface = context.getTypeface(R.string.typeface_extra_light)
                holder.title.setTextColor(context.getColorCompat(R.color.helpTitleColor))
            } else {
                holder.title.typeface = context.getTypeface(R.string.typeface_ultra_light)
                holder.title.setTextColor(context.getColorCompat(R.color.helpTitleNotSelectedColor))
            }
        }

        // The listener keeps the issue and position from this bind, so it is set again every time
        // the row is bound.
        holder.itemView.setOnClickListener {
            // Notify item to remove focus
            if (index >= 0) {
                notifyItemChanged(index)
            }

            // Notify item to give it focus.
            notifyItemChanged(element)

            // Set new item index.
            index = element
            // The presenter is told after index changes, so the row styling and the presenter's
            // selection move together.
            presenter.selectIssue(issue)
        }
    }

    override fun getItemCount(): Int {
        // The count is read from the presenter each time, so a change in the list needs a notify
        // call to show up.
        return presenter.issues.size
    }

    fun setSelectedPosition(issue: HelpIssue?) {
        if(issue != null) {
            // Issues are matched by id. For example, with index 2 and a match at 5, index becomes
            // 5 and rows 5 and 2 are bound again.
            for((i, currentIssue) in presenter.issues.withIndex()){
                if(currentIssue.id == issue.id) {
                    val tempPos = index
                    index = i
                    notifyItemChanged(i)
                    notifyItemChanged(tempPos)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindView(holder, presenter.issues[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // layoutID lets a caller supply another row layout. The row is not attached here because
        // RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)
        return ViewHolder(view)
    }
}
