/*
 * Holds one purchase's token, order id and a single product sku.
 */
package com.garbetec.irinterstitial.dto

data class IRPurchase(val purchaseToken: String, val orderId: String, val sku: String)
