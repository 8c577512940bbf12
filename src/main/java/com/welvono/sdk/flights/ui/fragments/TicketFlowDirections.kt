/*
 * Builds the Navigation component's NavDirections for moves out of the ticket flow: to the sellers
 * list, big and small info screens, ticket purchase and a share dialog. Each private data class
 * pairs a fixed destination action ID with a Bundle of its arguments. The companion object's
 * factory functions are the only way to create these classes. Callers get back a plain
 * NavDirections and never see the concrete class.
 */
package com.welvono.sdk.flights.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only acts as a namespace for
 * the Actions companion.
 */
class TicketFlowDirections private constructor() {
    private data class ToSellersAction(val ticketId: String, val isCheapest: Boolean) : NavDirections {
        override val actionId = R.id.toSellersFragment
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changing the returned Bundle
                // does not affect the action.
                val result = Bundle()
                result.putString("ticketId", this.ticketId)
                result.putBoolean("isCheapest", this.isCheapest)
                return result
            }
    }

    /**
     * The five optional subtitles default to "", so the Bundle always has a string for each key
     * and never a missing one.
     */
    private data class ToBigInfoAction(
        val title: String,
        val img: Int,
        val subtitle: String,
        val withLastParagraph: Boolean,
        val subtitle1: String = "",
        val subtitle2: String = "",
        val subtitle3: String = "",
        val subtitle4: String = "",
        val subtitle5: String = "",
        ) : NavDirections {
        override val actionId = R.id.toBigInfoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putInt("img", this.img)
                // Every subtitle key is written even when empty, so the destination receives ""
                // for unused slots.
                result.putString("subtitle1", this.subtitle1)
                result.putString("subtitle2", this.subtitle2)
                result.putString("subtitle3", this.subtitle3)
                result.putString("subtitle4", this.subtitle4)
                result.putString("subtitle5", this.subtitle5)
                result.putString("subtitle", this.subtitle)
                result.putBoolean("withLastParagraph", this.withLastParagraph)
                return result
            }
    }

    private data class ToSmallInfoAction(val title: String, val subtitle: String, val icon: Int) : NavDirections {
        override val actionId = R.id.toSmallInfoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("subtitle", this.subtitle)
                result.putInt("icon", this.icon)
                return result
            }
    }

    private data class ToBuyTicketAction(val proposalId: String, val agentName: String) : NavDirections {
        override val actionId = R.id.toBuyTicketFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("proposalId", this.proposalId)
                result.putString("agentName", this.agentName)
                return result
            }
    }

    /**
     * The Uri parameter is named bitmap, and the argument key is also "bitmap", so the receiving
     * screen must read it under that name.
     */
    private data class ToShareDialogAction(val bitmap: Uri, val link: String?) : NavDirections {
        override val actionId = R.id.toShareDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so this first branch is the one taken,
                // and the Serializable and exception branches are not reached.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("bitmap", this.bitmap as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("bitmap", this.bitmap as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // link may be null, and putString stores the null as is, so the receiver must
                // handle a missing link.
                result.putString("link", this.link)
                return result
            }
    }

    /**
     * Because the companion is named Actions, callers can write either
     * TicketFlowDirections.toSellers(...) or TicketFlowDirections.Actions.toSellers(...).
     */
    companion object Actions {
        fun toSellers(ticketId: String, isCheapest: Boolean): NavDirections = ToSellersAction(ticketId, isCheapest)
        /**
         * These defaults match ToBigInfoAction's, so omitting a subtitle here gives the same "" as
         * omitting it in the constructor.
         */
        fun toBigInfo(
            title: String,
            img: Int,
            subtitle: String,
            withLastParagraph: Boolean,
            subtitle1: String = "",
            subtitle2: String = "",
            subtitle3: String = "",
            subtitle4: String = "",
            subtitle5: String = "",
        ): NavDirections = ToBigInfoAction(
            title, img, subtitle, withLastParagraph,
            subtitle1, subtitle2, subtitle3, subtitle4, subtitle5)

        fun toSmallInfo(title: String, subtitle: String, icon: Int): NavDirections = ToSmallInfoAction(title, subtitle, icon)
        fun toBuyTicket(proposalId: String, agentName: String): NavDirections = ToBuyTicketAction(proposalId, agentName)
        fun toShareDialog(bitmap: Uri, link: String?): NavDirections = ToShareDialogAction(bitmap, link)
    }
}
