/*
 * Shows each Slide's name as one row, in whatever row layout the owner passes, and reports taps by
 * adapter position through PositionCallback. The owner keeps the ArrayList it handed in and looks
 * the tapped category up there, so updateData changes that list in place rather than replacing it.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PositionCallback
import kotlinx.coroutines.CoroutineScope

/** The categories, each in [layoutId]; a tap hands its position to the callback. */
class CategoryAdapter(
    private val layoutId: Int,
    scope: CoroutineScope,
    private val list: ArrayList<Slide>,
    private val callback: PositionCallback
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing parent still gives
     * the row its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = list[position].name
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // if rows have shifted since.
        holder.itemView.setOnClickListener { callback.selectedItem(holder.bindingAdapterPosition) }
    }

    /** Fills the list that the adapter was given, which its owner reads by position. */
    fun updateData(newItems: List<Slide>) {
        list.clear()
        list.addAll(newItems)
        // Every row is rebound, since the whole contents may have changed.
        notifyDataSetChanged()
    }
}
