/*
 * Declares an empty Dagger module object with no provider methods.
 */
package com.welvono.di.modules

import dagger.Module

@Module
internal object TravelAppModule
