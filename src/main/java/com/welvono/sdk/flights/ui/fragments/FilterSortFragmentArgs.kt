/*
 * Carries one required sort choice between navigation destinations, converting it to and from a
 * Bundle or a SavedStateHandle under the key "selectedSort". The writers pick the storage form by
 * checking at run time whether SearchResultsSorting is Parcelable or Serializable. The readers
 * apply the same check, so a value written by toBundle is read back by fromBundle under the same
 * key. Each reader throws rather than inventing a default when the key is absent or maps to null.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welvono.sdk.flights.utils.SearchResultsSorting
import java.io.Serializable

public data class FilterSortFragmentArgs(
    public val selectedSort: SearchResultsSorting
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored as a
        // Parcelable. A Java enum implements Serializable, so an enum type would fall to the next
        // branch.
        if (Parcelable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
            result.putParcelable("selectedSort", this.selectedSort as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
            result.putSerializable("selectedSort", this.selectedSort as Serializable)
        } else {
            // Reached only when the type implements neither interface, and the partly built Bundle
            // is never returned.
            throw UnsupportedOperationException(SearchResultsSorting::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
            // The same interface check as in toBundle decides the cast, so the handle and the
            // Bundle store the value in the same form.
            result.set("selectedSort", this.selectedSort as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
            result.set("selectedSort", this.selectedSort as Serializable)
        } else {
            throw UnsupportedOperationException(SearchResultsSorting::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FilterSortFragmentArgs {
            // Set before the first read so any parcelled value of this SDK's types is unpacked
            // with a loader that can find those classes.
            bundle.setClassLoader(FilterSortFragmentArgs::class.java.classLoader)
            val __selectedSort : SearchResultsSorting?
            if (bundle.containsKey("selectedSort")) {
                if (Parcelable::class.java.isAssignableFrom(SearchResultsSorting::class.java)
                        || Serializable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
                    // A key that is present but mapped to null, e.g. after
                    // putParcelable("selectedSort", null), passes containsKey and is caught by the
                    // null check below.
                    __selectedSort = bundle.get("selectedSort") as SearchResultsSorting?
                    if (__selectedSort == null) {
                        throw IllegalArgumentException("Argument \"selectedSort\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchResultsSorting::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so an empty Bundle fails here instead of yielding an args
                // object.
                throw IllegalArgumentException("Required argument \"selectedSort\" is missing and does not have an android:defaultValue")
            }
            return FilterSortFragmentArgs(__selectedSort)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterSortFragmentArgs {
            val __selectedSort : SearchResultsSorting?
            if (savedStateHandle.contains("selectedSort")) {
                if (Parcelable::class.java.isAssignableFrom(SearchResultsSorting::class.java)
                        || Serializable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
                    // The same missing-key and null rules as in fromBundle apply, so both readers
                    // reject the same inputs.
                    __selectedSort = savedStateHandle.get<SearchResultsSorting?>("selectedSort")
                    if (__selectedSort == null) {
                        throw IllegalArgumentException("Argument \"selectedSort\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SearchResultsSorting::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSort\" is missing and does not have an android:defaultValue")
            }
            return FilterSortFragmentArgs(__selectedSort)
        }
    }
}
