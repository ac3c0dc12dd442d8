/*
 * Pairs a product sku with its price, which is kept as text.
 */
package com.garbetec.irinterstitial.dto

data class IRSkuDetails(val price: String, val sku: String)
