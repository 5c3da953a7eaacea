/*
 * Supplies the rows of a share grid, one per ResolveInfo, each showing the app's label and icon. A
 * row is inflated once, its child views are cached in a ShareViewHolder stored as the view's tag,
 * and a recycled row reuses them. Positions match the indexes of apps.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evtetec.datg.android.abc.R

internal class ShareDialogAdapter(val context: Context, val apps: List<ResolveInfo>) : BaseAdapter() {

    override fun getCount(): Int {
        return apps.size
    }

    override fun getItem(position: Int): Any {
        return apps[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val grid: View
        val holder: ShareViewHolder

        if (convertView == null) {
            grid = LayoutInflater.from(context).inflate(R.layout.share_video_grid_item, parent, false)
            holder = ShareViewHolder()
            holder.shareAppIcon = grid.findViewById(R.id.shareAppIcon) as ImageView?
            holder.shareAppName = grid.findViewById(R.id.shareAppName) as TextView?
            grid.tag = holder
        } else {
            grid = convertView
            // A recycled view always carries the holder set when it was inflated.
            holder = grid.tag as ShareViewHolder
        }

        // The label and icon are looked up through the package manager each time a row is bound.
        holder.shareAppName?.run {
            text = apps[position].loadLabel(context.packageManager)
        }

        holder.shareAppIcon?.run {
            setImageDrawable(apps[position].loadIcon(context.packageManager))
        }

        return grid
    }

    class ShareViewHolder {
        var shareAppName: TextView? = null
        var shareAppIcon: ImageView? = null
    }
}
