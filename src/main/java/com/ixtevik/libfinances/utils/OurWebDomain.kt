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
            if (link.startsWith(it)) {
                return true
            }
        }
        return false
    }
}
