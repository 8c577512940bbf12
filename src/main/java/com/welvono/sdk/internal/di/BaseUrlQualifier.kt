/*
 * Qualifier that separates the base URL String from other injected String bindings.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrlQualifier
