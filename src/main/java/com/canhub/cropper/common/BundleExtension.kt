/*
 * Reads a typed Parcelable from a Bundle, using the class-checked getter on API 33+ and a cast
 * before that.
 */
package com.canhub.cropper.common

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

internal fun <T : Parcelable> Bundle.a(key: String?, clazz: Class<T>): T? {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelable(key, clazz)
  } else {
    @Suppress("Deprecation")
    getParcelable<Parcelable>(key) as? T
  }
}
