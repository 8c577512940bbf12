/*
 * Informational bottom sheet filled once from its arguments; it has nothing to inject and holds no
 * view model.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentSmallInfoBinding
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet with an icon, a title and one text, all taken from its navigation arguments (the
 * visa and night-transfer explanations of a ticket's transfer rows).
 */
class SmallInfoFragment : BaseBottomSheetDialogFragment() {
    /**
     * Sized to its content rather than the whole window, though the base class still opens it
     * expanded.
     */
    override val fullScreen: Boolean = false

    private val args: SmallInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSmallInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds again to the root inflated in onCreateView, so that layout's ids are what this
        // block writes to; icon is a drawable resource id.
        with(FragmentSmallInfoBinding.bind(view)) {
            img.setImageResource(args.icon)
            title.text = args.title
            subtitle.text = args.subtitle
        }
    }
}
