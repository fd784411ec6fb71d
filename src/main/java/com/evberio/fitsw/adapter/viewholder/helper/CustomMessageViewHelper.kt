package com.evberio.fitsw.adapter.viewholder.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evberio.fitsw.model.revamped.Reaction

/**
 * Builds what a chat message shows of its reactions.
 */
object CustomMessageViewHelper {

    /**
     * The emoji of a reaction's code: one or more hex code points ("1F44D", "U+2764 FE0F",
     * "2764-FE0F"); "" when the code is missing or not hex.
     */
    @JvmStatic
    fun getUnicodeChar(hexCode: String?): String {
        if (hexCode.isNullOrBlank()) return ""
        val result = StringBuilder()
        // Splits on whitespace, commas, underscores and hyphens, so "U+2764 FE0F" gives "U+2764"
        // and "FE0F". A leading or trailing comma, underscore or hyphen leaves an empty token,
        // which makes the whole result "".
        for (token in hexCode.trim().split(Regex("[\\s,_-]+"))) {
            val hex = token.removePrefix("U+").removePrefix("u+").removePrefix("0x")
            val codePoint = hex.toIntOrNull(16) ?: return ""
            // Values above 0x10FFFF would make appendCodePoint throw, so they give "" instead.
            if (!Character.isValidCodePoint(codePoint)) return ""
            result.appendCodePoint(codePoint)
        }
        return result.toString()
    }

    /**
     * One text view per reaction that someone gave (count above 0): its emoji followed by the
     * count.
     */
    @JvmStatic
    fun getReactionViews(reactions: Collection<Reaction?>?, context: Context): List<View> {
        // Null list, null entries and zero or negative counts show nothing.
        return reactions.orEmpty().filterNotNull().filter { it.count > 0 }.map { reaction ->
            TextView(context).apply {
                text = "${getUnicodeChar(reaction.hex_code)} ${reaction.count}"
            }
        }
    }
}
