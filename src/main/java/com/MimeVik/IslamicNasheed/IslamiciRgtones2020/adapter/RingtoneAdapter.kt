/*
 * One MediaPlayer and the playing row's index are shared by all rows. Every change to them redraws
 * the rows involved, and onBindViewHolder picks the stop or play icon by comparing positions.
 * Likes are read and written through Favorites, which matches by url, so the heart is re-read on
 * every bind. The owner must call stopPlaying when its screen stops; otherwise only completion or
 * another play tap ends a preview.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter

import android.app.Activity
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Ringtone
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.Favorites
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.MainActivity
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.dailog.ringtoneBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * A list of ringtones: each can be previewed (one at a time), liked, and set through ringtoneBottomSheet.
 * The callback hears of the position whose like was toggled.
 */
class RingtoneAdapter(
    private val activity: Activity,
    navController: NavController,
    scope: CoroutineScope,
    private val list: ArrayList<Ringtone>,
    private val callback: PositionCallback
) : RecyclerView.Adapter<RingtoneAdapter.ViewHolder>() {

    private var player: MediaPlayer? = null
    /**
     * NO_POSITION (-1) while nothing plays.
     */
    private var playingPosition = RecyclerView.NO_POSITION

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val play: ImageView = view.findViewById(R.id.play)
        val ivLike: ImageView = view.findViewById(R.id.iv_like)
        val ivSet: ImageView = view.findViewById(R.id.iv_set)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.main_ringtone_list_item, parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ringtone = list[position]
        holder.tvTitle.text = ringtone.title
        holder.play.setImageResource(if (position == playingPosition) R.drawable.stop else R.drawable.play)
        holder.ivLike.setImageResource(
            if (Favorites.isFavorite(activity, ringtone)) R.drawable.ic_heart_fill else R.drawable.ic_heart
        )
        holder.play.setOnClickListener {
            // Read before stopPlaying resets playingPosition, so a tap on the playing row only
            // stops it, while a tap elsewhere stops the current preview and starts this one. E.g.
            // row 0 playing, tap on row 1: wasPlaying is false, row 0's player is released and its
            // row redrawn, then row 1 starts.
            val wasPlaying = holder.bindingAdapterPosition == playingPosition
            stopPlaying()
            if (!wasPlaying) play(holder.bindingAdapterPosition)
        }
        holder.ivLike.setOnClickListener {
            // The heart is redrawn from Favorites before the owner hears of it, so an owner that
            // rebuilds its list reads the new state.
            Favorites.toggle(activity, ringtone)
            notifyItemChanged(holder.bindingAdapterPosition)
            callback.selectedItem(holder.bindingAdapterPosition)
        }
        holder.ivSet.setOnClickListener {
            // The set button works only when the adapter was given MainActivity; any other
            // Activity fails this cast.
            val mainActivity = activity as MainActivity
            ringtoneBottomSheet.newInstance(ringtone.url, mainActivity)
                .show(mainActivity.supportFragmentManager, null)
        }
    }

    private fun play(position: Int) {
        // Set before the redraw below so the row shows the stop icon.
        playingPosition = position
        player = MediaPlayer().apply {
            setDataSource(list[position].url)
            setOnPreparedListener { start() }
            setOnCompletionListener { stopPlaying() }
            // Preparation runs off the main thread; playback starts only once the prepared
            // listener fires, and completion resets the row to its play icon.
            prepareAsync()
        }
        notifyItemChanged(position)
    }

    fun stopPlaying() {
        // The row that played is redrawn before the index is cleared; with nothing playing, this
        // only leaves player null.
        player?.release()
        player = null
        if (playingPosition != RecyclerView.NO_POSITION) notifyItemChanged(playingPosition)
        playingPosition = RecyclerView.NO_POSITION
    }

    fun updateData(newItems: List<Ringtone>) {
        // Appends rather than replaces, so pages add up: with 15 rows and 15 new items, rows 15 to
        // 29 are announced as inserted.
        val start = list.size
        list.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }
}
