/*
 * Subclasses override the flags and inject; onStart reapplies the height and the expanded state on
 * every start.
 */
package com.welvono.sdk.internal.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens expanded. inject() runs in onAttach, before the view model is first
 * touched; a fullScreen sheet takes the whole height of the window.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open val viewModel: ViewModel? = null

    open val fullScreen: Boolean = true

    open fun inject() {}

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Without a BottomSheetDialog, as when no dialog is shown, there is no sizing or state
        // change.
        val dialog = dialog as? BottomSheetDialog ?: return
        if (fullScreen) {
            // The sheet container from the Material library is stretched; assigning layoutParams
            // back makes it lay out again.
            dialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
        // With collapsing skipped, dragging down hides the sheet instead of stopping at the peek
        // height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
