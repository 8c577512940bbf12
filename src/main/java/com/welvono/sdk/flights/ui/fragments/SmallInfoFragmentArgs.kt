/*
 * Carries the three navigation arguments of a small info screen (a title, a subtitle and an
 * integer icon) and converts them to and from a Bundle or a SavedStateHandle. The to-methods write
 * each property under a fixed string key, and the companion's from-methods read the same keys
 * back, so a key renamed on one side must be renamed on the other. Reading checks the keys in the
 * order title, subtitle, icon and throws IllegalArgumentException at the first one that is missing
 * or holds null, so no partly filled instance is returned.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SmallInfoFragmentArgs(
    val title: String,
    val subtitle: String,
    val icon: Int
) : NavArgs {
    /**
     * Builds a new Bundle on each call; passing it to fromBundle gives an instance equal to this
     * one, because all three keys are written and a data class compares by its properties.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putInt("icon", this.icon)
        return result
    }

    /**
     * Uses the same three keys as toBundle, so fromSavedStateHandle can read the result back; the
     * handle is new and holds only these entries.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["subtitle"] = this.subtitle
        result["icon"] = this.icon
        return result
    }

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmallInfoFragmentArgs {
            // The loader is set before any value is read, so the bundle's contents are unparcelled
            // with this class's class loader.
            bundle.classLoader = SmallInfoFragmentArgs::class.java.classLoader
            val title: String
            val subtitle: String
            val icon: Int
            // Each key is checked with containsKey before it is read, so an absent key and a key
            // stored with null produce different error messages.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("subtitle")) {
                    throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
                } else {
                    subtitle = bundle.getString("subtitle") ?: throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("icon")) {
                        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
                    } else {
                        // An Int read cannot be null, so only presence is checked; Bundle.getInt
                        // returns 0 if the key holds a value of another type.
                        icon = bundle.getInt("icon")
                        return SmallInfoFragmentArgs(title, subtitle, icon)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmallInfoFragmentArgs {
            val title: String
            val subtitle: String
            val icon: Int
            // Mirrors fromBundle but reads from the handle. The order of the checks decides which
            // error is reported when several keys are missing: with all three absent, the title
            // message is thrown.
            if (!savedStateHandle.contains("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("subtitle")) {
                    throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
                } else {
                    subtitle = savedStateHandle["subtitle"] ?: throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value")
                    if (!savedStateHandle.contains("icon")) {
                        throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
                    } else {
                        // The local fixes the read type to Int, and a stored null is rejected
                        // because the non-null icon property cannot hold it.
                        icon = savedStateHandle["icon"] ?: throw IllegalArgumentException("Argument \"icon\" of type reference does not support null values")
                        return SmallInfoFragmentArgs(title, subtitle, icon)
                    }
                }
            }
        }
    }
}
