/*
 * Shows each seller as a card with its own nested list of tariffs, where each tariff has a buy
 * button and baggage rows for the outbound flight and, when present, the return flight. The seller
 * delegate builds one nested adapter per view holder, registers the tariff delegate in it and
 * refills it on every bind. A buy click passes the proposal id, price and a baggage flag to the
 * tariff callback. The seller delegate adds its seller name before calling the outer callback.
 * bindLuggageRow fills one flight's row per call.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.content.res.AppCompatResources
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getStrokeRoundRectDrawable
import app.ui.binding.ItemSellerBinding
import app.ui.binding.ItemSellerTariffBinding
import app.flights.items.SellerItem
import app.flights.items.SellerTariffItem

/**
 * The callback receives the proposal id, the price, whether any checked baggage is included, and
 * the seller name, in that order.
 */
internal fun createSellerDelegate(
    onClickCallback: (String, String, Boolean, String) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<SellerItem, Item, ItemSellerBinding>(
        viewBinding = { layoutInflater, root -> ItemSellerBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SellerItem }
    ) {
        // The nested adapter is created once per view holder and reused across binds. The item
        // read inside the inner callback is the seller bound when the click happens, not the one
        // bound when the adapter was created.
        val nestedAdapter by lazy(LazyThreadSafetyMode.NONE) {
            ListDelegationAdapter(
                AdapterDelegatesManager<List<Item>>().apply {
                    // The tariff delegate is registered with SellerTariffItem.layoutRes as its
                    // view type.
                    addDelegate(
                        SellerTariffItem.layoutRes,
                        createSellerTariffDelegate(onClickCallback = { proposalId, price, hasBaggage ->
                            onClickCallback(proposalId, price, hasBaggage, item.sellerName)
                        }),
                    )
                }
            )
        }
        // No item animator is set, so the full refresh in bind does not run change animations on
        // the tariff rows.
        binding.tariffsList.itemAnimator = null
        binding.tariffsList.adapter = nestedAdapter
        bind {
            binding.sellerName.text = item.sellerName
            // The whole tariff list is replaced and fully redrawn on each bind because no diff is
            // computed.
            nestedAdapter.items = item.sellersTariffsItems
            nestedAdapter.notifyDataSetChanged()
        }
    }
}

internal fun createSellerTariffDelegate(
    onClickCallback: (String, String, Boolean) -> Unit
): AdapterDelegate<List<Item>> {
    // This delegate inflates by layout resource, so views are reached by binding the created
    // itemView by hand.
    return adapterDelegate<SellerTariffItem, Item>(SellerTariffItem.layoutRes) {
        val binding = ItemSellerTariffBinding.bind(itemView)
        // The listener is set once per holder and reads the item bound at click time. The baggage
        // flag is true if either flight has non-empty baggage text; for example, outbound "" and a
        // null return both give false.
        binding.buyBtn.setOnClickListener {
            onClickCallback(
                item.proposalId,
                item.price,
                item.toBaggageInfo.baggageInfo.isNotEmpty()
                        || !item.fromBaggageInfo?.baggageInfo.isNullOrEmpty(),
            )
        }
        // The background is built once per holder, with the same radius on all four corners and a
        // stroke in the divider colour.
        val cornerRadii: CornerRadii = CornerRadii.CornerRadiiPreset4
        binding.root.background =
            getStrokeRoundRectDrawable(
                cornerRadii.cornerRadius,
                cornerRadii.cornerRadius,
                cornerRadii.cornerRadius,
                cornerRadii.cornerRadius,
                context.getColorFromAttr(R.attr.ta_divider),
            )
        bind {
            // With no return terms the return group is GONE, so it takes no space. Its stale views
            // are not refilled.
            binding.backGroup.visibility = if (item.fromTerms.isNotEmpty()) VISIBLE else GONE
            bindLuggageRow(context, item, binding, isReturnFlight = false)
            // The return flight row is filled only when the item has return flight terms.
            if (item.fromTerms.isNotEmpty()) {
                bindLuggageRow(context, item, binding, isReturnFlight = true)
            }
            // The price string goes into the buy button label unchanged.
            binding.buyBtn.text = getString(R.string.ta_sellers_btn_buy, item.price)
        }
    }
}

