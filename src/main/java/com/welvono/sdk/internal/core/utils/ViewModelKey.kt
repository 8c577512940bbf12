/*
 * Lets Dagger put a provider or binds method into a map keyed by the given ViewModel class.
 */
package com.welvono.sdk.internal.core.utils

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@kotlin.annotation.MustBeDocumented
annotation class ViewModelKey(val value: KClass<out ViewModel>)
