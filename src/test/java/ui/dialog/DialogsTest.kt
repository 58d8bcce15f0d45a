/*
 * Tests the app's dialog fragments in a bare FragmentActivity under Robolectric. Each dialog is
 * shown under a tag, and the main looper is idled so the fragment transaction runs and the view
 * exists. Buttons or rows are then clicked through view bindings and the callback results are
 * compared. The tests also check that the dialogs dismiss themselves after answering and do not
 * survive a recreation of the activity.
 */
package ui.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.media.VideoItem
import app.player.ui.VideoInfoDialog
import app.ui.binding.AddTextDialogFragmentBinding
import app.ui.binding.MessageDialogBinding
import app.ui.binding.RowGroupRadioBinding
import app.ui.binding.SelectionDialogBinding
import model.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun messageDialogAnswersYesAndNo() {
        val answers = mutableListOf<Boolean>()
        // Empty button labels and a message with HTML tags; OK reports true.
        MessageDialogFragment.create("Delete", "Delete <b>clip.mp4</b>?", "", "") { answers += it }.also {
            it.show(activity.supportFragmentManager, "yes")
            idle()
            MessageDialogBinding.bind(it.requireView()).btnOk.performClick()
        }
        MessageDialogFragment.create("Delete", "Delete clip.mp4?", "Delete", "Keep") { answers += it }.also {
            it.show(activity.supportFragmentManager, "no")
            idle()
            MessageDialogBinding.bind(it.requireView()).btnCancel.performClick()
        }
        idle()
        // The order of answers follows the order of the clicks: OK first, then Cancel.
        assertEquals(listOf(true, false), answers)
        // Both dialogs dismissed themselves after answering.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aNullMessageShowsNoTextAndDialogsMadeAgainByTheSystemClose() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        MessageDialogFragment.create("Delete", null, "", null) {}.show(fm, "message")
        SelectionDialogFragment.newInstance("Sort by", listOf(ListItem("Name", 0)), 0) {}.show(fm, "select")
        TextInputDialog("New playlist", "", "OK") {}.show(fm, "input")
        VideoInfoDialog(VideoItem(name = "clip")).show(fm, "info")
        idle()
        // A null message leaves the message view empty.
        assertEquals("", MessageDialogBinding.bind(fm.findFragmentByTag("message")!!.requireView()).dialogMessage.text.toString())
        // All four dialogs are added before the recreation.
        assertEquals(4, fm.fragments.size)
        controller.recreate()
        idle()
        // The rebuilt fragment manager holds none of the four dialogs.
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun selectionDialogPreselectsSavedItemAndReturnsChosenOne() {
        val items = listOf("Off", "10 s", "15 s").mapIndexed { index, s -> ListItem(s, index) }
        var chosen: ListItem? = null
        // Index 1 preselects "10 s".
        val dialog = SelectionDialogFragment.newInstance("Double tap to seek", items, 1) { chosen = it }
        dialog.show(activity.supportFragmentManager, "select")
        idle()
        val list = SelectionDialogBinding.bind(dialog.requireView()).recyclerView
        // Measuring and laying out the list makes the RecyclerView bind its rows as children.
        list.measure(0, 0)
        list.layout(0, 0, 600, 600)
        val rows = (0 until list.childCount).map { RowGroupRadioBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("Off", "10 s", "15 s"), rows.map { it.tvTitle.text.toString() })
        assertEquals(listOf(false, true, false), rows.map { it.radioButton.isChecked })
        rows[2].rowLayout.performClick()
        idle()
        assertEquals(ListItem("15 s", 2), chosen)
        // Choosing a row also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun textInputDialogReturnsItsTextAndIgnoresAnEmptyOne() {
        val results = mutableListOf<String>()
        val dialog = TextInputDialog("New playlist", "", "OK", "Cancel", useHint = false) { results += it }
        dialog.show(activity.supportFragmentManager, "input")
        idle()
        val binding = AddTextDialogFragmentBinding.bind(dialog.requireView())
        // With empty starting text, OK starts disabled.
        assertFalse(binding.btnOk.isEnabled)
        binding.dialogMessage.setText("   ")
        // Text that is only spaces keeps OK disabled.
        assertFalse(binding.btnOk.isEnabled)
        binding.dialogMessage.setText("  Holidays ")
        assertTrue(binding.btnOk.isEnabled)
        binding.btnOk.performClick()
        idle()
        // The returned text is trimmed.
        assertEquals(listOf("Holidays"), results)
    }
}
