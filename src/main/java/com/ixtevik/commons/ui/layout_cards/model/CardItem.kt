/*
 * Immutable description of one card, carrying local resource fields and remote string fields, all
 * with default values.
 */
package com.ixtevik.commons.ui.layout_cards.model

data class CardItem(
    val enum: Enum<*>? = null,
    val icon: Int = 0,
    val color: Int = 0,
    val title: String = "",
    val description: String = "",
    val buttonTitle: String = "",
    val isRemote: Boolean = false,
    val remoteIconUrl: String = "",
    val remoteColor: String = "",
    val remoteActionUrl: String = ""
)
