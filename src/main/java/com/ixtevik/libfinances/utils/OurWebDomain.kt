package com.ixtevik.libfinances.utils

object OurWebDomain {
    fun list() = listOf(
        "www.app.finance.example/",
        "www.link.finance.example/",
        "www.finance.example/",
    )

    fun String.isInOurWebDomain(): Boolean {
        // Normalize to "www.<host>/..." with no scheme or whitespace before matching
        val compact = this.filterNot { it.isWhitespace() }
        var rest = if (compact.startsWith("https://")) {
            compact.removePrefix("https://")
        } else {
            compact.removePrefix("http://")
        }
        while (rest.startsWith("www.")) {
            rest = rest.removePrefix("www.")
        }
        val link = "www." + rest
        list().forEach {
            // The host may end the link, or be followed by a query or fragment with no slash.
            if ((link.substringBefore('?').substringBefore('#') + "/").startsWith(it)) {
                return true
            }
        }
        return false
    }
}
