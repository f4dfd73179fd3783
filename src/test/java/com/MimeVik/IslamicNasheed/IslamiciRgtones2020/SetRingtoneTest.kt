/*
 * Drives the set-ringtone sheet from row 0 of home and checks what reaches the device: the file
 * saved under external storage with the served bytes, the default sound of each kind, a contact's
 * custom ringtone, the toasts, and the sheet's state when saving, downloading or write-settings
 * access fails. ScannerShadow gives each scanned file a media URI ending in its name, and
 * DeviceProvider answers for the media and contacts authorities, so tests can compare file names
 * with the URIs the app stores.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.dailog.ringtoneBottomSheet
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The media scanner's part, which Robolectric's shadow leaves out: each file gets a media URI that ends in its name. */
@Implements(MediaScannerConnection::class)
class ScannerShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, types: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Calls back at once for each path; e.g. a file named a.mp3 gets the audio media URI
            // with a.mp3 appended, which default() later compares with the saved file's name.
            for (path in paths) callback?.onScanCompleted(path, Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, File(path).name))
        }
    }
}

/** The device's media provider, which knows the type of each file, and its contacts app, which keeps the last update. */
class DeviceProvider : ContentProvider() {
    /**
     * Only the last update is kept, with its target URI and values; the contacts test reads it.
     */
    var updated: Pair<Uri, ContentValues?>? = null

    override fun onCreate() = true
    /**
     * Every URI is reported as MP3 audio.
     */
    override fun getType(uri: Uri) = "audio/mpeg"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    /**
     * Records the update and reports one row changed.
     */
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?): Int {
        updated = uri to values
        return 1
    }
}

/**
 * Registers ScannerShadow for every test in this class.
 */
@Config(shadows = [ScannerShadow::class])
class SetRingtoneTest : AppTest() {

    @Before
    fun device() {
        // The folders the app saves into; each test starts with them present.
        for (folder in listOf("Ringtones", "Alarms", "Notifications")) folder(folder).mkdirs()
        // Answers the media authority that MediaStore URIs use.
        Robolectric.setupContentProvider(DeviceProvider::class.java, "media")
    }

    private fun folder(name: String) = File(Environment.getExternalStorageDirectory(), name)

    private fun openSheet(): ringtoneBottomSheet {
        clickItem(R.id.rv_ringtone, 0, R.id.iv_set)
        // Exactly one sheet must be showing.
        return activity.supportFragmentManager.fragments.filterIsInstance<ringtoneBottomSheet>().single()
    }

    /**
     * Compares the latest toast with the string of that id.
     */
    private fun waitForToast(message: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(message) }

    /** The one file saved in that folder, holding the served bytes. */
    private fun saved(folder: String): File {
        // single() fails unless exactly one file is there.
        val file = folder(folder).listFiles()!!.single()
        assertEquals("bytes of /files/0-0.mp3", file.readText())
        return file
    }

    /**
     * The stored default for that sound kind reduced to its last segment, the file name the
     * scanner shadow put there; null when none is set.
     */
    private fun default(type: Int) = RingtoneManager.getActualDefaultRingtoneUri(activity, type)?.lastPathSegment

    /**
     * One round: open the sheet, pick an option, wait for its success toast, then require the
     * sheet closed and that kind's default to name the file saved in the folder.
     */
    private fun setsFromSheet(option: Int, folder: String, type: Int, message: Int) {
        val sheet = openSheet()
        click(sheet.binding.root.findViewById(option))
        waitForToast(message)
        assertFalse(sheet.isAdded)
        assertEquals(saved(folder).name, default(type))
    }

    @Test
    fun setsRingtoneAlarmAndNotificationSound() {
        // Each kind saves into its own folder, so saved() still finds exactly one file in each.
        setsFromSheet(R.id.ll_set_ringtone, "Ringtones", RingtoneManager.TYPE_RINGTONE, R.string.ringtone_set_successfully)
        setsFromSheet(R.id.ll_set_alarm, "Alarms", RingtoneManager.TYPE_ALARM, R.string.alarm_ringtone_set_successfully)
        setsFromSheet(
            R.id.ll_set_notifcation, "Notifications", RingtoneManager.TYPE_NOTIFICATION,
            R.string.notification_ringtone_set_successfully
        )
    }

    @Test
    fun downloadSavesTheFileAndSetsNothing() {
        click(openSheet().binding.download)
        waitForToast(R.string.ringtone_downloaded_successfully)
        saved("Ringtones")
        // A download only saves; the default ringtone stays unset.
        assertNull(default(RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun setsThePickedContactsRingtoneAndIgnoresACancelledPick() {
        // Granted up front, so the pick starts without a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // A second provider, under the contacts authority, whose update records where the app
        // wrote.
        val contacts = Robolectric.setupContentProvider(DeviceProvider::class.java, ContactsContract.AUTHORITY)
        val sheet = openSheet()
        click(sheet.binding.llSetContact)
        var pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A cancelled pick must neither fetch the file nor touch contacts.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(listOf<String>(), requests.filter { it.startsWith("/files/") })
        assertNull(contacts.updated)

        click(sheet.binding.llSetContact)
        pick = shadowOf(activity).nextStartedActivityForResult.intent
        // Contact 7's URI is returned as the pick.
        val contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(contact))
        waitForToast(R.string.contact_ringtone_set_successfully)
        assertEquals(contact, contacts.updated!!.first)
        // The value written as CUSTOM_RINGTONE ends in the saved file's name, while the
        // device-wide default stays unset.
        val ringtone = Uri.parse(contacts.updated!!.second!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertEquals(saved("Ringtones").name, ringtone.lastPathSegment)
        assertNull(default(RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun givesBackTheOptionsAndReportsNoSuccessWhenSavingOrDownloadingFails() {
        val sheet = openSheet()
        val options = sheet.binding.llMain
        // Without the Ringtones folder the save fails, and the options must come back.
        folder("Ringtones").delete()
        click(sheet.binding.llSetRingtone)
        waitUntil { options.visibility == View.VISIBLE }
        // With the server gone the download fails too.
        server.shutdown()
        click(sheet.binding.llSetAlarm)
        waitUntil { options.visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.binding.progressBar.visibility)
        assertTrue(sheet.isAdded)
        // No success was reported at all.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opensWriteSettingsWithoutThePermissionAndSetsOnComingBackWithIt() {
        val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // With the write-settings app op refused, the sheet must ask for that access first.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        click(openSheet().binding.llSetRingtone)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        // Nothing is saved before the user comes back.
        assertEquals(0, folder("Ringtones").list()!!.size)

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        // Allowed now, the returned result lets the sheet finish setting the ringtone.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        waitForToast(R.string.ringtone_set_successfully)
        assertEquals(saved("Ringtones").name, default(RingtoneManager.TYPE_RINGTONE))
    }
}
