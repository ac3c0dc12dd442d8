/*
 * Reformats an EditText as currency after each edit: the text is stripped to digits, read as cents
 * and written back through the default currency format. beforeTextChanged and onTextChanged record
 * the old length, whether the edit began before the end, whether it inserted nothing and where it
 * ended; afterTextChanged uses these to place the caret. The watcher detaches itself around
 * setText so its own write does not retrigger it.
 */
package com.callelor.reginaldo.juroscompostos.utils.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.callelor.reginaldo.juroscompostos.utils.findLastNumberPosition
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyTextWatcher(private val editTex: EditText): TextWatcher {

    private var isEditing = false
    private var isDeleting = false
    private var endEditingPosition = 0

    private var oldStringSize = 0

    override fun afterTextChanged(s: Editable) {

        val stringText = s.toString()
        if(stringText.isEmpty()) return

        editTex.removeTextChangedListener(this)
        val regex = Regex("[" + Currency.getInstance(Locale.getDefault()).symbol + ",.]")

        val stringOriginal = regex.replace(stringText, "")
            .replace(" ", "")
            .trim()
            .filterNot { it.isWhitespace() }

        // Text holding only the symbol or separators is left untouched.
        if(stringOriginal.isEmpty()) {
            editTex.addTextChangedListener(this)
            return
        }

        try {
            // Example: "$12.345" strips to "12345", then 12345.00 divided by 100 at scale 2 gives
            // 123.45.
            val parsed = BigDecimal(stringOriginal).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
            val formatted = NumberFormat.getCurrencyInstance().format(parsed)

            editTex.setText(formatted)
            if(isEditing){
                try {
                    when {
                        // For a mid-text edit, a length change of two or more is treated as a
                        // separator appearing or vanishing, so the caret moves one further.
                        formatted.length - oldStringSize >= 2 -> editTex.setSelection(endEditingPosition + 1)
                        formatted.length - oldStringSize <= -2 -> editTex.setSelection(endEditingPosition - 1)
                        formatted.length == oldStringSize && isDeleting -> editTex.setSelection(endEditingPosition + 1)
                        formatted.length == oldStringSize && !isDeleting -> editTex.setSelection(endEditingPosition - 1)
                        else -> editTex.setSelection(endEditingPosition)
                    }
                } catch (e: Throwable){ editTex.setSelection(0) }

            } else {
                // Typing at the end puts the caret just after the last digit.
                if(!isDeleting){
                    editTex.setSelection(formatted.length)
                    val position = editTex.findLastNumberPosition()
                    editTex.setSelection(position+1)
                }
            }

        } catch (e: Throwable){ editTex.setText("") }

        editTex.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        isEditing = start < s.length
        oldStringSize = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isDeleting = count == 0
        endEditingPosition = start + count
    }
}
