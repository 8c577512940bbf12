/*
 * Stateless DiffUtil callback that defers every comparison to the old row's Item methods, so one
 * instance serves all adapters.
 */
package com.welvono.sdk.internal.ui.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares list rows by their own rules: identity through areItemsTheSame, content through
 * areContentsTheSame, and the partial change through getChangePayload.
 */
object CommonDiffutilCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    /**
     * A null payload makes RecyclerView rebind the whole row rather than apply a partial update.
     */
    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
