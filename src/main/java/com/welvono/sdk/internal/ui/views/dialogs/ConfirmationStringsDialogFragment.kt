/*
 * Same two-button confirmation dialog as ConfirmationDialogFragment, but the title and message are
 * ready-made strings while the button labels remain string resources. Results go out through the
 * Fragment Result API under this class's own requestKey and resultKey: true from the positive
 * button, and false from the negative button or a cancel, each with the caller's dialogTag under
 * tagKey.
 */
package com.welvono.sdk.internal.ui.views.dialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.ConfirmationDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.BaseDialogFragment
import com.welvono.sdk.internal.ui.utils.getColorFromAttr

internal class ConfirmationStringsDialogFragment : BaseDialogFragment(R.layout.ta_dialog_confirmation) {

    private val binding by viewBinding(ConfirmationDialogBinding::bind)

    /**
     * A cancel bypasses both buttons, so the false result is reported here too.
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

        dialogBinding.dialogTitle.text = args.getString(titleKey)
        // The message view is never hidden here, so an empty message string still leaves the view
        // visible.
        dialogBinding.dialogMessage.text = args.getString(messageKey)
        dialogBinding.positiveButton.text = getString(args.getInt(positiveButtonKey))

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

            // dismiss does not trigger onCancel, so each button press sends exactly one result
            // before the dialog closes.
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

        /**
         * These keys differ from ConfirmationDialogFragment's, so a listener registered for one
         * dialog type never receives the other's results.
         */
        const val requestKey = "confirmation_strings_dialog_request_key"

        const val tagKey = "ConfirmationStringsDialog"

        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val positiveButtonKey = "positive_button"
        private const val negativeButtonKey = "negative_button"
        const val resultKey = "confirmation_strings_dialog_result_key"
        private const val surfaceTintKey = "surface_tint"

        /**
         * Title and message are stored as plain strings, so they are kept across recreation but
         * are not re-resolved if the locale changes.
         */
        fun newInstance(
            title: String,
            message: String,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int,
            withSurfaceTint: Boolean = false,
            dialogTag: String? = null
        ): ConfirmationStringsDialogFragment {
            return ConfirmationStringsDialogFragment().apply {
                arguments = bundleOf(
                    titleKey to title,
                    messageKey to message,
                    positiveButtonKey to positiveButtonTextRes,
                    negativeButtonKey to negativeButtonTextRes,
                    surfaceTintKey to withSurfaceTint,
                    tagKey to dialogTag
                )
            }
        }
    }
}
