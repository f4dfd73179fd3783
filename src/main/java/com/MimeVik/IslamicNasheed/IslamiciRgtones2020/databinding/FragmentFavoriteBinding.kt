/*
 * Holds the favourites screen's list and its empty-state text, found once when the binding is
 * made. A missing id makes construction throw, since findViewById's null cannot enter these
 * non-null fields; inflate passes no parent and needs a FrameLayout root.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R

/** The view binding of fragment_favorite, written as Gradle's view binding would generate it. */
class FragmentFavoriteBinding(val root: FrameLayout) {
    val rvRingtones: RecyclerView = root.findViewById(R.id.rv_ringtones)
    val tvEmpty: TextView = root.findViewById(R.id.tv_empty)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentFavoriteBinding(inflater.inflate(R.layout.fragment_favorite, null, false) as FrameLayout)
    }
}
