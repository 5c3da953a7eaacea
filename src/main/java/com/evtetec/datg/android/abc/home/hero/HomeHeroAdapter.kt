/*
 * Makes the carousel look endless. With two or more items the adapter reports Int.MAX_VALUE
 * positions and maps each one back to the list by modulo. updateHeroData replaces the shared list
 * and, when the list switches between the single-item and multi-item modes, scrolls to the middle.
 * getCurrentHeroIndex reads the visible data index back out of a virtual position.
 */
package com.evtetec.datg.android.abc.home.hero

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.contentsEquals
import com.evtetec.datg.android.abc.common.extensions.inflate

class HomeHeroAdapter(private val clickAction: (heroData: HeroData) -> Unit, private val requestManager: RequestManager) : androidx.recyclerview.widget.RecyclerView.Adapter<HomeHeroViewHolder>() {
    private val heroDataList: MutableList<HeroData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeroViewHolder {
        val view = parent.inflate(R.layout.home_hero_item)
        return HomeHeroViewHolder(view, clickAction, requestManager)
    }

    override fun getItemCount(): Int {
        // Simulating circular scrolling by allowing items beyond the actual data set
        return if (heroDataList.size <= 1)
            heroDataList.size
        else
            Int.MAX_VALUE
    }

    /**
     * Scrolls to a position in the middle to make it look infinite.
     */
    private fun RecyclerView.setupCircularScroll() {
        if (heroDataList.isEmpty()) return
        // This rounds the middle down to a multiple of the size, so the start shows item 0. For
        // example, with 3 items, Int.MAX_VALUE / 2 = 1073741823, / 3 = 357913941, * 3 =
        // 1073741823. With one item, itemCount is 1 and the start is 0.
        val startPosition = (itemCount / 2 / heroDataList.size) * heroDataList.size
        scrollToPosition(startPosition)
    }

    fun getCurrentHeroIndex(recyclerView: RecyclerView): Int {
        if (heroDataList.size <= 1) return 0
        // Virtual positions map back by modulo, so position 1073741825 with 3 items is index 2.
        // Without a LinearLayoutManager the result falls back to 0.
        return (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?.rem(heroDataList.size) ?: 0
    }

    fun updateHeroData(data: List<HeroData>, recyclerView: RecyclerView) {
        // The old size and the content comparison are both taken before the list is cleared,
        // because both need the old contents.
        val previousDataSize = heroDataList.size
        val isDifferentData = !heroDataList.contentsEquals(data)
        heroDataList.clear()
        heroDataList.addAll(data)

        // If data size is going from 1 item to multiple items or vice versa, we need to reset the circular scroll
        if (previousDataSize <= 1 && data.size > 1 || previousDataSize > 1 && data.size <= 1)
            recyclerView.setupCircularScroll()
        if (isDifferentData)
            notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HomeHeroViewHolder, position: Int) {
        // This uses the same modulo mapping as getCurrentHeroIndex to turn the virtual position
        // into a data index.
        heroDataList.getOrNull(position % heroDataList.size)?.let(holder::bind)
    }
}
