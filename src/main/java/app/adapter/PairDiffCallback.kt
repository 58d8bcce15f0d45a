/*
 * Turns two comparison lambdas into a DiffUtil item callback: the first decides whether two items
 * are the same entry, and the optional second decides whether their contents match.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class PairDiffCallback<M : Any>(
    private val compareId: (M, M) -> Boolean,
    private val compareContent: ((M, M) -> Boolean)?
) : DiffUtil.ItemCallback<M>() {

    override fun areItemsTheSame(oldItem: M, newItem: M) =
        compareId.invoke(oldItem, newItem)

    // Without a content comparator every item counts as changed.
    override fun areContentsTheSame(oldItem: M, newItem: M): Boolean {
        return compareContent?.run { invoke(oldItem, newItem) } ?: false
    }
}
