/*
 * An email-format check for nullable strings, and a caret helper returning the first digit index
 * at or after the selection start, else the nearest before it.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText

fun String?.isEmail() : Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String?.isNotEmail() = !this.isEmail()

fun EditText.findLastNumberPosition(): Int {
    var cursorPosition = selectionStart
    val text = this.text.toString()

    var foundNumber = false
    // For "$ 1.00" with the cursor at 0 this returns 2.
    for (i in cursorPosition until text.length) {
        if (Character.isDigit(text[i])) {
            cursorPosition = i
            foundNumber = true
            break
        }
    }

    if (!foundNumber) {
        // Falls back to the start of the text when no digit exists at all
        val start = cursorPosition
        cursorPosition = 0
        for (i in start downTo 0) {
            // The backward scan starts at the cursor, which may equal text.length, hence the bound
            // check.
            if (i < text.length && Character.isDigit(text[i])) {
                cursorPosition = i
                break
            }
        }
    }

    return cursorPosition
}
