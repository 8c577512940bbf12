/*
 * Calls the wrapped provider on every invocation, so the owner is fetched anew each time.
 */
package com.welvono.sdk.flights.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = provider()
}
