/*
 * Reads a Parcelable from a Parcel with the class's loader, using the typed overload on API 33 and
 * later.
 */
package com.canhub.cropper.common

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

internal fun <T> Parcel.a(clazz: Class<T>): T? where T : Parcelable {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    readParcelable(clazz.classLoader, clazz)
  } else {
    @Suppress("DEPRECATION")
    readParcelable(clazz.classLoader)
  }
}
