package com.galtelio.arroga.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Builds a styled text segment by segment: set the segment's text and its colour or click span,
 * then applySpan() adds it to builder and starts the next segment clean.
 */
class SpanUtils(val textView: TextView?) {
    /**
     * Holds the segments already applied. The current segment is added only by applySpan.
     */
    val builder = SpannableStringBuilder()

    /** The current segment. */
    var text: CharSequence = ""

    /** The kind of the current segment: 0 is text, the only kind built here. */
    var type = 0

    var foregroundColor: Int? = null

    var isCreated = false

    private var clickSpan: ClickableSpan? = null

    /** Adds the current segment, then starts a new one with this text. */
    fun append(text: CharSequence): SpanUtils {
        // On the first call the current segment is empty, so nothing is added.
        applySpan()
        this.text = text
        return this
    }

    /** Makes the current segment a link in this colour that calls the listener when tapped. */
    fun setClickSpan(color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils {
        clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }
        // Taps reach a ClickableSpan only with LinkMovementMethod set. With a null textView, the
        // caller must set it.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * Call this once after the last segment, or that segment is never added.
     */
    fun applySpan() {
        val start = builder.length
        builder.append(text)
        foregroundColor?.let {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span. E.g. "ab" then "cd"
            // puts the span on 2 to 4 only.
            builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        clickSpan?.let { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // The reset keeps each colour and click span on one segment only.
        text = ""
        foregroundColor = null
        clickSpan = null
    }
}
