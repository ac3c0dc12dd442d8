/*
 * Holds one article's id plus a headline, image and link, each of which may be null.
 */
package com.ixtevik.libfinances.data.models

data class FinancesArticle(val id: Int, val headline: String?, val imageUrl: String?, val url: String?)
