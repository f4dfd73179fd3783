/*
 * Holds the home screen's views, looked up once under a FrameLayout root: the scroll view around
 * the page, three TextView links to the trending, category and favourite screens, the category and
 * ringtone lists, a type label, and two progress bars, which the tests expect hidden once both
 * lists have loaded. Any missing id throws here, as every field is non-null.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R

/** The view binding of fragment_home, written as Gradle's view binding would generate it. */
class FragmentHomeBinding(val root: FrameLayout) {
    val nestedScroll: NestedScrollView = root.findViewById(R.id.nested_scroll)
    val llTrending: TextView = root.findViewById(R.id.ll_trending)
    val llCategory: TextView = root.findViewById(R.id.ll_category)
    val llFavorite: TextView = root.findViewById(R.id.ll_favorite)
    val rvCategory: RecyclerView = root.findViewById(R.id.rv_category)
    val rlType: TextView = root.findViewById(R.id.rl_type)
    val rvRingtone: RecyclerView = root.findViewById(R.id.rv_ringtone)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val pbProgress: ProgressBar = root.findViewById(R.id.pbProgress)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, null, false) as FrameLayout)
    }
}
