/*
 * Inflates activity_main in onCreate and implements BottomSheetCallback by showing one short toast
 * per reported success.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.BottomSheetCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.RingtoneType

/** Hosts the navigation graph, and tells the user what the set-ringtone sheet has done. */
class MainActivity : AppCompatActivity(), BottomSheetCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onSuccess(isDownload: Boolean, type: RingtoneType) {
        // A download takes precedence over the type, so onSuccess(true, ALARM) shows the download
        // text. The when covers every RingtoneType, so a new type will not compile until it gets a
        // message here.
        val message = if (isDownload) R.string.ringtone_downloaded_successfully else when (type) {
            RingtoneType.DEFAULT -> R.string.ringtone_set_successfully
            RingtoneType.ALARM -> R.string.alarm_ringtone_set_successfully
            RingtoneType.NOTIFICATION -> R.string.notification_ringtone_set_successfully
            RingtoneType.CONTACT -> R.string.contact_ringtone_set_successfully
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
