/*
 * A price chart bar for one date, holding its price, a progress value and a display state. A
 * diffing list adapter uses it to decide three things: whether two items are the same row (same
 * date), whether their content matches, and which fields changed. The changed fields are packed
 * into a Bundle under the companion keys. The item also writes itself to a Parcel and is rebuilt
 * from one, with the fields in a fixed order.
 */
package com.welvono.sdk.flights.ui.items

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import java.time.LocalDate

data class PriceChartItem(
    val date: LocalDate,
    val price: Double,
    val progress: Float,
    val state: State = State.NORMAL,
) : Item, Parcelable {

    enum class State {
        NORMAL, SELECTED, DUMMY
    }

    override val viewType: Int = VIEW_TYPE

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is PriceChartItem) return false
        // Row identity is the date alone, so a new price for the same day counts as the same row
        // with changed content, not as a new row.
        return date == newItem.date
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is PriceChartItem
                && price == newItem.price
                && state == newItem.state
                && progress == newItem.progress
                && state == newItem.state
    }

    override fun <T : Item> getChangePayload(newItem: T): Any? {
        if (newItem !is PriceChartItem) return null

        // Only changed fields are put in the Bundle, and an empty Bundle is returned when nothing
        // differs. For example, if the price goes from 100.0 to 120.0 with the same state and
        // progress, the Bundle holds only KEY_PRICE = 120.0.
        val bundle = Bundle()

        if (price != newItem.price) bundle.putDouble(KEY_PRICE, newItem.price)
        // The state travels as its enum name, so a reader must convert it back with State.valueOf.
        if (state != newItem.state) bundle.putString(KEY_STATE, newItem.state.name)
        if (progress != newItem.progress) bundle.putFloat(KEY_PROGRESS, newItem.progress)

        return bundle
    }

    // Методы класса Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (date, price, progress, state name) must match the read order in
        // Creator.createFromParcel, or fields would be read into the wrong slots.
        dest.writeSerializable(date)
        dest.writeDouble(price)
        dest.writeFloat(progress)
        dest.writeString(state.name)
    }

    class Creator : Parcelable.Creator<PriceChartItem> {
        override fun createFromParcel(parcel: Parcel): PriceChartItem {
            return PriceChartItem(
                date = parcel.readSerializable() as LocalDate,
                price = parcel.readDouble(),
                progress = parcel.readFloat(),
                state = State.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PriceChartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY_PRICE = "price"
        const val KEY_PROGRESS = "progress"
        const val KEY_STATE = "state"

        /**
         * The view type is the row's layout resource id, which keeps it unique among the other
         * layout-based view types.
         */
        private val VIEW_TYPE = R.layout.ta_item_price_chart

        @JvmField
        val CREATOR: Parcelable.Creator<PriceChartItem> = Creator()

        fun viewType(): Int = VIEW_TYPE

        /**
         * A placeholder bar for a date with no data: zero price and zero progress, marked DUMMY.
         */
        fun dummy(date: LocalDate) = PriceChartItem(date = date, price = 0.0, progress = 0f, state = State.DUMMY)
    }
}
