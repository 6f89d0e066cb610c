/*
 * Permission constants and static checks. Each check compares ContextCompat.checkSelfPermission
 * with PERMISSION_GRANTED, except the notification check, which asks NotificationManagerCompat.
 * The request code constants identify which request a result belongs to in the fragment's
 * permission callback.
 */
package com.solletix.core.library.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.LongDef
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class UserPermissions {

    companion object {
        const val CAMERA = 0L
        const val NONE = 3L
        const val LOCATION = 4L
        const val REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE = 888
        const val LOCATION_PERMISSION_REQUEST_CODE = 437

        /**
         * Lint limits Long values marked with UserPermission to CAMERA, NONE or LOCATION, and with
         * SOURCE retention the annotation is absent at runtime.
         */
        @LongDef(CAMERA, NONE, LOCATION)
        @Retention(AnnotationRetention.SOURCE)
        annotation class UserPermission

        fun isCameraPermissionGranted(context: Context) : Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }

        fun isNotificationEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
        }

        fun isForegroundLocationPermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun areAllLocationPermissionsGranted(context: Context): Boolean {
            val hasForegroundLocationPermission = isForegroundLocationPermissionGranted(context)
            // Background location is a separate permission only from API 29 (Q). Below that it
            // counts as granted, so the result depends only on fine location.
            val hasBackgroundLocationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
            return hasForegroundLocationPermission && hasBackgroundLocationPermission
        }

        @Suppress("Deprecation")
        fun requestForegroundLocationPermissions(requestCode: Int, fragment: Fragment) {
            // Only LOCATION_PERMISSION_REQUEST_CODE (437) is accepted, and any other code throws
            // before any request is made. Fine and coarse location are requested together, and the
            // answer arrives in the fragment's result callback under the same code.
            when {
                requestCode == LOCATION_PERMISSION_REQUEST_CODE -> {
                    fragment.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        requestCode
                    )
                }
                else -> throw Exception("Your requestCode is not supported")
            }
        }
    }
}
