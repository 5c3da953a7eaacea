/*
 * Builds the provider-picker list from a mixed list of items: each distributor becomes a logo
 * tile, and the more-providers and change-country entries get their own text layouts. The item's
 * class picks a view-type constant, onCreateViewHolder inflates the layout for that constant, and
 * onBindViewHolder fills the holder after checking the item's class again. Taps are forwarded to
 * the presenter, with the tapped position where the presenter takes one. providers and country are
 * plain vars and nothing here calls a notify method, so whoever sets them must also refresh the
 * adapter.
 */
package com.evtetec.datg.android.abc.signin

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getSelectorLogoUrl
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.signin.models.ChangeCountryItem
import com.evtetec.datg.android.abc.signin.models.DistributorItem
import com.evtetec.datg.android.abc.signin.models.MoreProvidersItem
import com.evtetec.datg.android.abc.signin.models.ProviderItem
import com.evtetec.datg.nebula.presentation.model.Distributor

class ProvidersAdapter(private val presenter: ProviderSelection.Presenter, private val requestManager: RequestManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is display order, and the positions handed to the presenter index into this list.
     */
    var providers: List<ProviderItem> = listOf()
    /**
     * Shown as-is in the change-country tile; a null value leaves that text empty.
     */
    var country: String? = null

    override fun getItemCount() = providers.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every ProviderItem subtype. A new subtype
        // needs a view type here and a layout in onCreateViewHolder.
        return when (providers[position]) {
            is DistributorItem -> CELL_TYPE_PROVIDER
            is MoreProvidersItem -> CELL_TYPE_MORE_PROVIDERS
            is ChangeCountryItem -> CELL_CHANGE_COUNTRY
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holder type and item type must both match. On a mismatch the cell is left unbound and
        // keeps whatever a recycled holder showed before.
        when (viewHolder) {
            is ProviderHolder -> {
                (providers[position] as? DistributorItem)?.let { bindProvider(viewHolder, it.distributor, position) }
            }
            is TextItemViewHolder -> {
                if (providers[position] is MoreProvidersItem) {
                    bindMoreProvidersItem(viewHolder, position)
                }
            }
            is ChangeCountryHolder -> {
                if (providers[position] is ChangeCountryItem) {
                    bindChangeCountryItem(viewHolder)
                }
            }
        }
    }

    private fun bindChangeCountryItem(holder: ChangeCountryHolder) {

        holder.changeCountryTextView.text = holder.itemView.context.getString(R.string.mso_country_title)
        holder.userCountry.text = country
        holder.changeCountryBtn.text = holder.itemView.context.getString(R.string.mso_change_country)
        // Each bind replaces the previous listener, so a recycled holder never keeps an old click
        // target.
        holder.changeCountryBtn.setOnClickListener {
            presenter.goToCountrySelection()
        }
    }

    /**
     * position is this entry's index in providers. For example, it is 6 when the entry follows six
     * distributor items, and that index is what the presenter receives.
     */
    private fun bindMoreProvidersItem(textItemViewHolder: TextItemViewHolder, position: Int) {
        with(textItemViewHolder) {
            textView.text = textItemViewHolder.itemView.context.getString(R.string.more_providers)
            textView.setOnClickListener {
                presenter.goToMoreProviders(position)
            }
        }
    }

    private fun bindProvider(providerHolder: ProviderHolder, distributor: Distributor, position: Int) {
        loadProviderLogo(providerHolder, distributor)
        // The lambda captures this bind's distributor and position, and a later bind of the same
        // holder overwrites it with the new item's values.
        providerHolder.providerItem.setOnClickListener({
            presenter.selectProvider(distributor, position)
        })
    }

    private fun loadProviderLogo(viewHolder: ProviderHolder, distributor: Distributor) {
        // The name is shown first as a text fallback. It is set visible again here because a
        // recycled holder may have hidden it for an earlier logo.
        viewHolder.providerName.setVisible(true)
        viewHolder.providerName.text = distributor.name
        // The logo is described by the provider's name, so the tile reads the same whether the
        // image or the text is showing.
        viewHolder.providerLogo.contentDescription = distributor.name

        // Glide loads the logo asynchronously. The custom target lets super set the drawable and
        // only then hides the name, so the name stays visible while the load is pending or if it
        // fails.
        requestManager
                .load(distributor.getSelectorLogoUrl())
                .into(object: DrawableImageViewTarget(viewHolder.providerLogo) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        viewHolder.providerName.setVisible(false)
                    }
                })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than the two text types, including CELL_TYPE_PROVIDER, falls through to
        // the provider tile.
        return when (viewType) {
            CELL_TYPE_MORE_PROVIDERS -> {
                val textView = LayoutInflater.from(viewGroup.context).inflate(R.layout.tile_more_providers, viewGroup, false)
                TextItemViewHolder(textView)
            }
            CELL_CHANGE_COUNTRY -> {
                val changeCountryView = LayoutInflater.from(viewGroup.context).inflate(R.layout.tile_change_country, viewGroup, false)
                ChangeCountryHolder(changeCountryView)

            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.tile_provider, viewGroup, false)
                ProviderHolder(view)
            }

        }
    }

    /**
     * Child views are looked up once per holder here, not on every bind.
     */
    class ProviderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val providerItem: View = itemView.findViewById<FrameLayout>(R.id.providerItem)
        val providerLogo: ImageView = itemView.findViewById<ImageView>(R.id.providerLogo)
        val providerName: TextView = itemView.findViewById<TextView>(R.id.providerName)
    }

    class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.providerItemTextView)
    }

    class ChangeCountryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val changeCountryTextView: TextView = itemView.findViewById<TextView>(R.id.changeCountryViewText)
        val userCountry: TextView = itemView.findViewById<TextView>(R.id.userCountry)
        val changeCountryBtn: TextView = itemView.findViewById<TextView>(R.id.changeCountryBtn)
    }

    companion object {
        // View types returned by getItemViewType
        private const val CELL_TYPE_PROVIDER = 1
        private const val CELL_TYPE_MORE_PROVIDERS = 2
        private const val CELL_CHANGE_COUNTRY = 3
    }
}
