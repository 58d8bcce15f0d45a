/*
 * Shows a popup menu from a menu resource anchored at view; cb gets the clicked item's id, and
 * every click counts as handled.
 */
package app.androidutil

import android.content.Context
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu

fun Context.showPopupMenu(view:View, @MenuRes menuRes:Int, cb:(Int)->Unit) {
    val popupMenu = PopupMenu(this, view)
    popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener { item ->
        cb(item.itemId)
        true
    }
    popupMenu.show()
}
