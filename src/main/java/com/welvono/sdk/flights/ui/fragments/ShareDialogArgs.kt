/*
 * Carries a content Uri, stored under the key "bitmap", and an optional link string as arguments
 * for the share dialog, and converts them to and from a Bundle or a SavedStateHandle. Because
 * android.net.Uri implements Parcelable, the Parcelable branch is the one that runs in every
 * conversion. The link is nullable, but its key is still required: the to-methods always write it,
 * even when it is null, and the from-methods throw if the key is absent. A missing or null bitmap
 * always raises IllegalArgumentException.
 */
package com.welvono.sdk.flights.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ShareDialogArgs(
    public val bitmap: Uri,
    public val link: String?,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            // The cast cannot fail because the type check above has just confirmed that Uri is
            // Parcelable.
            result.putParcelable("bitmap", this.bitmap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("bitmap", this.bitmap as Serializable)
        } else {
            throw UnsupportedOperationException(Uri::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString stores null as a value under the key, so fromBundle later finds the key and
        // reads the link back as null.
        result.putString("link", this.link)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("bitmap", this.bitmap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("bitmap", this.bitmap as Serializable)
        } else {
            throw UnsupportedOperationException(Uri::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("link", this.link)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ShareDialogArgs {
            // The class loader is set before reading so the parcelled Uri can be restored.
            bundle.setClassLoader(ShareDialogArgs::class.java.classLoader)
            val __bitmap : Uri?
            if (bundle.containsKey("bitmap")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The value is read untyped and cast, so a non-Uri value under "bitmap" throws
                    // ClassCastException and is not reported as missing.
                    __bitmap = bundle.get("bitmap") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bitmap == null) {
                    throw IllegalArgumentException("Argument \"bitmap\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bitmap\" is missing and does not have an android:defaultValue")
            }
            val __link : String?
            if (bundle.containsKey("link")) {
                // A null link is accepted here; only an absent key is an error.
                __link = bundle.getString("link")
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return ShareDialogArgs(__bitmap, __link)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareDialogArgs {
            val __bitmap : Uri?
            if (savedStateHandle.contains("bitmap")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The handle returns whatever object was stored; a Uri restored from a bundle
                    // or set directly both pass.
                    __bitmap = savedStateHandle["bitmap"]
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bitmap == null) {
                    throw IllegalArgumentException("Argument \"bitmap\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bitmap\" is missing and does not have an android:defaultValue")
            }
            val __link : String?
            if (savedStateHandle.contains("link")) {
                // Like the Bundle path, this returns null for a stored null link and throws only
                // when the key is absent.
                __link = savedStateHandle["link"]
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return ShareDialogArgs(__bitmap, __link)
        }
    }
}
