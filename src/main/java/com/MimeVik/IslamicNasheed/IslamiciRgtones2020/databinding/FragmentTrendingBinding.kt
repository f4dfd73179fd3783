/*
 * Holds the trending screen's title text and ringtone list, found once under a LinearLayout root;
 * inflate passes no parent, and a missing id makes construction throw.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R

/** The view binding of fragment_trending, written as Gradle's view binding would generate it. */
class FragmentTrendingBinding(val root: LinearLayout) {
    val toolbarTitle: TextView = root.findViewById(R.id.toolbar_title)
    val rvRingtones: RecyclerView = root.findViewById(R.id.rv_ringtones)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentTrendingBinding(inflater.inflate(R.layout.fragment_trending, null, false) as LinearLayout)
    }
}
