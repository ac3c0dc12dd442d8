/*
 * Receives the adapter position of a clicked item; the default body does nothing.
 */
package com.ixtevik.commons.ui.commons

interface OnRecyclerClickListener {
    fun onRecyclerClickListener(position: Int) {}
}
