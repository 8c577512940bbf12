/*
 * Scope annotation: a component with this scope keeps one instance per scoped binding.
 */
package com.welvono.sdk.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentScope
