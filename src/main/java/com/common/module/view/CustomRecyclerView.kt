package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.common.module.R

/**
 * A RecyclerView that swaps itself for an empty view while its adapter has no rows. The check runs
 * when the adapter or the empty view is set and whenever the adapter reports a change, so a delete
 * that empties the list shows the empty view too.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    /** While true neither the list nor the empty view's message is shown. */
    private var isLoading = false

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The same adapter may be set again (the saved list does so after a refresh); an observer
        // registered twice would throw.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateEmptyView()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        updateEmptyView()
    }

    /** Fills the empty view's text and image (ids tvEmptyText and ivEmptyView). */
    fun setEmptyData(message: String, @DrawableRes imageRes: Int, isLoading: Boolean) {
        this.isLoading = isLoading
        emptyView?.findViewById<TextView>(R.id.tvEmptyText)?.text = message
        emptyView?.findViewById<ImageView>(R.id.ivEmptyView)?.setImageResource(imageRes)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty && !isLoading) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
