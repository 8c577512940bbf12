package com.welvono.sdk.internal.ui.base

/**
 * A row of a list shown through adapter delegates. viewType is the row's layout id, which is also
 * the view type its delegate is registered under. A row whose content changed may name what
 * changed in getChangePayload, so its delegate rebinds only that; null means a full rebind.
 */
interface Item {
    val viewType: Int

    fun <T : Item> areItemsTheSame(newItem: T): Boolean

    fun <T : Item> areContentsTheSame(newItem: T): Boolean

    fun <T : Item> getChangePayload(newItem: T): Any? = null
}
