/*
 * Three no-argument callbacks, each for one outcome of setting a ringtone.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

interface RingtoneCallback {
    fun onSetRingtone()

    fun onPermissionError()

    fun onError()
}
