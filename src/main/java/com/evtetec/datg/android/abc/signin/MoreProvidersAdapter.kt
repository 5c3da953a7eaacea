/*
 * Lists the presenter's current providers as rows, reading presenter.providers on every count and
 * bind, so after the presenter filters, the activity's notifyDataSetChanged shows the new list.
 * Each row shows the distributor's name, and a tap hands that distributor and its row position to
 * presenter.selectProvider.
 */
package com.evtetec.datg.android.abc.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R

class MoreProvidersAdapter(private val presenter: MoreProviders.Presenter) : RecyclerView.Adapter<MoreProvidersAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
    }

    override fun getItemCount(): Int {
        return presenter.providers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val distributor = presenter.providers[position].distributor
        with(holder) {
            name.text = distributor.name
            // position is the index within the presenter's current list at bind time, so it refers
            // to the filtered list.
            name.setOnClickListener { presenter.selectProvider(distributor, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_providers, parent, false)
        return ViewHolder(view)
    }

}
