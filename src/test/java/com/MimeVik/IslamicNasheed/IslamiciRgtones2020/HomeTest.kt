/*
 * Checks the home screen after setup: first page and categories shown, both spinners hidden,
 * paging by scrolling until the server returns an empty page, and a fresh start from page 0 after
 * leaving and coming back.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import android.view.View
import androidx.core.widget.NestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : AppTest() {

    @Test
    fun homeShowsFirstPageAndCategoriesAndHidesSpinners() {
        assertEquals(page(0).map { it.title }, list(R.id.rv_ringtone).titles())
        assertEquals(listOf("Nasheed", "Quran"), list(R.id.rv_category).titles())
        assertEquals(View.GONE, view<View>(R.id.pbProgress).visibility)
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
    }

    @Test
    fun scrollingToBottomAppendsNextPageUntilAPageIsEmpty() {
        val ringtones = list(R.id.rv_ringtone)
        scrollToBottom()
        // Pages 0 and 1 hold 15 each, so one more load makes 30.
        waitUntil { ringtones.adapter!!.itemCount == 30 }
        assertEquals((page(0) + page(1)).map { it.title }, ringtones.titles())

        scrollToBottom()
        // Page 2 is empty, so once its request is done the count stays at 30.
        waitUntil { "/ringtones?page=2" in requests && view<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(30, ringtones.adapter!!.itemCount)

        // Coming back, the list starts anew from page 0.
        click(view(R.id.ll_trending))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { list(R.id.rv_ringtone).adapter!!.itemCount > 0 }
        assertEquals(page(0).map { it.title }, list(R.id.rv_ringtone).titles().take(15))
    }

    private fun scrollToBottom() {
        idle()
        val scroll = view<NestedScrollView>(R.id.nested_scroll)
        // The largest scroll offset is content height minus viewport height, e.g. 3000 - 800 =
        // 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }
}
