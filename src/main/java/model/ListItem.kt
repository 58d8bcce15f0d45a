package model

/** One choice of a selection dialog: its label, index, and optional file path and id. */
data class ListItem(
    val name: String = "",
    val index: Int = 0,
    val path: String = "",
    val id: Int = 0,
)
