/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first call.
 */
package com.welvono.sdk.flights.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
