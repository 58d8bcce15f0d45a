package model

/** One choice in a SelectionDialogFragment: its label, the index it stands for, and a file path if any. */
data class ListItem(val name: String, val index: Int = 0, val path: String = "")
