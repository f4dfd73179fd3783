/*
 * Checks the row buttons: play previews one ringtone at a time and swaps the play and stop icons,
 * leaving home stops the preview, and a like carries into the favourites screen until it is undone
 * there.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

class ListItemTest : AppTest() {

    /**
     * The resource id that the view's current drawable was made from.
     */
    private fun icon(listId: Int, position: Int, viewId: Int) =
        shadowOf(list(listId).itemView(position).findViewById<ImageView>(viewId).drawable).createdFromResId

    @Test
    fun playPreviewsOneRingtoneAtATimeUntilStoppedOrHomeIsLeft() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        for (ringtone in page(0)) {
            // Each preview url gets 60 s of media and no preparation delay, so the shadow player
            // prepares and starts at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ringtone.url), ShadowMediaPlayer.MediaInfo(60000, 0))
        }
        clickItem(R.id.rv_ringtone, 0, R.id.play)
        assertEquals(DataSource.toDataSource(page(0)[0].url), players[0].dataSource)
        assertEquals(State.STARTED, players[0].state)
        assertEquals(R.drawable.stop, icon(R.id.rv_ringtone, 0, R.id.play))

        clickItem(R.id.rv_ringtone, 1, R.id.play)
        // Players are recorded in creation order: tapping row 1 ended row 0's player and made a
        // second one.
        assertEquals(State.END, players[0].state)
        assertEquals(State.STARTED, players[1].state)
        // A second tap on the playing row only stops it.
        clickItem(R.id.rv_ringtone, 1, R.id.play)
        assertEquals(State.END, players[1].state)
        // Lets the posted redraw run so the icon is read after the rebind.
        idle()
        assertEquals(R.drawable.play, icon(R.id.rv_ringtone, 1, R.id.play))

        clickItem(R.id.rv_ringtone, 2, R.id.play)
        click(view(R.id.ll_trending))
        assertEquals(State.END, players[2].state)
    }

    @Test
    fun likedRingtoneStaysInFavouritesUntilUnliked() {
        clickItem(R.id.rv_ringtone, 0, R.id.iv_like)
        idle()
        assertEquals(R.drawable.ic_heart_fill, icon(R.id.rv_ringtone, 0, R.id.iv_like))

        // A new activity reads Favorites again, so the like outlived the screen that made it.
        activity = startApp()
        click(view(R.id.ll_favorite))
        assertEquals(listOf(page(0)[0].title), list(R.id.rv_ringtones).titles())
        assertEquals(View.GONE, view<View>(R.id.tv_empty).visibility)

        clickItem(R.id.rv_ringtones, 0, R.id.iv_like)
        // Unliking inside favourites rebuilds the list without that ringtone.
        assertEquals(0, list(R.id.rv_ringtones).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view<View>(R.id.tv_empty).visibility)
    }
}
