/*
 * Qualifier that separates context-tagged bindings from other bindings of the same type.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContextQualifier
