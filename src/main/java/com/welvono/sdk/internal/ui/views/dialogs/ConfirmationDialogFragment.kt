/*
 * Shows a two-button confirmation dialog whose title, optional message and button labels are
 * string resources passed through newInstance's arguments bundle. Every way of closing it reports
 * through the Fragment Result API under requestKey: the positive button sends resultKey true, and
 * the negative button or a cancel sends false. Each result also carries the caller's dialogTag
 * under tagKey, so one listener can tell several confirmations apart.
 */
package com.welvono.sdk.internal.ui.views.dialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.ui.binding.ConfirmationDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseDialogFragment
import com.welvono.sdk.internal.ui.utils.getColorFromAttr

internal class ConfirmationDialogFragment : BaseDialogFragment(R.layout.ta_dialog_confirmation) {

    private val binding by viewBinding(ConfirmationDialogBinding::bind)

    /**
     * Cancelling bypasses both buttons, so the same false result is sent here; without it a
     * listener would never hear about a cancelled dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val args = requireArguments()

        setFragmentResult(
            requestKey,
            bundleOf(
                resultKey to false,
                tagKey to args.getString(tagKey)
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {

        val dialogBinding = binding
        val args = requireArguments()

        dialogBinding.dialogTitle.text = getString(args.getInt(titleKey))

        // A null messageRes is stored as null and getInt then returns 0, so no resource is looked
        // up and the text stays empty.
        val messageText = when {
            args.getInt(messageKey) > 0 -> getString(args.getInt(messageKey))
            else -> ""
        }

        dialogBinding.dialogMessage.text = messageText
        // A blank message sets the view to GONE, so it takes no space.
        dialogBinding.dialogMessage.isVisible = messageText.isNotBlank()
        dialogBinding.positiveButton.text = getString(args.getInt(positiveButtonKey))

        // When withSurfaceTint was set, the positive button is recoloured from the theme's
        // ta_surfaceTint attribute; otherwise the layout's own tint stays.
        if (args.getBoolean(surfaceTintKey)) {
            dialogBinding.positiveButton.backgroundTintList = ColorStateList.valueOf(
                requireContext().getColorFromAttr(R.attr.ta_surfaceTint))
        }

        dialogBinding.negativeButton.text = getString(args.getInt(negativeButtonKey))

        dialogBinding.positiveButton.setOnClickListener {

            setFragmentResult(
                requestKey,
                bundleOf(
                    resultKey to true,
                    tagKey to args.getString(tagKey)
                )
            )

            dismiss()
        }

        dialogBinding.negativeButton.setOnClickListener {
            setFragmentResult(
                requestKey,
                bundleOf(
                    resultKey to false,
                    tagKey to args.getString(tagKey)
                )
            )

            dismiss()
        }
    }

    companion object Factory {

        const val requestKey = "confirmation_dialog_request_key"
        /**
         * Also serves as the bundle key for the caller's dialog tag, both in the arguments and in
         * every result.
         */
        const val tagKey = "ConfirmationDialogFragment"

        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val positiveButtonKey = "positive_button"
        private const val negativeButtonKey = "negative_button"
        const val resultKey = "confirmation_dialog_result_key"
        private const val surfaceTintKey = "surface_tint"

        /**
         * The resource ids and flags live in arguments rather than fields, so they survive the
         * fragment being recreated and are read back in bindViews.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int? = null,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            withSurfaceTint: Boolean = false,
            dialogTag: String? = null
        ): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    titleKey to titleRes,
                    messageKey to messageRes,
                    positiveButtonKey to positiveButtonTextRes,
                    negativeButtonKey to negativeButtonTextRes,
                    surfaceTintKey to withSurfaceTint,
                    tagKey to dialogTag
                )
            }
        }
    }
}
