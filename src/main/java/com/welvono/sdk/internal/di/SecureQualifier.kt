package com.welvono.sdk.internal.di

import javax.inject.Qualifier

/**
 * Qualifier that separates secure bindings from others of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SecureQualifier
