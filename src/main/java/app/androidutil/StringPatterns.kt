/*
 * Whole-string regex checks that compile their pattern on each call; an empty string fails both,
 * since each needs some characters.
 */
package app.androidutil

import java.util.regex.Pattern

fun String.isWordString(): Boolean {
    val wordRegex = Pattern.compile("[A-Za-z0-9_\n]+")
    return wordRegex.matcher(this).matches()
}

fun String.isYoutubeUrl(): Boolean {
    val youtubeRegex = Pattern.compile("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")
    return youtubeRegex.matcher(this).matches()
}

private val regex = """\\([\\;,":])""".toRegex()
