/*
 * Reformats an EditText as a percentage after each edit: digits are read as hundredths, formatted
 * with the default currency format, stripped of the currency symbol and given a trailing "%". The
 * companion's getPercentage does the same for a Double without touching a field. Caret placement
 * and the state recorded by beforeTextChanged and onTextChanged follow the same rules as
 * CurrencyTextWatcher, measured on the symbol-free text.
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

class PercentageTextWatcher(private val editTex: EditText): TextWatcher {

    private var isEditing = false
    private var isDeleting = false
    private var endEditingPosition = 0

    private var oldStringSize = 0

    companion object {

        /**
         * The value is written with two decimals and its digits read as hundredths: 12.3 gives
         * "1230", then 12.30, formatted as currency without its symbol, plus "%". Nothing is
         * caught here, so unparseable text throws.
         */
        fun getPercentage(value: Double): String{
            val symbol = Currency.getInstance(Locale.getDefault()).symbol

            // Locale.ROOT keeps the decimal separator a dot, which the regex then strips along
            // with commas and the symbol.
            val stringOriginal = "%.2f".format(Locale.ROOT, value).replace("[$symbol,.]".toRegex(), "")
                .trim()
                .filterNot { it.isWhitespace() }

            val parsed = BigDecimal(stringOriginal).setScale(2, BigDecimal.ROUND_FLOOR)
                .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)

            val formatted = NumberFormat.getCurrencyInstance().format(parsed)

            return formatted.replace(symbol, "") +"%"
        }
    }

    override fun afterTextChanged(s: Editable) {
        val stringText = s.toString()
        if(stringText.isEmpty()) return

        editTex.removeTextChangedListener(this)
        val symbol = Currency.getInstance(Locale.getDefault()).symbol
        val regex = "[$symbol,.]"

        // "%" is removed too, so the sign appended by the previous pass is not parsed; "12.30%"
        // gives "1230", then 12.30.
        val stringOriginal = stringText.replace(regex.toRegex(), "")
            .replace(" ", "")
            .replace("%", "")
            .trim()
            .filterNot { it.isWhitespace() }

        // Text with no digits left, such as "%" alone, is left untouched.
        if(stringOriginal.isEmpty()) {
            editTex.addTextChangedListener(this)
            return
        }

        try {
            val parsed = BigDecimal(stringOriginal).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
            val formatted = NumberFormat.getCurrencyInstance().format(parsed) + "%"

            // Caret comparisons below use this symbol-free length, not the formatted one.
            val resultValue = formatted.replace(symbol, "")
            editTex.setText(resultValue)
            if(isEditing){
                try {
                    when {
                        // A length change of two or more is treated as a separator appearing or
                        // vanishing, moving the caret one further.
                        resultValue.length - oldStringSize >= 2 -> editTex.setSelection(endEditingPosition + 1)
                        resultValue.length - oldStringSize <= -2 -> editTex.setSelection(endEditingPosition - 1)
                        resultValue.length == oldStringSize && isDeleting -> editTex.setSelection(endEditingPosition + 1)
                        resultValue.length == oldStringSize && !isDeleting -> editTex.setSelection(endEditingPosition - 1)
                        else -> editTex.setSelection(endEditingPosition)
                    }
                } catch (e: Throwable){ editTex.setSelection(0) }

            } else {
                // Typing at the end places the caret after the last digit, before the "%" sign.
                if(!isDeleting){
                    editTex.setSelection(resultValue.length)
                    val position = editTex.findLastNumberPosition()
                    editTex.setSelection(position+1)
                }
            }

        } catch (e: Throwable){ editTex.setText("") }

        editTex.addTextChangedListener(this)
    }
    /**
     * An edit starting before the old end counts as mid-text editing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        isEditing = start < s.length
        oldStringSize = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // count 0 means the change inserted nothing, which is treated as deleting.
        isDeleting = count == 0
        endEditingPosition = start + count
    }
}
