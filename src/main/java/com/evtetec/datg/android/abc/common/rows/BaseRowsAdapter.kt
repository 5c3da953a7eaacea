/*
 * Shows a list of LayoutModule rows. Each position gets a lazily created Row.AdapterItem, cached
 * in adapterItemArray under its adapter position. Binding attaches that item to the holder,
 * recycling detaches it, and detaching the adapter from its RecyclerView destroys every cached
 * item. A RefreshRow payload refreshes the cached item in place instead of binding it again. Rows
 * inflated through inflateRow share one RecycledViewPool for their inner tile lists.
 */
package com.evtetec.datg.android.abc.common.rows

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.utils.decoration.SpacingItemDecoration
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

abstract class BaseRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sharedViewPool = RecyclerView.RecycledViewPool()
    protected var adapterItemArray = SparseArray<Row.AdapterItem>()

    protected var modules = listOf<LayoutModule>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        modules[position].let { module ->

            module.resource?.let {

                // Holders of type EmptyRowViewHolder never get an adapter item; only other holder
                // types are attached.
                if (holder !is EmptyRowViewHolder) {

                    /* Creating new row if empty row is not the one shown (RecycledViewPool) */
                    if (adapterItemArray.indexOfKey(position) < 0 || adapterItemArray[position] == null) {
                        // If the subclass returns null, nothing is cached and the attach below is
                        // skipped.
                        createAdapterItem(holder.itemViewType, module, position)?.let { item ->
                            adapterItemArray.put(position, item)
                        }
                    }

                    // A cached item is reused on every rebind of the same position, so it is
                    // created only once per position.
                    adapterItemArray[position]?.attach(holder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same empty-row layout.
        return inflateEmptyRow(parent)
    }

    private fun inflateEmptyRow(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_empty_row, parent, false)
        return EmptyRowViewHolder(itemView)
    }

    /**
     * Subclasses override this hook; the default creates no row.
     */
    protected open fun createAdapterItem(viewType: Int, module: LayoutModule, position: Int): Row.AdapterItem? {
        return null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Loops over stored keys rather than positions because the array can have gaps.
        for (index in 0 until adapterItemArray.size()) {
            adapterItemArray[adapterItemArray.keyAt(index)]?.destroy()
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // If adapterPosition is -1, the lookup finds nothing and no detach happens.
        adapterItemArray[holder.adapterPosition]?.detach(holder)
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // The module type's ordinal is the view type; a module without a type gets -1.
        return modules[position].type?.ordinal ?: -1
    }

    override fun getItemCount(): Int = modules.size

    /**
     * JvmName keeps this extension from clashing on the JVM with the member inflateRow(ViewGroup,
     * Int), which has the same signature.
     */
    @JvmName("inflateRowIn") protected fun ViewGroup.inflateRow(@LayoutRes rowLayoutRes: Int) = inflateRow(this, rowLayoutRes)

    protected fun inflateRow(parent: ViewGroup, @LayoutRes rowLayoutRes: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(rowLayoutRes, parent, false)
        view.findViewById<RecyclerView>(R.id.tilesRecyclerView)?.apply {
            // All nested tile lists draw from one pool, so tile views can be recycled across rows.
            setRecycledViewPool(sharedViewPool)
            // Turning off nested scrolling lets the outer list handle scrolling.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(
                    parent.context.resources.getDimensionPixelSize(R.dimen.modules_tile_spacing), 0
                )
            )
        }
        return view
    }

    open override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. RefreshRow refreshes an existing item without
        // reattaching it, and any other case falls back to a full bind.
        if (payloads.firstOrNull() is RefreshRow && adapterItemArray[position] != null) {
            adapterItemArray[position].refresh()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
