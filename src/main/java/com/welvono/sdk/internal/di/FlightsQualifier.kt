/*
 * Qualifier that keeps flights-tagged bindings apart from others of the same type.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlightsQualifier
