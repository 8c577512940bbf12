/*
 * Shows a bottom sheet whose icon, title, info text, up to five optional step rows and an optional
 * bonus paragraph all come from the navigation arguments. onCreateView inflates the layout, and
 * onViewCreated then registers a result listener and fills the views. The binding is looked up
 * from the fragment's view, so it is only usable after onCreateView has returned a view. When a
 * fragment result arrives under the seller request key, the sheet pops itself off the back stack.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.BigInfoBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.utils.IconSet

public class BigInfoFragment : BaseBottomSheetDialogFragment() {
    override val fullScreen: Boolean = false

    /**
     * Read lazily from the fragment's arguments on first access, so it is only touched from
     * onViewCreated onward.
     */
    private val args: BigInfoFragmentArgs by navArgs()

    /**
     * Binds to requireView(), which throws if there is no view yet, so this must not be read
     * before onCreateView returns.
     */
    private val binding: BigInfoBinding by viewBinding(
        viewBinder = { fragment: Fragment ->
            BigInfoBinding.bind(fragment.requireView())
        }
    )

    private fun registerResultListener() {
        // The result bundle is ignored: any result under this key only closes the sheet.
        // Registering again under the same key replaces the earlier listener, so a recreated view
        // does not stack duplicates.
        setFragmentResultListener(
            requestKey = "ticket_fragment_seller_request_key",
            listener = { _, _ -> findNavController().popBackStack() }
        )
    }

    private fun bindData() {
        with(binding) {
            // Icons are set before the visibility pass, so hidden rows also get an icon and a row
            // that is shown later already has one.
            bindImages()

            img.setImageResource(args.iconRes)
            title.text = args.title
            subtitle.text = args.info

            // Each step row sets visibility in both branches, so the row state follows only the
            // arguments and not the layout default. For example step1 "Check in" with step2 ""
            // shows layout1 with that text and hides layout2.
            if (args.step1.isNotEmpty()) {
                layout1.isVisible = true
                subtitle1.text = args.step1
            } else {
                layout1.isVisible = false
            }

            if (args.step2.isNotEmpty()) {
                layout2.isVisible = true
                subtitle2.text = args.step2
            } else {
                layout2.isVisible = false
            }

            if (args.step3.isNotEmpty()) {
                layout3.isVisible = true
                subtitle3.text = args.step3
            } else {
                layout3.isVisible = false
            }

            if (args.step4.isNotEmpty()) {
                layout4.isVisible = true
                subtitle4.text = args.step4
            } else {
                layout4.isVisible = false
            }

            if (args.step5.isNotEmpty()) {
                layout5.isVisible = true
                subtitle5.text = args.step5
            } else {
                layout5.isVisible = false
            }

            // The closing paragraph is shown only when showBonus is true.
            lastParagraph.isVisible = args.showBonus
        }
    }

    private fun bindImages() {
        with(binding) {
            // All five rows get the same WaringSquare icon, whichever of them are visible.
            val iconSet = IconSet.WaringSquare
            icon1.setImageResource(iconSet.icon)
            icon2.setImageResource(iconSet.icon)
            icon3.setImageResource(iconSet.icon)
            icon4.setImageResource(iconSet.icon)
            icon5.setImageResource(iconSet.icon)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ta_fragment_big_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerResultListener()

        bindData()
    }
}
