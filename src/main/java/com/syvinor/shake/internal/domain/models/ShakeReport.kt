/*
 * Holds one report as a mutable data class whose constructor properties carry Gson @Expose and
 * @SerializedName, so each maps to the snake_case JSON key beside it. The local screenshot, video
 * and file fields are declared in the class body instead. They stay out of equals, hashCode,
 * toString and copy, and have no @Expose. isCrashReport reads only reportType, matching it against
 * two ReportType constants by their string form. Java Serializable lets the whole object, local
 * fields included, be written to an object stream.
 */
package com.syvinor.shake.internal.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syvinor.shake.internal.domain.models.crash.CrashThread
import com.syvinor.shake.report.ReportType
import com.syvinor.shake.report.ShakeFile
import java.io.Serializable

/**
 * Only these constructor properties take part in the generated equals, hashCode, toString,
 * componentN and copy, so two reports that differ only in local paths compare equal.
 */
data class ShakeReport(@Expose @SerializedName("report_type") var reportType: String? = null,
                       @Expose @SerializedName("user_reported") var userReported: Boolean = false,
                       @Expose @SerializedName("app_user_id") var userId: String? = null,
                       @Expose @SerializedName("files") var remoteFiles: List<RemoteShakeFile> = mutableListOf(),
                       @Expose @SerializedName("permissions") var permissions: List<Permission> = mutableListOf(),
                       @Expose @SerializedName("device") var device: String? = null,
                       @Expose @SerializedName("os_version") var osVersion: String? = null,
                       @Expose @SerializedName("os") var os: String? = null,
                       @Expose @SerializedName("platform") var platform: String? = null,
                       @Expose @SerializedName("timezone") var timezone: String? = null,
                       @Expose @SerializedName("locale") var locale: String? = null,
                       @Expose @SerializedName("app_version") var appVersion: String? = null,
                       @Expose @SerializedName("build_version") var buildVersion: String? = null,
                       @Expose @SerializedName("current_view") var currentView: String = "",
                       @Expose @SerializedName("metadata_") var metadata: Map<String, String>? = null,
                       @Expose @SerializedName("battery_status") var batteryStatus: Int = 0,
                       @Expose @SerializedName("battery_level") var batteryLevel: Float = 0F,
                       @Expose @SerializedName("low_power_mode") var isLowPowerModeEnabled: Boolean = false,
                       @Expose @SerializedName("available_memory") var availableMemory: Long = 0,
                       @Expose @SerializedName("used_memory") var usedMemory: Double = 0.0,
                       @Expose @SerializedName("used_application_memory") var usedAppMemory: Double = 0.0,
                       @Expose @SerializedName("available_disk_space") var availableDiskSpace: Long = 0,
                       @Expose @SerializedName("used_disk_space") var usedDiskSpace: Long = 0,
                       @Expose @SerializedName("device_orientation") var orientation: Int = 0,
                       @Expose @SerializedName("screen_density") var density: Int = 0,
                       @Expose @SerializedName("screen_width") var screenWidth: String? = null,
                       @Expose @SerializedName("screen_height") var screenHeight: String? = null,
                       @Expose @SerializedName("network_name") var networkName: String = "",
                       @Expose @SerializedName("network_type") var networkType: String = "",
                       @Expose @SerializedName("authentication") var authentication: Int = 0,
                       @Expose @SerializedName("title") var title: String? = null,
                       @Expose @SerializedName("screenshot_url") var remoteScreenshot: String? = null,
                       @Expose @SerializedName("issue_reported_time") var issueReportedTime: String? = null,
                       @Expose @SerializedName("tester_email") var testerEmail: String? = null,
                       @Expose @SerializedName("sdk_version") var shakeAppVersion: String? = null,
                       @Expose @SerializedName("blackbox") var blackBox: BlackBox? = null,
                       @Expose @SerializedName("log") var activityHistory: ActivityHistory? = null,
                       @Expose @SerializedName("video_url") var remoteVideo: String? = null,
                       @Expose @SerializedName("tags") var tags: ArrayList<String> = mutableListOf<String>() as ArrayList<String>,
                       @Expose @SerializedName("feedback_type") var feedbackType: String? = null,
                       @Expose @SerializedName("threads") var threads: List<CrashThread>? = null,
                       @Expose @SerializedName("cluster_id") var clusterId: String? = null) : Serializable {

    // These body fields are not reset by the constructor, so copy() gives a report whose local
    // screenshot, video and files are back at their defaults. Lacking @Expose, they are left out
    // by a Gson instance that serializes exposed fields only.
    private var localScreenshot: String? = null
    private var localVideo: String? = null
    // The default is an empty list, so getLocalFiles never returns null.
    private var localFiles: List<ShakeFile> = mutableListOf()

    fun getLocalScreenshot(): String? {
        return localScreenshot
    }

    fun setLocalScreenshot(screenshotPath: String?) {
        this.localScreenshot = screenshotPath
    }

    fun getLocalVideo(): String? {
        return localVideo
    }

    fun setLocalVideo(localVideo: String?) {
        this.localVideo = localVideo
    }

    fun getLocalFiles(): List<ShakeFile> {
        return localFiles
    }

    fun setLocalFiles(files: List<ShakeFile>) {
        this.localFiles = files
    }

    // A null or unrecognised reportType gives false, and so does any type other than FATAL or
    // NON_FATAL. For example, reportType set to ReportType.FATAL.toString() gives true.
    fun isCrashReport(): Boolean {
        return reportType == ReportType.FATAL.toString() || reportType == ReportType.NON_FATAL.toString()
    }

}
