/*
 * Pairs a URL with a flag marking whether it is a dynamic link.
 */
package com.ixtevik.libfinances.data.models

import java.io.Serializable

data class FinancesPartnerLink(val url: String,
                               val isDynamicLink: Boolean): Serializable
