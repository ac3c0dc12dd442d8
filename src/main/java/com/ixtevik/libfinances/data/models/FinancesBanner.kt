/*
 * Banner data in which imageUrl is a read-only alias of url_image.
 */
package com.ixtevik.libfinances.data.models

data class FinancesBanner(
    var url_image: String = "",
    var link: String = "",
    var title: String = ""
) {
    val imageUrl: String
        get() {
            return url_image
        }
}
