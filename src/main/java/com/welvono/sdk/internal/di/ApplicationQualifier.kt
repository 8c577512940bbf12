/*
 * Qualifier that keeps application-tagged bindings apart from untagged ones of the same type.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationQualifier
