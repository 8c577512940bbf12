/*
 * A Dagger scope that gives InfoScope bindings one instance per component.
 */
package com.welvono.sdk.feature.info.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InfoScope
