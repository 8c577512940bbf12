package app.di

import dagger.Module

/**
 * Named by the SDK and Info components; no binding of either graph comes from it.
 */
@Module
internal object SessionModule