// Fills the baggage and hand luggage views of the outbound or the return flight.
private fun bindLuggageRow(
    context: Context,
    item: SellerTariffItem,
    binding: ItemSellerTariffBinding,
    isReturnFlight: Boolean,
) {
    // Return baggage info can be null, so both null and empty lead to the no-baggage branch.
    val baggageInfo = if (!isReturnFlight) item.toBaggageInfo.baggageInfo else item.fromBaggageInfo?.baggageInfo
    val isBaggageExist = !baggageInfo.isNullOrEmpty()

    val baggageText: String
    val baggageTextColor: Int
    val baggageImage: Int
    val baggageImageTint: ColorStateList
    if (isBaggageExist) {
        // orEmpty only narrows the type, because this branch is reached only with non-empty text.
        baggageText = baggageInfo.orEmpty()
        baggageTextColor = context.getColorFromAttr(R.attr.ta_onSurfacePrimary)
        baggageImage = IconSet.Luggage18.icon
        baggageImageTint = ColorStateList.valueOf(context.getColorFromAttr(R.attr.ta_onSurfaceSecondary))
    } else {
        baggageText = context.getString(R.string.ta_seller_no_baggage)
        baggageTextColor = context.getColorFromAttr(R.attr.ta_error)
        baggageImage = IconSet.NoLuggage18.icon
        baggageImageTint = ColorStateList.valueOf(context.getColorFromAttr(R.attr.ta_error))
    }
    // The same code serves both flights by choosing the outbound views or the return views.
    val luggageName = if (!isReturnFlight) binding.luggageName else binding.backLuggageName
    val luggageIcon = if (!isReturnFlight) binding.luggageIcon else binding.backLuggageIcon
    luggageName.text = baggageText
    luggageName.setTextColor(baggageTextColor)
    luggageIcon.imageTintList = baggageImageTint
    luggageIcon.setImageDrawable(AppCompatResources.getDrawable(context, baggageImage))

    // Hand luggage follows the same rules as checked baggage, using its own strings and icons.
    val handLuggageInfo = if (!isReturnFlight) {
        item.toBaggageInfo.handbagInfo
    } else {
        item.fromBaggageInfo?.handbagInfo
    }
    val isHandLuggageExist = !handLuggageInfo.isNullOrEmpty()

    val handLuggageText: String
    val handLuggageTextColor: Int
    val handLuggageImage: Int
    val handLuggageImageTint: ColorStateList
    if (isHandLuggageExist) {
        handLuggageText = handLuggageInfo.orEmpty()
        handLuggageTextColor = context.getColorFromAttr(R.attr.ta_onSurfacePrimary)
        handLuggageImage = IconSet.HandLuggage18.icon
        handLuggageImageTint = ColorStateList.valueOf(context.getColorFromAttr(R.attr.ta_onSurfaceSecondary))
    } else {
        handLuggageText = context.getString(R.string.ta_seller_no_hand_luggage)
        handLuggageTextColor = context.getColorFromAttr(R.attr.ta_error)
        handLuggageImage = IconSet.NoHandLuggage18.icon
        handLuggageImageTint = ColorStateList.valueOf(context.getColorFromAttr(R.attr.ta_error))
    }
    val handLuggageName = if (!isReturnFlight) binding.handLuggageName else binding.backHandLuggageName
    val handLuggageIcon = if (!isReturnFlight) binding.handLuggageIcon else binding.backHandLuggageIcon
    val handLuggageSize = if (!isReturnFlight) binding.handLuggageSize else binding.backHandLuggageSize
    handLuggageName.text = handLuggageText
    handLuggageName.setTextColor(handLuggageTextColor)
    val dimensions =
        if (!isReturnFlight) {
            item.toBaggageInfo.dimensions
        } else {
            item.fromBaggageInfo?.dimensions
        }
    // The size view is hidden when the dimensions are null or empty. Its text is still set, and
    // null shows as empty.
    handLuggageSize.visibility = if (!dimensions.isNullOrEmpty()) VISIBLE else GONE
    handLuggageSize.text = dimensions
    // The icon is set before its tint here, which is the reverse of the checked baggage order
    // above.
    handLuggageIcon.setImageResource(handLuggageImage)
    handLuggageIcon.imageTintList = handLuggageImageTint
}
