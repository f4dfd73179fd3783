/*
 * Home screen that shows a paged ringtone list and a horizontal category row, both fed by a
 * MainViewModel that the fragment builds itself. onCreateView requests page 0 and the categories,
 * registers observers, and then installs adapters that start empty. The observers look the
 * adapters up each time data arrives and pass non-null items through updateData. Scrolling the
 * nested scroll view to its exact bottom raises currentPage and requests that page. A category tap
 * sends the chosen Slide as JSON to the trending screen, and onStop asks the ringtone adapter to
 * stop playback.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter.CategoryAdapter
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter.RingtoneAdapter
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding.FragmentHomeBinding
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel.MainViewModel
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.MainActivity
import com.google.gson.Gson
import kotlin.math.abs

class HomeFragment : Fragment() {

    /**
     * The same list object is handed to CategoryAdapter, and the tap handler reads
     * dataList[position]; a position past its size throws IndexOutOfBoundsException.
     */
    private var dataList = ArrayList<Slide>()
    private var activity: MainActivity? = null
    /**
     * Page index passed to getItems: 0 on each new view, then one higher on each bottom-of-scroll
     * event.
     */
    private var currentPage = 0
    private lateinit var binding: FragmentHomeBinding
    private lateinit var navController: NavController
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHomeBinding.inflate(layoutInflater)
        activity = requireActivity() as MainActivity
        // A fresh view model is made on each onCreateView, so data loaded for an earlier view is
        // not reused.
        mainViewModel = MainViewModel()
        // A new view starts its list anew, from page 0.
        currentPage = 0
        mainViewModel.getItems(currentPage)
        mainViewModel.getCategoryItems()
        observeData()
        navController = findNavController()

        // Starts with an empty list; rows arrive later through the itemListData observer.
        binding.rvRingtone.adapter =
            RingtoneAdapter(
                requireActivity(),
                navController,
                lifecycleScope,
                arrayListOf(),
                object : PositionCallback {
                    override fun selectedItem(position: Int) {

                    }
                })

        binding.rvCategory.adapter = CategoryAdapter(
            R.layout.category_list_item_horizontal,
            lifecycleScope,
            dataList,
            object : PositionCallback {
                override fun selectedItem(position: Int) {
                    val bundle = Bundle()
                    // Stored under the key "model" as a JSON string, so the trending screen gets
                    // the Slide as text and must rebuild it.
                    bundle.putString("model", Gson().toJson(dataList[position]))
                    findNavController().navigate(R.id.trendingFragmentID, bundle)
                }

            }
        )

        binding.llTrending.setOnClickListener {
            navController.navigate(R.id.trendingFragmentID)
        }

        binding.llCategory.setOnClickListener {
            navController.navigate(R.id.categoryFragmentID)
        }

        binding.llFavorite.setOnClickListener {
            navController.navigate(R.id.favoriteFragmentID)
        }

        setupScrollListener()
        return binding.root
    }

    private fun setupScrollListener() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvRingtone.layoutManager = layoutManager

        // Load the next page once the scroll view reaches its bottom
        binding.nestedScroll.setOnScrollChangeListener{ v: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val height = binding.nestedScroll.measuredHeight
            // The first child is the scrolling content; the !! throws if the scroll view has no
            // child.
            val contentHeight = binding.nestedScroll.getChildAt(0)?.measuredHeight!!
            // The bottom is reached when the scroll offset equals the content height minus the
            // viewport height: with a viewport of 800 and content of 2000, this fires only at
            // scrollY 1200.
            if (scrollY == abs(height - contentHeight)) {
                binding.progressBar.visibility = View.VISIBLE
                // The page number is raised before the call, so getItems receives the new page
                // index.
                ++currentPage
                mainViewModel.getItems(currentPage)
            }
        }
    }

    private fun observeData() {
        mainViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
        }

        mainViewModel.isError.observe(viewLifecycleOwner) { isError ->
        }

        // Both loaders are hidden on every emission, but only a non-empty list reaches the
        // adapter, with null entries dropped.
        mainViewModel.itemListData.observe(viewLifecycleOwner) { list ->
            // Hide the loaders and show the ringtone list
            binding.pbProgress.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.rvRingtone.visibility = View.VISIBLE
            binding.rlType.visibility = View.VISIBLE
            // Logic for pagination
            list?.let {
                if (it.isNotEmpty()) {
                    val adapter = binding.rvRingtone.adapter as? RingtoneAdapter
                    adapter?.updateData(it.filterNotNull())
                }
            }

        }

        mainViewModel.categoryItemListData.observe(viewLifecycleOwner) {
            binding.rvCategory.visibility = View.VISIBLE
            it?.let { newItems ->
                if (newItems.isNotEmpty()) {
                    val adapter = binding.rvCategory.adapter as? CategoryAdapter
                    adapter?.updateData(newItems.filterNotNull())
                }
            }
            // Either data stream hides pbProgress, whichever arrives first.
            binding.pbProgress.visibility = View.GONE

        }
    }

    override fun onStop() {
        super.onStop()
        // Any exception from stopPlaying is caught and dropped, so onStop always completes.
        try {
            (binding.rvRingtone.adapter as? RingtoneAdapter)?.stopPlaying()
        } catch (e: Exception) {
        }
    }
    
    companion object {
        var isLoaded = false
    }

}
