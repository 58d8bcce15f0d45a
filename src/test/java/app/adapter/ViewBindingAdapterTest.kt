/*
 * Checks an adapter built from binding inflaters, an item-identity test, a bind callback and a
 * content-equality test. A second list submitted over a first must reach registered observers as
 * item-level events, and a holder made for view type 0 must bind the new text.
 */
package app.adapter

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.RowGroupRadioBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewBindingAdapterTest {

    @Test
    fun showsANewListAndTellsSameItemsApart() {
        // Pairs match by their first element, so (1, Movies) and (1, Films) count as one item with
        // new content.
        val adapter = ViewBindingAdapter<Pair<Int, String>>(
            listOf(RowGroupRadioBinding::inflate),
            { old, new -> old.first == new.first },
            { binding, item, _ -> (binding as RowGroupRadioBinding).tvTitle.text = item.second },
            { old, new -> old == new }
        )
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start" }
        })
        adapter.submitList(listOf(1 to "Movies", 2 to "Music"))
        // Events from the first submit are dropped, so only the diff between the two lists is
        // checked.
        events.clear()
        var done = false
        adapter.submitList(listOf(1 to "Films", 2 to "Music", 3 to "Clips")) { done = true }
        // The commit callback is awaited by polling: up to 500 rounds of a 10 ms sleep plus idling
        // the main looper, where queued posts run.
        repeat(500) { if (!done) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(done)
        // Item 3 is new at position 2, and position 0 changed its text; position 1 is equal and
        // sends nothing.
        assertEquals(listOf("inserted 2", "changed 0"), events)

        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("Films", (holder.binding as RowGroupRadioBinding).tvTitle.text.toString())
    }
}
