/*
 * Pairs a drawable resource id with the text shown beside it in one security row.
 */
package com.ixtevik.commons.ui.security.model

data class SecurityItem(val icon: Int, val text: String)
