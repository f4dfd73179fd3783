/*
 * Shows the stored favourites in a RingtoneAdapter and rebuilds the whole list whenever a heart is
 * tapped here. Each rebuild first stops the previous adapter's preview, because the new adapter
 * has its own player and the old one would keep playing with no row left to stop it. onStop stops
 * whatever still plays.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter.RingtoneAdapter
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding.FragmentFavoriteBinding
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.Favorites
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback

/** The liked ringtones, or a short text when there are none. */
class FavoriteFragment : Fragment() {

    /**
     * Set in onCreateView and read later by showFavorites and onStop.
     */
    private lateinit var binding: FragmentFavoriteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteBinding.inflate(layoutInflater)
        showFavorites()
        return binding.root
    }

    private fun showFavorites() {
        (binding.rvRingtones.adapter as? RingtoneAdapter)?.stopPlaying()
        // Read anew on every call, so the list reflects the unlike that triggered it.
        val favorites = Favorites.getAll(requireContext())
        binding.tvEmpty.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
        binding.rvRingtones.adapter = RingtoneAdapter(
            requireActivity(),
            findNavController(),
            lifecycleScope,
            favorites,
            object : PositionCallback {
                // A like toggled here is an unlike: the list is read again without it.
                override fun selectedItem(position: Int) = showFavorites()
            })
    }

    override fun onStop() {
        super.onStop()
        (binding.rvRingtones.adapter as? RingtoneAdapter)?.stopPlaying()
    }
}
