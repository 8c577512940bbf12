/*
 * Qualifier that picks out the language MutableStateFlow<String> from other flows of that type.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageFlowQualifier
