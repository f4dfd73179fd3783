/*
 * Wraps the category screen, whose layout root is the list itself, so rvCategory and root are the
 * same RecyclerView; inflate passes no parent, and the cast fails unless the layout's root is a
 * RecyclerView.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R

/** The view binding of fragment_category, written as Gradle's view binding would generate it. */
class FragmentCategoryBinding(val root: RecyclerView) {
    val rvCategory: RecyclerView = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            FragmentCategoryBinding(inflater.inflate(R.layout.fragment_category, null, false) as RecyclerView)
    }
}
