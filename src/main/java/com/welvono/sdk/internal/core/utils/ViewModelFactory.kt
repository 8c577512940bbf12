/*
 * Builds a view model by exact class lookup in an injected map of providers, and an unregistered
 * class throws IllegalArgumentException. @JvmSuppressWildcards keeps Kotlin from adding wildcards
 * to the map's Java type, so it matches the bound type.
 */
package com.welvono.sdk.internal.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
internal class ViewModelFactory @Inject constructor(
    private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModels[modelClass]
            ?: throw IllegalArgumentException("model class $modelClass not found")
        return provider.get() as T
    }
}
