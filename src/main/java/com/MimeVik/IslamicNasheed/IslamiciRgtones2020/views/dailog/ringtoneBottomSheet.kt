/*
 * Shows a full-screen bottom sheet that lets the user apply one audio item, received as a string
 * argument, as the ringtone, alarm, notification or a contact's ringtone, or download it. Each
 * option click records the chosen type and a download flag in fields, then checks permissions
 * through PermissionManager. If a permission is missing, a request is launched, and the matching
 * result launcher re-reads those fields to resume the same flow. With the permissions in place,
 * setRing hands the item, a RingtoneManager type and the flag to RingtoneUtils and waits for its
 * callback. All three launchers are registered while the fragment is being constructed, before it
 * is created, as the Activity Result API requires.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.dailog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.R
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.databinding.SetRingtoneDialogBinding
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.BottomSheetCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.PermissionManager
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.RingtoneCallback
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.RingtoneType
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.utils.RingtoneUtils
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ringtoneBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filled from the "ringtone" argument in onCreate and passed to RingtoneUtils unchanged.
     */
    private var ringtone: String = ""
    /**
     * Checked first by the permission result, so a download continues straight to setRing. It is
     * also passed to RingtoneUtils and reported back through onSuccess.
     */
    private var isDownload = false
    /**
     * Kept in a field because permission and contact-picker results arrive later and must know
     * which option started the flow.
     */
    private var ringtoneType: RingtoneType = RingtoneType.DEFAULT
    private var actualSelectedType = RingtoneManager.TYPE_RINGTONE
    lateinit var binding: SetRingtoneDialogBinding
    /**
     * Assigned by newInstance rather than stored in the arguments bundle, so every use checks it
     * for null.
     */
    var callbacks: BottomSheetCallback? = null
    lateinit var permissionManager: PermissionManager

    private lateinit var resultWriteLauncher: ActivityResultLauncher<Intent>
    /**
     * A result map whose values are all true lets the pending action continue. An empty map also
     * passes, since all on an empty collection is true. If any permission is denied, nothing
     * happens.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            if (isDownload) {
                setRing()
            } else {
                // For a contact on API 30 or higher the picker opens at once. Below that, storage
                // permission is also needed, so it is requested first if absent.
                if (ringtoneType == RingtoneType.CONTACT) {
                    if (checkSdkVersion()) {
                        openContact.launch(null)
                    } else {
                        if (permissionManager.hasStoragePermission()) {
                            openContact.launch(null)

                        } else {
                            permissionManager.requestStoragePermissions()
                        }
                    }
                    // Leaves here so a contact choice never reaches setRing directly. For
                    // contacts, setRing runs only after a contact is picked.
                    return@registerForActivityResult
                }
                // Non-contact types need no more checks on API 30 or higher. Below that,
                // write-settings permission must also be held.
                if (checkSdkVersion()) {
                    setRing()
                } else {
                    if (permissionManager.hasWriteSettingsPermission()) {
                        setRing()

                    } else {
                        permissionManager.requestWritePermission()
                    }
                }
            }

        }
    }

    init {
        // Runs when the user returns from the activity launched for write permission; the result
        // code is ignored and the permission is checked again. Below API 30, storage is also
        // required, and whichever permission is still missing is requested again.
        resultWriteLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (checkSdkVersion()) {
                if (permissionManager.hasWriteSettingsPermission()) {
                    setRing()

                }
            } else {
                if (permissionManager.hasWriteSettingsPermission()) {
                    if (permissionManager.hasStoragePermission()) {
                        setRing()
                    } else {
                        permissionManager.requestStoragePermissions()
                    }
                } else {
                    permissionManager.requestWritePermission()
                }
            }

        }
    }

    companion object {
        fun newInstance(
            ringtone: String,
            callback: BottomSheetCallback
        ): ringtoneBottomSheet {
            // The item goes into the arguments, but the callback is set directly on the instance.
            val args = Bundle()
            args.putString("ringtone", ringtone)
            val fragment = ringtoneBottomSheet()
            fragment.arguments = args
            fragment.callbacks = callback
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initData runs before the root is returned, so permissionManager and every click listener
        // exist once the sheet is shown.
        binding = SetRingtoneDialogBinding.inflate(layoutInflater)
        initData()
        return binding.root
    }

    override fun getTheme(): Int {
        // Set custom theme with no background
        return R.style.NoBackgroundDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the ringtone string from arguments
        arguments?.let {
            // A missing key yields the empty string.
            ringtone = it.getString("ringtone", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add margin to the view
        addMargin(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The default dialog is kept; only its window animation, sheet state and size are changed.
        dialog.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation

        // Bottom sheet behavior (expand fully on show)
        dialog.setOnShowListener {
            // Looked up in the show listener because the sheet container exists only once the
            // dialog is showing. Setting STATE_EXPANDED there opens it at full height instead of
            // half height.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Set the window size to be full-screen
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, // Width
            ViewGroup.LayoutParams.MATCH_PARENT  // Height
        )
        return dialog
    }

    fun addMargin(view: View) {
        // Set margin parameters
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        val marginLeft =
            dpToPx(
                view.context,
                0
            ) // Left margin in pixels (0dp converted to pixels)
        val marginTop =
            dpToPx(
                view.context,
                0
            ) // Top margin in pixels (0dp converted to pixels)
        val marginRight =
            dpToPx(
                view.context,
                0
            ) // Right margin in pixels (0dp converted to pixels)
        val marginBottom =
            dpToPx(
                view.context,
                55
            ) // Bottom margin in pixels (55dp converted to pixels)

        // Only the bottom margin is non-zero. At a density of 2.0, 55dp becomes 110px, keeping the
        // sheet content 110px above the window's bottom edge.
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    // Helper function to convert dp to pixels
    fun dpToPx(context: Context, dp: Int): Int {
        // Multiplies by the display density and truncates. For example, 55dp at density 2.625
        // gives 144.375, stored as 144.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

    private fun initData() {
        // Built here, after all three launchers already exist, because it needs the permission and
        // write-settings launchers.
        permissionManager =
            PermissionManager(this, requestMultiplePermissions, resultWriteLauncher)

        binding.llSetRingtone.setOnClickListener {
            isDownload = false
            setRingtoneType(RingtoneType.DEFAULT)
        }
        binding.llSetAlarm.setOnClickListener {
            isDownload = false
            setRingtoneType(RingtoneType.ALARM)
        }
        binding.llSetNotifcation.setOnClickListener {
            isDownload = false
            setRingtoneType(RingtoneType.NOTIFICATION)
        }
        // Download needs only storage permission, whatever the API level.
        binding.download.setOnClickListener {
            isDownload = true
            if (permissionManager.hasStoragePermission()) {
                setRing()
            } else {
                permissionManager.requestStoragePermissions()
            }
        }
        binding.llSetContact.setOnClickListener {
            isDownload = false
            setRingtoneType(RingtoneType.CONTACT)
        }
    }

    /**
     * Stores the type first, because the permission callbacks read it after the request returns.
     */
    private fun setRingtoneType(type: RingtoneType) {
        ringtoneType = type
        if (type == RingtoneType.CONTACT) {
            if (permissionManager.hasContactPermission()) {
                openContact.launch(null)

            } else {
                permissionManager.requestContactPermissions(ringtoneType)
            }
            return
        }
        if (checkSdkVersion()) {
            if (permissionManager.hasWriteSettingsPermission()) {
                setRing()
            } else {
                permissionManager.requestWritePermission()
            }
        } else {
            // Below API 30, storage is checked before write settings, so at most one request is
            // launched per click.
            if (permissionManager.hasStoragePermission()) {
                if (permissionManager.hasWriteSettingsPermission()) {
                    setRing()
                } else {
                    permissionManager.requestWritePermission()
                }
            } else {
                permissionManager.requestStoragePermissions()
            }
        }
    }

    /**
     * Maps ringtoneType to a RingtoneManager constant and passes it, with the item and the
     * download flag, to RingtoneUtils. The result comes back through the callback.
     */
    private fun setRing() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the sheet keeps its size while the progress bar
            // shows.
            binding.llMain.visibility = View.INVISIBLE
            when (ringtoneType) {
                RingtoneType.DEFAULT -> {
                    actualSelectedType = RingtoneManager.TYPE_RINGTONE
                }

                RingtoneType.NOTIFICATION -> actualSelectedType = RingtoneManager.TYPE_NOTIFICATION
                RingtoneType.ALARM -> actualSelectedType = RingtoneManager.TYPE_ALARM
                else -> {
                    // CONTACT, or any type not listed above, is passed as 0.
                    actualSelectedType = 0
                }
            }
            RingtoneUtils(
                requireContext(),
                requireActivity(),
                ringtone,
                actualSelectedType,
                callback = object : RingtoneCallback {
                    override fun onSetRingtone() {
                        try {
                            // Posted to the UI thread so that dismiss and the listener call run on
                            // the main thread, whatever thread the callback came from.
                            AppLovinSdkUtils.runOnUiThread {
                                dismiss()
                                try {
                                    if (callbacks != null) {
                                        callbacks?.onSuccess(
                                            isDownload,
                                            ringtoneType
                                        )
                                    }
                                } catch (_: Exception) {

                                }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    override fun onPermissionError() {
                    }

                    override fun onError() {
                        // The download or the save failed: the options come back so the user can try again.
                        AppLovinSdkUtils.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            binding.llMain.visibility = View.VISIBLE
                        }
                    }
                },
                isDownload
            )
        } catch (_: Exception) {
        }

    }

    private fun checkSdkVersion(): Boolean {
        // True on API 30 (Android 11) or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private lateinit var openContact: ActivityResultLauncher<Void?>

    init {
        // A null URI, from a cancelled pick, is ignored. The last path segment must parse as a
        // Long: a URI ending in "/42" gives 42, while a non-numeric segment stops the flow.
        openContact = registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
            contactUri?.let {
                val contactId = it.lastPathSegment?.toLongOrNull()
                if (contactId != null) {

                    // Stored on RingtoneUtils before setRing, which then runs with ringtoneType
                    // still CONTACT and so passes type 0.
                    RingtoneUtils.contactId = contactId
                    setRing()
                }
            }
        }
    }
}
