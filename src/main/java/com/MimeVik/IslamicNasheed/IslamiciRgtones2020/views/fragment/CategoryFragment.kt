/*
 * Builds the category list on each onCreateView: a CategoryAdapter over dataList, a fresh
 * MainViewModel whose category LiveData fills that list, and a tap handler that reads the tapped
 * Slide back from dataList. The Slide goes to the next screen as JSON under "model", which
 * TrendingFragment parses to show its ringtones without another request.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter.CategoryAdapter
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding.FragmentCategoryBinding
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel.MainViewModel
import com.google.gson.Gson

/** All categories; a tap opens the trending screen with that category, as on home. */
class CategoryFragment : Fragment() {

    /**
     * The same list the adapter fills; taps index into it, so it must stay in step with the
     * adapter's rows.
     */
    private val dataList = ArrayList<Slide>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCategoryBinding.inflate(layoutInflater)
        val adapter = CategoryAdapter(
            R.layout.category_list_item,
            lifecycleScope,
            dataList,
            object : PositionCallback {
                override fun selectedItem(position: Int) {
                    val bundle = Bundle()
                    bundle.putString("model", Gson().toJson(dataList[position]))
                    findNavController().navigate(R.id.trendingFragmentID, bundle)
                }
            })
        binding.rvCategory.adapter = adapter

        // Created with each view, so the categories are fetched again every time this screen is
        // shown.
        val mainViewModel = MainViewModel()
        // Observing with viewLifecycleOwner stops updates once this view is gone; null entries
        // from the server are dropped before display.
        mainViewModel.categoryItemListData.observe(viewLifecycleOwner) { list ->
            list?.let { adapter.updateData(it.filterNotNull()) }
        }
        mainViewModel.getCategoryItems()
        return binding.root
    }
}
