package app.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

class ViewBindingAdapter<M : Any>(
    private val inflaters: List<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>,
    compareId: (M, M) -> Boolean,
    private val onBindViewHolder: (ViewBinding, M, Int) -> Unit,
    compareContent: ((M, M) -> Boolean)? = null,
    private val itemTypeProvider: ((M) -> Int)? = null,
) : ListAdapter<M, BindingViewHolder>(PairDiffCallback(compareId, compareContent)) {

    private val selectionState = SparseBooleanArray()
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The position passed is the adapter position at bind time.
        onBindViewHolder.invoke(holder.binding, getItem(position), position)
    }

    // The view type is used as an index into inflaters.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewBinding = inflaters[viewType].invoke(
            LayoutInflater.from(parent.context), parent, false
        )
        return BindingViewHolder(viewBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // Without itemTypeProvider every item is type 0, so inflaters needs at least one
        // factory. A provider must return only indices within inflaters.
        return itemTypeProvider?.invoke(getItem(position)) ?: 0
    }
}
