/*
 * Checks the ways into the trending screen: a category tap on home, the trending link, and a tap
 * in the full category list.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import android.widget.TextView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Ringtone
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreensTest : AppTest() {

    private fun assertTrendingShows(title: String, ringtones: List<Ringtone>) {
        val list = list(R.id.rv_ringtones)
        waitUntil { list.adapter!!.itemCount == ringtones.size }
        assertEquals(title, view<TextView>(R.id.toolbar_title).text.toString())
        // Only laid-out rows have titles, so that many expected titles are compared.
        assertEquals(ringtones.map { it.title }.take(list.childCount), list.titles())
    }

    @Test
    fun categoryTapOnHomeOpensThatCategory() {
        // Row 1 is Quran, whose only ringtone is page 1's first.
        click(list(R.id.rv_category).itemView(1))
        assertTrendingShows("Quran", categories[1].ringtones)
    }

    @Test
    fun trendingLinkShowsServedRingtones() {
        click(view(R.id.ll_trending))
        assertTrendingShows(activity.getString(R.string.trending), page(0))
    }

    @Test
    fun categoryLinkListsAllCategoriesAndATapOpensOne() {
        click(view(R.id.ll_category))
        // The category screen loads its own list, so this waits for it.
        waitUntil { list(R.id.rv_category).adapter!!.itemCount > 0 }
        assertEquals(listOf("Nasheed", "Quran"), list(R.id.rv_category).titles())
        click(list(R.id.rv_category).itemView(0))
        assertTrendingShows("Nasheed", categories[0].ringtones)
    }
}
