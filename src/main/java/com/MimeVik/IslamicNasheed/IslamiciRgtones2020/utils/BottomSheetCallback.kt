/*
 * Told that a sheet action finished: a download, or setting the given type.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

interface BottomSheetCallback {
    fun onSuccess(isDownload: Boolean, type: RingtoneType)
}
