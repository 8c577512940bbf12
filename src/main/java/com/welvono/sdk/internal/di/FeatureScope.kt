/*
 * Scope annotation giving one instance per component; MustBeDocumented shows it in generated docs.
 */
package com.welvono.sdk.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.MustBeDocumented
annotation class FeatureScope
