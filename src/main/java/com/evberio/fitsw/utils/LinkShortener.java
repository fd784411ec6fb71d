/*
 * Turns plain text into linked text and caps the visible length of each link: Linkify attaches
 * URLSpans by mask, then each span whose text exceeds MAX_LINK_LENGTH has its text cut and is
 * re-attached over the shorter range.
 */
package com.evberio.fitsw.utils;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public class LinkShortener {

    public static final int MAX_LINK_LENGTH = 80;

    public static CharSequence shortenLinks(String text) {
        return shortenLinks(text, Linkify.ALL);
    }

    public static CharSequence shortenLinks(String text, int mask) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Linkify.addLinks(spannableString, mask);
        URLSpan[] urlSpans=spannableString.getSpans(0, spannableString.length(), URLSpan.class);

        for (URLSpan span : urlSpans) {
            // Positions are read inside the loop because replacing an earlier link's text shifts
            // the positions of later spans.
            int spanStart = spannableString.getSpanStart(span);
            int spanEnd = spannableString.getSpanEnd(span);
            int spanFlags = spannableString.getSpanFlags(span);

            CharSequence substring = spannableString.subSequence(spanStart, spanEnd);
            if (substring.length() > MAX_LINK_LENGTH) {
                // A 100-character link becomes its first 80 characters plus an ellipsis, 81 in
                // all; the span keeps its own URL, so the full address stays the link target.
                String newText = substring.subSequence(0, MAX_LINK_LENGTH) + "\u2026";
                spannableString.replace(spanStart, spanEnd, newText);

                // remove the old span add a new one
                spannableString.removeSpan(span);
                spannableString.setSpan(span, spanStart, spanStart + newText.length(), spanFlags);
            }
        }
        return spannableString;
    }
}
