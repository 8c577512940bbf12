/*
 * Exposes an Android Context to any dependency graph using this contract.
 */
package com.welvono.di

import android.content.Context

interface TravelAppDependencies {
    fun context(): Context
}
