/*
 * Listens for system broadcasts and, on a locale change, publishes the language code of the
 * device's first configured locale into an injected MutableStateFlow. Any collector of that flow
 * then sees the new language.
 */
package com.welvono.sdk.internal.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.di.SdkComponent
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

internal class LocaleChangeReceiver : BroadcastReceiver() {

    @LanguageFlowQualifier
    @Inject
    lateinit var localeStateFlow: MutableStateFlow<String>

    override fun onReceive(context: Context, intent: Intent) {
        // Field injection runs on every receive and must come before localeStateFlow is read, or
        // the lateinit access throws.
        SdkComponent.component.injectReceiver(this)
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            val language: String =
                context.resources.configuration.locales.get(0).language
            localeStateFlow.value = language
        }
    }
}
