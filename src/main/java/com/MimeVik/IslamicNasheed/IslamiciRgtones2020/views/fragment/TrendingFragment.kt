/*
 * Shows either one category passed in, or the first page of trending ringtones, in a
 * RingtoneAdapter that starts empty and is filled through updateData. With a "model" argument the
 * Slide's own ringtones are shown and no request is made; without it a fresh MainViewModel fetches
 * page 0 and the title becomes the trending string. onStop ends any preview.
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
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter.RingtoneAdapter
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding.FragmentTrendingBinding
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel.MainViewModel
import com.google.gson.Gson

/** The ringtones of the category given as JSON under "model", or without it the trending ones from the server. */
class TrendingFragment : Fragment() {

    private lateinit var binding: FragmentTrendingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrendingBinding.inflate(layoutInflater)
        val adapter = RingtoneAdapter(
            requireActivity(),
            findNavController(),
            lifecycleScope,
            arrayListOf(),
            object : PositionCallback {
                // A like here needs nothing more: the adapter has already redrawn the heart.
                override fun selectedItem(position: Int) {
                }
            })
        binding.rvRingtones.adapter = adapter

        val model = arguments?.getString("model")
        if (model != null) {
            val slide = Gson().fromJson(model, Slide::class.java)
            binding.toolbarTitle.text = slide.name
            adapter.updateData(slide.ringtones)
        } else {
            binding.toolbarTitle.setText(R.string.trending)
            val mainViewModel = MainViewModel()
            // Null entries from the server are dropped before appending, and a null list is
            // ignored.
            mainViewModel.itemListData.observe(viewLifecycleOwner) { list ->
                list?.let { adapter.updateData(it.filterNotNull()) }
            }
            // Only page 0 is requested; nothing on this screen asks for more.
            mainViewModel.getItems(0)
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        (binding.rvRingtones.adapter as? RingtoneAdapter)?.stopPlaying()
    }
}
