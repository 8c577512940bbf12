/*
 * Creates view models from a plain lambda through ViewModelProvider. viewModelLazy defers lookup
 * until first access, while getViewModel resolves immediately. Both go through the owner's
 * ViewModelStore, so an existing instance of T is returned instead of calling the initializer
 * again.
 */
package com.welvono.sdk.internal.core.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welvono.sdk.internal.utils.lazyNone

internal inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModelLazy(noinline initializer: () -> T): Lazy<T> {
    return lazyNone {
        ViewModelProvider(this, vmFactory(initializer)).get(T::class.java)
    }
}

internal inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(noinline initializer: () -> T): T {
    return ViewModelProvider(this, vmFactory(initializer)).get(T::class.java)
}

/**
 * create ignores modelClass and casts the initializer's result. The provider calls create only
 * when the store holds no instance for that class.
 */
fun <VM : ViewModel> vmFactory(initializer: () -> VM): ViewModelProvider.NewInstanceFactory {
    return object : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return initializer() as T
        }
    }
}
