/*
 * Builds a read-only list of the device and app details held in one ShakeReport and exposes it as
 * a single InspectState through LiveData, alongside two one-shot events. The init block starts
 * collecting the unread-ticket flow and then assembles the list once, so state is filled before
 * any observer attaches. Each getter formats one report field into a localized string, and the
 * nullable fields fall back to the shared unknown string. The logo row carries a reference to
 * onLogoPressed, the only path that fires logoPressed.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.deviceinfo.NetworkType
import com.syvinor.shake.internal.helpers.SingleLiveEvent
import com.syvinor.shake.internal.utils.PermissionNameUtils
import com.syvinor.shake.internal.utils.TextUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class InspectViewModel(
    application: Application,
    private val shakeReport: ShakeReport,
    private val networkMapper: NetworkMapper,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase,
) : AndroidViewModel(application) {

    /**
     * Set once by buildItems during init; nothing else in this class writes it.
     */
    val state = MutableLiveData<InspectState>()
    /**
     * Fed by the flow from hasUnreadTicketsUseCase, with each emitted value forwarded unchanged.
     */
    val hasUnreadTickets = SingleLiveEvent<Boolean>()
    val logoPressed = SingleLiveEvent<Boolean>()

    init {
        observeUnreadTickets()
        buildItems()
    }

    private fun getAppVersionText(): String {
        return getApplication<Application>().getString(
            R.string.shake_sdk_inspect_ticket_app_version_placeholder,
            shakeReport.appVersion,
            shakeReport.buildVersion
        )
    }

    private fun getDeviceName(): String {
        return shakeReport.device
            ?: getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    private fun getLocale(): String {
        // Converts the underscore form of a locale tag to hyphens, e.g. "en_US" becomes "en-US"; a
        // null locale shows the unknown string.
        return shakeReport.locale?.replace("_", "-")
            ?: getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    /**
     * The percentage is rounded to the nearest integer, e.g. 300 used of 800 gives 37.5, shown as
     * 38; both absolute values are truncated with toInt.
     */
    private fun getMemoryText(): String {
        return getApplication<Application>().getString(
            R.string.shake_sdk_inspect_ticket_used_memory_placeholder,
            (shakeReport.usedMemory / shakeReport.availableMemory * 100).roundToInt(),
            shakeReport.usedMemory.toInt(),
            shakeReport.availableMemory.toInt(),
        )
    }

    private fun getMetadataJson(): String {
        // Serializes the metadata with a new Gson instance on each call, and the raw JSON text
        // becomes the item's subtitle.
        return Gson().toJson(shakeReport.metadata)
    }

    private fun getNetworkText(): String {
        // A non-null result from networkMapper is treated as cellular and is checked before Wi-Fi;
        // otherwise the lowercased type must equal NetworkType.WIFI.value, and every other value
        // shows as offline.
        return if (networkMapper.map(shakeReport.networkType) != null) {
            getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_network_cellular_placeholder)
        } else {
            when (shakeReport.networkType.lowercase()) {
                NetworkType.WIFI.value -> getApplication<Application>().getString(
                    R.string.shake_sdk_inspect_ticket_network_wifi_placeholder
                )
                else -> getApplication<Application>().getString(
                    R.string.shake_sdk_inspect_ticket_network_offline
                )
            }
        }
    }

    private fun getOsText(): String {
        return getApplication<Application>().getString(
            R.string.shake_sdk_inspect_ticket_os_placeholder, shakeReport.os, shakeReport.osVersion
        )
    }

    private fun getPermissionsText(): String {
        // Lists only granted permissions, each renamed by PermissionNameUtils and joined with a
        // comma and space, e.g. two granted permissions give "A, B"; with none granted, the joined
        // string is empty before normalize.
        val allPermissions = shakeReport.permissions.filter { it.isGranted }
            .joinToString(", ", transform = { PermissionNameUtils.mapToPrettifiedName(it.name) })

        return TextUtils.normalize(allPermissions)
    }

    private fun getResolutionText(): String {
        // Height is passed before width, so the placeholder's first argument receives the height.
        return getApplication<Application>().getString(
            R.string.shake_sdk_inspect_ticket_resolution_placeholder,
            shakeReport.screenHeight,
            shakeReport.screenWidth
        )
    }

    private fun getShakeSdkVersionText(): String {
        return shakeReport.shakeAppVersion
            ?: getApplication<Application>().getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    private fun getStorageText(): String {
        // Converting used space to Double before dividing keeps the fraction, and toInt then cuts
        // the percentage down, e.g. 999 of 1000 gives 99 rather than 100; both sizes are then
        // divided by 1024 as Float.
        return getApplication<Application>().getString(
            R.string.shake_sdk_inspect_ticket_used_storage_placeholder,
            (shakeReport.usedDiskSpace.toDouble() / shakeReport.availableDiskSpace * 100).toInt(),
            shakeReport.usedDiskSpace / 1024.0F,
            shakeReport.availableDiskSpace / 1024.0F
        )
    }

    private fun getCurrentView(): String {
        return shakeReport.currentView
    }

    private fun observeUnreadTickets() {
        viewModelScope.launch {
            // The collector runs in viewModelScope, so collection stops when the view model is
            // cleared; until then every emission reaches hasUnreadTickets.
            hasUnreadTicketsUseCase.execute().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    hasUnreadTickets.setValue(value)
                }
            })
        }
    }

    private fun onLogoPressed() {
        // Reached only through the callback handed to the LogoItem in buildItems.
        logoPressed.setValue(true)
    }

    private fun buildItems() {
        // Items are appended in display order: the title first, then twelve detail rows, then the
        // logo. Each getter runs here once, so the list reflects the report as it was at
        // construction.
        state.value = InspectState().apply {
            items += TitleItem(R.string.shake_sdk_inspect_ticket_title)
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_os, getOsText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_app_version, getAppVersionText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_device, getDeviceName())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_locale, getLocale())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_used_memory, getMemoryText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_used_storage, getStorageText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_resolution, getResolutionText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_network, getNetworkText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_current_view, getCurrentView())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_granted_permissions, getPermissionsText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_shake_sdk_version, getShakeSdkVersionText())
            items += SubtitledListItem(R.string.shake_sdk_inspect_ticket_metadata, getMetadataJson())
            items += LogoItem(R.string.shake_sdk_logo_text, R.drawable.shake_sdk_ic_logo_small, ::onLogoPressed)
        }
    }
}
