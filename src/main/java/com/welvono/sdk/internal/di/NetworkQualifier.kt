/*
 * Qualifier that separates network-tagged bindings from others of the same type in the graph.
 */
package com.welvono.sdk.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkQualifier
