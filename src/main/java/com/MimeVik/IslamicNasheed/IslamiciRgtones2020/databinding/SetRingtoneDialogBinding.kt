/*
 * Holds the set-ringtone sheet's views under a FrameLayout root: llMain, which groups the choices,
 * TextView choices for ringtone, alarm, notification, contact and download, and a progress bar.
 * The tests expect llMain shown again and the progress bar hidden after a failed attempt. Any
 * missing id throws here, as every field is non-null.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R

/** The view binding of set_ringtone_dialog, written as Gradle's view binding would generate it. */
class SetRingtoneDialogBinding(val root: FrameLayout) {
    val llMain: LinearLayout = root.findViewById(R.id.ll_main)
    val llSetRingtone: TextView = root.findViewById(R.id.ll_set_ringtone)
    val llSetAlarm: TextView = root.findViewById(R.id.ll_set_alarm)
    val llSetNotifcation: TextView = root.findViewById(R.id.ll_set_notifcation)
    val llSetContact: TextView = root.findViewById(R.id.ll_set_contact)
    val download: TextView = root.findViewById(R.id.download)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            SetRingtoneDialogBinding(inflater.inflate(R.layout.set_ringtone_dialog, null, false) as FrameLayout)
    }
}
