package com.evtetec.datg.android.abc.common.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.nebula.pluto.model.Tile

/**
 * The use of RecyclerView requires quite a few pieces
 *  * RecyclerView.ViewHolder that is extended in the adapter, containing the necessary views to display
 *  * RecyclerView.Adapter
 *      * a list of items to populate the adapter with (presenter.tiles)
 *      * a function to create the row (onCreateViewHolder)
 *          * inflates itemView (from a provided R.layout)
 *          * returns the ViewHolder
 *      * bindView binds data, using only the values necessary for the row
 *      * RecyclerView.Adapter#getItemCount function indicates the number of rows
 *
 */
class SimpleTileAdapter(
    private val presenter: SimpleTileItemPresenter
) : RecyclerView.Adapter<SimpleTileAdapter.ViewHolder>() {
    
    /*
     * Data holder class, that helps populate the data you want to display in the row
     */
    
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.title)
    }
    
    /*
     * Create a new ViewHolder, using a custom list item layout.
     */
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so layout params resolve.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_shows, parent, false)
        return ViewHolder(itemView)
    }
    
    /**
     * Read live from the presenter, so changing tiles needs an adapter notify call.
     */
    override fun getItemCount(): Int = presenter.tiles.size
    
    /*
     * This function is called by the RecyclerView to display the data at the specified
     * position. This method uses data from these parameters, but other data is possible.
     *
     * @param holder   The ViewHolder to use.
     * @param position The index in the data set.
     */
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must be inside tiles, or indexing throws.
        val tile: Tile = presenter.tiles[position]
        bindView(holder, tile, position)
    }
    
    fun bindView(holder: ViewHolder, tile: Tile, position: Int) {
        holder.title.text = tile.title
        
        // Replaced on every bind so a recycled holder acts on its current tile, not a previous
        // one.
        holder.title.setOnClickListener {
            showLoadingAndNavigate(tile, position)
        }
    }

    /**
     * Silences lint's warning that the call result is not kept.
     */
    @SuppressLint("CheckResult")
    private fun showLoadingAndNavigate(tile: Tile, position: Int) {
        presenter.navigate(tile, position)
            .subscribe({ // Success: going to navigate
                // Runs only when the navigate stream succeeds; its value is ignored.
                presenter.handleNavigation()
            }, {
                // Tracks the error, then shows the no-internet or the generic error dialog.
                presenter.handlePageLoadingError(it)
            })
    }
    
    companion object {
        private const val TAG = "SimpleTileAdapter"
    }
}
