/*
 * Checks and requests the three kinds of access that setting a ringtone can need: storage writes,
 * contacts, and changing system settings. The fragment registers both launchers and handles their
 * results; these methods only check or launch. Every call goes through requireContext, so the
 * fragment must be attached.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionManager(
    private val fragment: Fragment,
    private val permissionsLauncher: ActivityResultLauncher<Array<String>>,
    private val writeSettingsLauncher: ActivityResultLauncher<Intent>
) {
    // From API 30 on, saving in the shared folders needs no permission.
    private val storagePermissions =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else arrayOf()
    /**
     * Both read and write are asked for, and both must be granted.
     */
    private val contactPermissions =
        arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    /**
     * An empty array passes, since all is true with nothing to check, so from API 30 on
     * hasStoragePermission is always true.
     */
    private fun hasAll(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission() = hasAll(storagePermissions)

    fun requestStoragePermissions() = permissionsLauncher.launch(storagePermissions)

    fun hasContactPermission() = hasAll(contactPermissions)

    /**
     * Shares the launcher with the storage request, so its result callback receives whichever
     * group this call asked for.
     */
    fun requestContactPermissions(type: RingtoneType) = permissionsLauncher.launch(contactPermissions)

    fun hasWriteSettingsPermission() = Settings.System.canWrite(fragment.requireContext())

    /**
     * Opens the system screen where the user lets this package change settings, addressed as
     * "package:" plus the package name; the outcome comes back through writeSettingsLauncher.
     */
    fun requestWritePermission() = writeSettingsLauncher.launch(
        Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + fragment.requireContext().packageName)
        )
    )
}
