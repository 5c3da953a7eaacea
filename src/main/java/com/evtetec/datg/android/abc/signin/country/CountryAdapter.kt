/*
 * Binds the presenter's current country list to a RecyclerView, with one row per country showing
 * its translated name. Tapping a name passes that country to presenter.selectCountry.
 */
package com.evtetec.datg.android.abc.signin.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R

class CountryAdapter(
        private val presenter: CountrySelection.Presenter
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // No list is copied here: count and bind both read presenter.countries live, so the rows
        // only match the list after the activity calls notifyDataSetChanged.
        return presenter.countries.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = presenter.countries[position]

        holder.name.text = presenter.getTranslatedCountryName(country)
        holder.name.setOnClickListener {
            presenter.selectCountry(country)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_providers, parent, false)

        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val name: TextView = view.findViewById(R.id.name)
    }
}
