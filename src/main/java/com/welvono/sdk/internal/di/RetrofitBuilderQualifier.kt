/*
 * Qualifier that separates the tagged Retrofit.Builder from the unqualified Retrofit.Builder
 * binding.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitBuilderQualifier
