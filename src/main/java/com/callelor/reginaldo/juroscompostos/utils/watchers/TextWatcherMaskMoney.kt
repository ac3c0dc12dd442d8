/*
 * Shared money formatting built on one NumberFormat with exactly two fraction digits, used by
 * mask, unmask, unmaskValue and the watcher from getMask. That watcher rewrites the field in
 * onTextChanged: non-digits are stripped, read as cents and formatted, and unless withSymbols the
 * symbol's characters are removed. It keeps its last written text so the echo from setText is
 * skipped.
 */
package com.callelor.reginaldo.juroscompostos.utils.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object TextWatcherMaskMoney {
    var numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    val symbols: String get() = numberFormat.currency.symbol

    /**
     * Setup runs on first use, so the format starts with the default locale.
     */
    init {
        setup(Locale.getDefault())
    }

    @JvmOverloads
    @JvmStatic
    fun getMask(field: EditText, withSymbols: Boolean = false): TextWatcher {
        return object : TextWatcher {
            private var fieldTextCurrent: String = ""

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val stringText = s?.toString() ?: ""
                if(stringText == fieldTextCurrent) return

                field.removeTextChangedListener(this)

                val unmasked = unmaskValue(stringText)
                val masked = mask(unmasked)

                fieldTextCurrent = masked
                // The symbol goes inside brackets, so each of its characters is removed.
                if(!withSymbols) fieldTextCurrent = unmask(masked, "[$symbols]")

                field.setText(fieldTextCurrent)
                try {
                    field.setSelection(fieldTextCurrent.length)
                }catch (e: Exception) {
                    // If the end index is rejected, it tries one position earlier.
                    field.setSelection(fieldTextCurrent.length - 1)
                    e.printStackTrace()
                }
                field.addTextChangedListener(this)
            }
        }
    }

    fun mask(value: Double): String = mask(value.toBigDecimal())

    @JvmStatic
    fun mask(value: BigDecimal): String {
        return try{
            numberFormat.format(value)
        }catch (e: Exception) {
            // Any format failure yields a formatted zero instead.
            numberFormat.format(0.00)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun unmask(text: String, pattern: String = "[\\D]", regex: Regex = pattern.toRegex()): String =
        regex.replace(text, "")

    @JvmStatic
    fun maskWithCurrency(value: BigDecimal, currency: String): String = "$currency ${mask(value)}"

    fun unmaskValue(text: String): BigDecimal {
        return try {
            // Example: "1.234,5" becomes "12345", then 123.45; text without digits fails to parse
            // and gives zero.
            unmask(text).toBigDecimal().divide(BigDecimal(100))
        }catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    @JvmStatic
    fun setup(locale: Locale) {
        // mask reads this property on every call, so existing watchers use the new format on their
        // next edit.
        numberFormat = NumberFormat.getNumberInstance(locale)
        numberFormat.maximumFractionDigits = 2
        numberFormat.minimumFractionDigits = 2
    }
}
