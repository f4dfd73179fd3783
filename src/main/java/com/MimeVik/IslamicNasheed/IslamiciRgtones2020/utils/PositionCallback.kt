/*
 * Hands the adapter position of a row event to the screen that owns the list.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

interface PositionCallback {
    fun selectedItem(position: Int)
}
