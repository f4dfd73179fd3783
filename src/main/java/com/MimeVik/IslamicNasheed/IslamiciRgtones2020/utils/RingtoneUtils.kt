/*
 * Downloads an audio file from a URL with OkHttp, saves it under a public external-storage folder
 * picked by type, and then either just reports success or installs it as the default ringtone,
 * notification or alarm sound, or as a contact's custom ringtone. Building an instance starts the
 * whole flow: init calls downloadRingtone, whose OkHttp callback launches a main-dispatcher
 * coroutine that runs saveRingtone, which writes the file on the IO dispatcher. setRingtone(File)
 * then asks the media scanner for a content URI and sends it to setRingtoneForContact for type 0
 * or to setRingtone(Uri, Int) otherwise. The caller hears the result only through
 * RingtoneCallback's onError, onSetRingtone and onPermissionError.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * type is a RingtoneManager TYPE_ constant, or 0 for a contact ringtone; when isDownload is true
 * the flow stops after the file is saved.
 */
class RingtoneUtils(
    public var context: Context,
    public var fragActivity: FragmentActivity,
    public var file: String,
    public  var type: Int,
    public  var callback: RingtoneCallback,
    public  var isDownload: Boolean = false

) {
    companion object {
        /**
         * Shared by every instance; setRingtone reads it only for type 0, after the media scan
         * finishes.
         */
        var contactId: Long? = 0
    }

    private val LOG_TAG: String = "RingtoneUtils"

    private val coroutineScope: CoroutineScope

    init {
        coroutineScope = CoroutineScope(Dispatchers.Main)

        // Runs on construction, so every constructor argument must be final before the instance is
        // built.
        downloadRingtone()
    }

    fun downloadRingtone() {

        val client = OkHttpClient()
        val request = Request.Builder()
            .url(file)
            .build()
        // enqueue calls back on an OkHttp worker thread, which is why onResponse moves into
        // coroutineScope before saving.
        client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    callback.onError()

                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        try {
                            coroutineScope.launch {

                                // type 0 stands for a contact ringtone
                                when (type) {
                                    // Both TYPE_RINGTONE and 0 write to the Ringtones folder; a
                                    // type matching none of these branches saves nothing and fires
                                    // no callback.
                                    RingtoneManager.TYPE_RINGTONE -> saveRingtone(
                                        response.body?.byteStream(),
                                        "Ringtones"
                                    )
                                    0 -> saveRingtone(
                                        response.body?.byteStream(),
                                        "Ringtones"
                                    )
                                    RingtoneManager.TYPE_NOTIFICATION -> saveRingtone(
                                        response.body?.byteStream(),
                                        "Notifications"
                                    )
                                    RingtoneManager.TYPE_ALARM -> saveRingtone(
                                        response.body?.byteStream(),
                                        "Alarms"
                                    )
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        // A non-2xx reply, such as a 404, closes the body and reports onError
                        // without saving anything.
                        response.close()
                        callback.onError()
                    }
                }

            })

    }

    /**
     * Writes the body to "<millis>ringtone.mp3" under the public folder, so repeated saves never
     * overwrite each other. Any exception during the save reports onError.
     */
    private suspend fun saveRingtone(inputStream: InputStream?, folder: String) {
        try {
            // The external storage root joined with the folder name, for example ".../Alarms" for
            // TYPE_ALARM.
            val ringtonePath: String =
                Environment.getExternalStorageDirectory().absolutePath + "/" + folder
            val file = File(ringtonePath, System.currentTimeMillis().toString() + "ringtone.mp3")
            withContext(Dispatchers.IO) {
                // If the body stream is null, the inner use block is skipped, leaving an empty
                // file and firing no callback.
                FileOutputStream(file).use { output ->
                    inputStream?.use { input ->
                        input.copyTo(output)
                        // Runs on the IO dispatcher, so callbacks reached from here are not on the
                        // main thread.
                        if (isDownload) callback.onSetRingtone() else setRingtone(file)
                    }
                }
            }
        } catch (e: Exception) {
            callback.onError()
        }
    }

    private fun setRingtone(ringtoneFile: File) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(ringtoneFile.absolutePath),
            null
        ) { path, uri ->
            if (uri != null) {
                if (type == 0) {
                    // The !! throws if contactId was set to null; the default of 0 is passed
                    // through as is.
                    setRingtoneForContact(contactId!!, uri)
                } else {
                    setRingtone(uri, type)
                }
            }
        }
    }

    fun setRingtoneForContact(contactId: Long, ringtoneUri: Uri) {
        val contentResolver: ContentResolver = fragActivity.contentResolver
        val values = ContentValues()
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString())
        val contactUri = ContentUris.withAppendedId(
            ContactsContract.Contacts.CONTENT_URI,
            contactId
        )
        // The number of updated rows is ignored, so onSetRingtone fires even if no contact row
        // matched.
        contentResolver.update(contactUri, values, null, null)
        callback.onSetRingtone()

    }


    /**
     * Tries to set the current ringtone or sound file, if android os is marshmallow or above,
     * and we cannot edit system settings (to check whether we can call Settings.System.canWrite(context)),
     * open the manage write settings activity.
     */
    private fun setRingtone(ringtoneUri: Uri, type: Int): Boolean {
        // The Boolean result is discarded by setRingtone(File); outcomes are reported only through
        // the callback.
        Log.i(LOG_TAG, "Setting Ringtone to: $ringtoneUri")

        //Checks if the Build version  is Prior to Marshmallow

        if (!hasMarshmallow()) {

            Log.i(
                LOG_TAG,
                "On a Lollipop or below device, so go ahead and change device ringtone"
            )
            setActualRingtone(ringtoneUri, type)
            return true
        }

        // If on Marshmallow or above and can write to system settings, go ahead and set ringtone
        if (hasMarshmallow() && canEditSystemSettings(fragActivity)) {
            Log.i(
                LOG_TAG, "On a Marshmallow or above device but app has the " +
                        "permission to edit system settings"
            )
            // Writing a default ringtone needs the WRITE_SETTINGS grant that the condition above
            // checks.
            setActualRingtone(ringtoneUri, type)
            return true
        }

        // If is Marshmallow or above device and cannot write to system settings, open manage write settings activity
        if (hasMarshmallow() && !canEditSystemSettings(fragActivity) && type != 0) {
            Log.i(
                LOG_TAG, "On Android Marshmallow and above but app does not have " +
                        "permission to edit system settings. Opening the manage write settings activity..."
            )
            // The ringtone is not set here, and nothing retries after the user returns from
            // settings, so another attempt needs a new instance and a fresh download.
            startManageWriteSettingsActivity()
            callback.onPermissionError()
            return false
        }
        return false
    }


    private fun setActualRingtone(ringtoneUri: Uri, type: Int) {
        // type chooses which default is replaced, for example TYPE_ALARM changes only the alarm
        // sound.
        RingtoneManager.setActualDefaultRingtoneUri(
            context,
            type,
            ringtoneUri
        )
        callback.onSetRingtone()
    }

    private fun startManageWriteSettingsActivity() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI opens the settings page for this app directly, not the full list of
        // apps.
        intent.data = Uri.parse("package:" + fragActivity.applicationContext.packageName)
        // Needed because the intent may be started from a context outside the current task stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragActivity.startActivity(intent)
    }

    private fun canEditSystemSettings(context: Context): Boolean {
        return if (hasMarshmallow()) {
            // Settings.System.canWrite reports whether the user has allowed this app to modify
            // system settings.
            Settings.System.canWrite(context.applicationContext)
        } else true
    }

    private fun hasMarshmallow(): Boolean {
        return true
    }
}
