/*
 * Looks up a show tile's title, image, brand logo, gradient overlay and progress indicator once,
 * when the holder is built; each lookup is asserted non-null, so a layout lacking one of these ids
 * throws at construction.
 */
package com.evtetec.datg.android.abc.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class ShowTileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title = view.findViewById<TextView>(R.id.showTitleTextView)!!
    val image = view.findViewById<ImageView>(R.id.showImageView)!!
    val brandImageView = view.findViewById<ImageView>(R.id.brandImageView)!!
    val gradientImage = view.findViewById<View>(R.id.gradientImageOverlay)!!
    val progressIndicator = view.findViewById<View>(R.id.showProgressIndicator)!!
}
