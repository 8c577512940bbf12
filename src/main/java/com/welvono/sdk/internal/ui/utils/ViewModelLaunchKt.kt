/*
 * Launches a coroutine in the view model's scope on the IO dispatcher, so it is cancelled when the
 * view model is cleared.
 */
package com.welvono.sdk.internal.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun ViewModel.launchInViewModel(block: suspend () -> Unit): Job {
    return viewModelScope.launch(Dispatchers.IO) { block.invoke() }
}
