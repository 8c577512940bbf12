/*
 * Lets a list compare an old and a new row: first whether both stand for the same entry, then
 * whether what the row shows has changed.
 */
package com.welvono.sdk.internal.ui.base

/**
 * A row of a list shown through adapter delegates. viewType is the row's layout id, which is also
 * the view type its delegate is registered under.
 */
interface Item {
    val viewType: Int

    fun <T : Item> areItemsTheSame(newItem: T): Boolean

    fun <T : Item> areContentsTheSame(newItem: T): Boolean

    /** What changed between two versions of the same row, for a partial rebind; null rebinds it whole. */
    fun <T : Item> getChangePayload(newItem: T): Any? = null
}
